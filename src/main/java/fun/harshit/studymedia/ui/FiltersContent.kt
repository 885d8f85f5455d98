/*
 * Shows a chip group over the result types and shows the duration and recency chips from
 * FilterChipsContent only while the type is "video". The group's labels and selected index come
 * from types, and picking a chip writes that type's key back into type.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.UiHelpers

internal class FiltersContent(
    private val types: List<Pair<String, String>>,
    private val type: MutableState<String>,
    private val margin: Dp,
    private val dur: MutableState<String>,
    private val whenF: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        val labels = types.map { it.second }
        // indexOfFirst returns -1 when no key matches, so the first chip is highlighted in that
        // case.
        val sel = types.indexOfFirst { it.first == type.value }.coerceAtLeast(0)
        val onSelect = remember(type) { { i: Int -> type.value = types[i].first } }
        UiHelpers.chipGroup(labels, sel, onSelect, Modifier.padding(horizontal = margin))
        if (type.value == "video") {
            UiHelpers.container(modifier = Modifier.padding(horizontal = margin)) {
                FilterChipsContent(dur, whenF).invoke()
            }
        }
    }
}
