/*
 * Binds tap gestures on a page: a double tap likes the item unless it is already liked, and a
 * single tap pauses or resumes playback through activity.ctl. invoke stays suspended inside
 * detectTapGestures for as long as the pointer input block runs.
 */
package `fun`.harshit.studymedia

import app.ui.OnItemSelectedListener
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.geometry.Offset
import `fun`.harshit.studymedia.data.YtItem
import kotlinx.coroutines.CoroutineScope

class PageTapGestureTask(
    private val liked: Boolean,
    private val scope: CoroutineScope,
    private val item: YtItem,
    private val snack: OnItemSelectedListener,
    private val activity: YtShortsActivity,
) {

    private fun onLike(offset: Offset) {
        if (!liked) {
            // Because of the check above, liked is always false when it is passed here.
            YtShortsActivity.like(scope, item, liked, snack)
        }
    }

    private fun togglePlayback(offset: Offset) {
        if (activity.ctl.playing) activity.ctl.pause() else activity.ctl.play()
    }

    suspend operator fun invoke(pointerScope: PointerInputScope) {
        pointerScope.detectTapGestures(
            onDoubleTap = ::onLike,
            onTap = ::togglePlayback
        )
    }
}
