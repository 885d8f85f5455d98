package `fun`.harshit.studymedia.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import `fun`.harshit.studymedia.MediaHub
import `fun`.harshit.studymedia.data.MediaPrefs
import `fun`.harshit.studymedia.data.clamp01

/** Mini player content: shows the player state and the progress through the whole book. */
internal class MiniPlayerContent(
    private val sDelegate: State<MediaHub.PState>,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        val vs = sDelegate.value
        val pos = rememberPlayPosition(vs.playing)
        val book = MediaHub.book
        // Chapter start offset plus the position inside the chapter, as a fraction of the book length
        val p =
            if (book != null) {
                run {
                    // An out-of-range chapter index gives null, which falls back to a fraction of
                    // 0.
                    val off = book.offsets.getOrNull(vs.chapterIndex)
                    // The in-chapter position is divided by 1000 to match the offset's unit, and
                    // the total is floored at 1 so a zero-length book cannot divide by zero.
                    // Example: offset 600, position 30000, total 3600 gives 630 / 3600 = 0.175.
                    if (off == null) null else (off + pos.value.first.toFloat() / 1000f) / book.totalSec.coerceAtLeast(1)
                } ?: 0f
            } else 0f
        val fracSafe = p.clamp01()
        MiniPlayerView(
            vs,
            fracSafe,
            { MediaHub.sheetOpen = true },
            { MediaHub.skip(-MediaPrefs.skipBack) },
            { MediaHub.toggle() },
            { MediaHub.skip(MediaPrefs.skipFwd) },
        )
    }
}
