/*
 * Holds one page of comments, a nullable next token and a reconnect flag.
 */
package `fun`.harshit.studymedia.data

data class YtCommentPage(
    val items: List<YtComment>,
    val next: String?,
    val reconnect: Boolean = false,
)
