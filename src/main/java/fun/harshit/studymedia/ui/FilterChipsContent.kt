/*
 * Draws two rows of selectable chips, one for a duration key and one for a recency key, and writes
 * each choice into its own shared MutableState. A chip is selected when its state holds its key.
 * Tapping a chip toggles it, so each row has at most one selected chip, and an empty string means
 * no filter.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.SelectableChip

internal class FilterChipsContent(
    private val dur: MutableState<String>,
    private val whenF: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        listOf(
            Pair("short", "Under 4 min"),
            Pair("medium", "4 to 20 min"),
            Pair("long", "Over 20 min")
        ).forEach { e ->
            val k = e.first
            val l = e.second
            val selected = dur.value == k
            val onClick = remember(dur, k) { { toggleDuration(dur, k) } }
            SelectableChip(l, selected, onClick, Modifier, null, null, true, null)
        }

        listOf(
            Pair("today", "Today"),
            Pair("week", "This week"),
            Pair("month", "This month")
        ).forEach { e ->
            val k = e.first
            val l = e.second
            val selected = whenF.value == k
            val onClick = remember(whenF, k) { { toggleWhen(whenF, k) } }
            SelectableChip(l, selected, onClick, Modifier, null, null, true, null)
        }
    }

    private fun toggleDuration(l: MutableState<String>, k: String) {
        // Tapping the selected chip clears it: with dur at "short", tapping short gives "" and
        // tapping long gives "long".
        l.value = if (l.value == k) "" else k
    }

    private fun toggleWhen(l: MutableState<String>, k: String) {
        l.value = if (l.value == k) "" else k
    }
}
