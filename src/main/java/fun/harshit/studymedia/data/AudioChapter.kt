package `fun`.harshit.studymedia.data

/** One chapter of an audiobook. */
data class AudioChapter(
    val n: Int,
    val title: String,
    val durationSec: Int,
    val url: String,          // URL of this chapter's audio
    val reader: String,
)
