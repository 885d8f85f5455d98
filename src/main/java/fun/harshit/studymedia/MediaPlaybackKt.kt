@file:JvmName("MediaPlaybackKt")

package `fun`.harshit.studymedia

import androidx.media3.common.C
import androidx.media3.common.Player

/**
 * Seeks by [ms], carrying over into the previous or next item when the target falls outside
 * the current one instead of clamping at its edges.
 */
fun Player.skipBy(ms: Long) {
    val target = currentPosition + ms
    val itemDuration = duration
    when {
        target < 0 && currentMediaItemIndex > 0 ->
            seekTo(currentMediaItemIndex - 1, ((getMediaItemAt(currentMediaItemIndex - 1).mediaMetadata.durationMs ?: 0L) + target).coerceAtLeast(0L))
        itemDuration != C.TIME_UNSET && target > itemDuration && hasNextMediaItem() -> seekTo(
            currentMediaItemIndex + 1,
            target - itemDuration
        )
        else -> seekTo(if (itemDuration != C.TIME_UNSET) target.coerceIn(0, itemDuration) else target.coerceAtLeast(0))
    }
}

// The playback speeds the YouTube player offers.
internal val SPEEDS = listOf(0.25f, 0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f)

// Whole speeds drop the decimal part, others lose trailing zeros
internal fun speedLabel(speed: Float): String {
    val whole = speed.toInt()
    // The whole-number check avoids "2." from trimming "2.0". For example, 1.5f gives "1.5x" and
    // 2f gives "2x".
    return (if (speed == whole.toFloat()) whole.toString() else speed.toString().trimEnd('0')) + "x"
}
