/*
 * Holds full metadata for one video; the view, like and comment counts are nullable and channelId
 * defaults to empty.
 */
package `fun`.harshit.studymedia.data

data class YtDetails(
    val id: String, val title: String, val channel: String,
    val channelThumb: String,
    val description: String, val publishedAt: String,
    val views: Long?, val likes: Long?, val comments: Long?,
    val chapters: List<YtChapter>,
    val channelId: String = "",
)
