/*
 * Holds the course and video as State, so the disposal step reads their latest values rather than
 * those at creation.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtLive
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtSync
import `fun`.harshit.studymedia.data.YtVideo

class YtPlayerScreenSaveDispose(
    private val curCourseDelegate: State<YtCourse>,
    private val curVideoDelegate: State<YtVideo>,
) : DisposableEffectResult {

    // Saves and syncs the current position, then clears the live playback info.
    override fun dispose() {
        YtProgress.flush()
        // done is true only when a progress entry exists and is marked done. A missing entry gives
        // false.
        YtSync.push(
            curCourseDelegate.value,
            curVideoDelegate.value.id,
            YtLive.seconds,
            YtProgress.get(
                curCourseDelegate.value.id,
                curVideoDelegate.value.id
            )?.done == true,
            true,
        )
        YtLive.playlist = null
        YtLive.video = null
    }

}
