/*
 * Data class for one track; durationMs stores its length in milliseconds.
 */
package `fun`.harshit.studymedia.data

data class SpTrack(
    val uri: String,
    val name: String,
    val artists: String,
    val album: String,
    val cover: String,
    val durationMs: Long
)
