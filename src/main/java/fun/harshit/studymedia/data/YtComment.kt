package `fun`.harshit.studymedia.data

/** A top-level comment on a video. */
data class YtComment(
    val id: String,
    val author: String,
    val authorThumb: String,
    val text: String,
    val likeCount: Long,
    val replyCount: Long,
    val publishedAt: String,
)
