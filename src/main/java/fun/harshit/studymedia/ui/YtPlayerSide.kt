/*
 * Feeds the side panel with the current panel name and two remembered callbacks. Choosing a panel
 * writes its name into panelDelegate, and choosing a video writes its id into vidDelegate. Reading
 * panelDelegate.value during composition makes this recompose whenever the panel changes.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtVideo

internal class YtPlayerSide(
    private val ctl: YtPlayerCtl,
    private val course: YtCourse,
    private val video: YtVideo,
    private val panelDelegate: MutableState<String>,
    private val vidDelegate: MutableState<String?>,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        val panel = panelDelegate.value
        val onPanel: (String) -> Unit = remember(panelDelegate) {
            { picked: String -> selectPanel(panelDelegate, picked) }
        }
        // vidDelegate here holds a nullable id, unlike the one in YtPlayerControls, but a pick
        // always stores a non-null id.
        val onSelectVideo: (YtVideo) -> Unit = remember(vidDelegate) {
            { picked: YtVideo -> selectVideo(vidDelegate, picked) }
        }
        YtSidePanel(
            ctl, course, video, panel, onPanel, onSelectVideo
        )
    }

    private fun selectVideo(delegate: MutableState<String?>, video: YtVideo) {
        delegate.value = video.id
    }

    private fun selectPanel(delegate: MutableState<String>, panel: String) {
        delegate.value = panel
    }

}
