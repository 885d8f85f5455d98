// Stands in for the compiled forms of ui/YouTubeUi.kt's members that the tab's fragments call: each
// composable taking the minified composer (O.n_2) and its change and defaults masks, run on the real
// composer behind it, and the synthetic setters and local function of YtPlayerScreen; each forwards
// to the real member.
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.mutableStateOf
import app.ui.ButtonParams
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtVideo

internal fun YtPlayerScreen(pl: String, vid: String, at: Int, onLeave: () -> Unit, composer: O.n_2, changed: Int) =
    o.S_2.run(composer) { YtPlayerScreen(pl, vid, at, onLeave) }

internal fun YtLibraryPane(selected: String?, playing: Boolean, onSelect: (String) -> Unit, play: (String, String, Int) -> Unit, composer: O.n_2, changed: Int) =
    o.S_2.run(composer) { YtLibraryPane(selected, playing, onSelect, play) }

internal fun YtNotesPanel(course: YtCourse, video: YtVideo, resumeAt: () -> Int, playAt: (Int) -> Unit, composer: O.n_2, changed: Int) =
    o.S_2.run(composer) { YtNotesPanel(course, video, resumeAt, playAt) }

internal fun YtErrorOverlay(error: Int, openWeb: p3.a_2, openYoutube: p3.a_2, playNext: p3.a_2?, composer: O.n_2, changed: Int) =
    o.S_2.run(composer) { YtErrorOverlay(error, { openWeb.invoke() }, { openYoutube.invoke() }, playNext?.let { { it.invoke() } }) }

/** Defaults bits 8..12 give current, onToggle, selecting, picked and onRowClick their defaults. */
@Suppress("UNCHECKED_CAST")
internal fun YtVideoRow(
    course: YtCourse, video: YtVideo, v: YtProgress.Snapshot?, isNext: Boolean, notes: Int, flat: Boolean, onClick: p3.a_2,
    menuItems: List<*>, current: Boolean, onToggle: p3.a_2?, selecting: Boolean, picked: Boolean, onRowClick: p3.a_2?,
    composer: O.n_2, changed: Int, changed1: Int, defaults: Int,
) = o.S_2.run(composer) {
    fun given(i: Int) = defaults and (1 shl i) == 0
    YtVideoRow(
        course, video, v, isNext, notes, flat, { onClick.invoke() }, menuItems as List<ButtonParams>,
        given(8) && current, onToggle?.takeIf { given(9) }?.let { { it.invoke() } }, given(10) && selecting, given(11) && picked,
        onRowClick?.takeIf { given(12) }?.let { { it.invoke() } },
    )
}

/** The setter of YtPlayerScreen's web page state. */
internal fun `YtPlayerScreen$lambda$287`(web: O.l0_2<String?>, url: String?) {
    web.value = url
}

/** The setter of YtPlayerScreen's video id state. */
internal fun `YtPlayerScreen$lambda$280`(vid: O.l0_2<String?>, id: String?) {
    vid.value = id
}

/** YtPlayerScreen's nextOf: the video after [video] in the current course. */
internal fun `YtPlayerScreen$nextOf`(course: O.o1_2<YtCourse?>, video: YtVideo): YtVideo? =
    course.value?.let { YtPlayerScreenNextOf(mutableStateOf(it), video) }
