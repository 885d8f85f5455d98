/*
 * Binds the query state to UiHelpers.listItem with the "Search YouTube" text. Each edit is written
 * into q, and a submit passes the entered value to ytSearchTabGo together with q, submitted and
 * recent.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.UiHelpers

internal class SearchFieldContent(
    private val q: MutableState<String>,
    private val margin: Dp,
    private val submitted: MutableState<String>,
    private val recent: MutableState<List<String>>
) {
    @Composable
    operator fun invoke() {
        // Reading q.value during composition recomposes this field whenever q changes, so the
        // shown text follows each edit.
        val s = q.value
        val onChange = remember(q) { { v: String -> q.value = v } }
        val modifier = Modifier.fillMaxWidth().padding(horizontal = margin)
        // Runs the search tab's submit logic with the entered query
        val onSubmit = remember(q, submitted) {
            { v: String -> ytSearchTabGo(q, submitted, recent, v) }
        }
        UiHelpers.listItem(
            s,
            onChange,
            modifier,
            "Search YouTube",
            onSubmit
        )
    }
}
