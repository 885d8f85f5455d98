package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.UiHelpers
import `fun`.harshit.studymedia.data.YtPrefs
import v.c0_2

// One chip per playback speed; the selected index is stored.
@Composable
internal fun c0_2.SpeedOptionItems() {
    YtPrefs.SPEEDS.forEachIndexed { i, s ->
        val selected = YtPrefs.speed == i
        // Keyed on i, this keeps one click lambda per chip across recompositions.
        val onClick = remember(i) { { YtPrefs.putSpeed(i) } }
        UiHelpers.chip(s, selected, onClick, null, null, null, true, null)
    }
}
