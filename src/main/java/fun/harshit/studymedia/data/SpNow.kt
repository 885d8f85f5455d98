/*
 * Playback snapshot: nullable track, playing flag, progress in milliseconds, device details.
 */
package `fun`.harshit.studymedia.data

data class SpNow(
    val track: SpTrack?,
    val playing: Boolean,
    val progressMs: Long,
    val device: String,
    val deviceId: String,
    val at: Long
)
