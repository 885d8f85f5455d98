/*
 * One search result, marked by isVideo as a video or not, with an optional count and duration.
 */
package `fun`.harshit.studymedia.data

data class YtHit(
    val id: String, val title: String, val channel: String, val thumb: String,
    val count: Int?, val durationSec: Int?, val isVideo: Boolean,
)
