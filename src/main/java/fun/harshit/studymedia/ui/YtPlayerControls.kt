/*
 * Wires the player controls for the current video: it finds the neighbouring videos from
 * curCourseDelegate, builds remembered callbacks and passes everything to YtControls. Picking a
 * video writes its id into vidDelegate, and the notes action sets panelDelegate to "notes". Both
 * callbacks act only by changing shared state that other code reads.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtVideo

internal class YtPlayerControls(
    private val ctl: YtPlayerCtl,
    private val course: YtCourse,
    private val video: YtVideo,
    private val prog: YtProgress.Snapshot,
    private val vidDelegate: MutableState<String>,
    private val panelDelegate: MutableState<String>,
    private val curCourseDelegate: State<YtCourse>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val prev = YtPlayerScreenPrevOf(curCourseDelegate, video)
        val next = YtPlayerScreenNextOf(curCourseDelegate, video)
        // Remembered against the state holder, so the same lambda is handed down across
        // recompositions until the holder itself changes.
        val onSelectVideo: (YtVideo) -> Unit = remember(vidDelegate) {
            { picked: YtVideo -> selectVideo(vidDelegate, picked) }
        }
        val onNotes: () -> Unit = remember(panelDelegate) {
            { showNotesPanel(panelDelegate) }
        }
        YtControls(
            ctl, course, video, prog, prev, next, onSelectVideo, onNotes
        )
    }

    private fun selectVideo(vidDelegate: MutableState<String>, video: YtVideo) {
        vidDelegate.value = video.id
    }

    private fun showNotesPanel(panelDelegate: MutableState<String>) {
        panelDelegate.value = "notes"
    }

}
