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
