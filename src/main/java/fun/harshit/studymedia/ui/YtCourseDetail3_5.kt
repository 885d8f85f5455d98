/*
 * Shows four chips that store a filter key in filterState and reset shownState to 60 on every tap.
 * This reset also happens when the tapped chip is already selected.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.SelectableChip

/**
 * Watched-status filter chips: All / To watch / Done / Skipped.
 * Changing the filter resets the shown count to 60.
 */
@Composable
internal fun YtFilterRow(filterState: MutableState<String>, shownState: MutableIntState) {
    val selectFilter = { s: String ->
        filterState.value = s
        shownState.intValue = 60
    }
    Row {
        // The first value of each pair is the stored key and the second is the label shown. A
        // filterState value outside these four keys leaves no chip selected.
        listOf("all" to "All", "todo" to "To watch", "done" to "Done", "skipped" to "Skipped").forEach { (s, label) ->
            SelectableChip(text = label, selected = filterState.value == s, onClick = { selectFilter(s) }, Modifier, null, null, true, null)
        }
    }
}
