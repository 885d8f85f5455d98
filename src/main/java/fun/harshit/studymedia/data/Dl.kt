package `fun`.harshit.studymedia.data

/** Progress of an on-device download. */
data class Dl(
    val phase: String,
    val done: Long,
    val total: Long,
    val fraction: Float,
    val message: String? = null,
)
