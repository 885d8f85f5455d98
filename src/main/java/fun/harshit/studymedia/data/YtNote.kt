package `fun`.harshit.studymedia.data

/** A note taken at a moment in a lecture. */
data class YtNote(
    val sec: Int, // seconds into the lecture
    val text: String,
    val at: Long, // when it was written, epoch ms
)
