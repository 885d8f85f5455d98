/*
 * Offers two buttons that write a watched or unwatched state for every id in picked through
 * setDone. Each then calls endSelect with the selecting, picked and anchor holders. Both buttons
 * stay disabled while picked is empty, so neither action runs on an empty selection.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppIcons
import app.ui.ButtonStyle
import app.ui.OnItemSelectedListener
import app.ui.ThemeSpacing
import app.ui.UiHelpers.button
import `fun`.harshit.studymedia.data.YtCourse

/** Bulk watched-state actions for a multi-select. */
@Composable
internal fun ColumnScope.YtBulkActions(
    picked: MutableState<Set<String>>, course: YtCourse, snack: OnItemSelectedListener,
    selecting: MutableState<Boolean>, anchor: MutableState<String?>,
) {
    // setDone reads picked.value at click time and runs before endSelect receives the same state
    // holders.
    val markWatched = { setDone(course, snack, picked.value, true); endSelect(selecting, picked, anchor) }
    val markUnwatched = { setDone(course, snack, picked.value, false); endSelect(selecting, picked, anchor) }

    // Two equal-width actions side by side.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.getRadius().dp)) {
        // Giving both buttons weight 1 splits the row into equal halves, minus the radius gap.
        button(
            label = "Mark watched", modifier = Modifier.weight(1f),
            onClick = markWatched,
            enabled = picked.value.isNotEmpty(),
            icon = AppIcons.Check,
        )
        // This button has no icon and uses the Tonal style, which sets it apart from the primary
        // action.
        button(
            label = "Not watched", modifier = Modifier.weight(1f), style = ButtonStyle.Tonal,
            onClick = markUnwatched,
            enabled = picked.value.isNotEmpty(),
        )
    }
}
