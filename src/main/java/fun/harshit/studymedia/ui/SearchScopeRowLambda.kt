/*
 * Renders SEARCH_SCOPES as a row of chips inside a padded container. Each chip reports its key
 * through onScope when tapped, and a chip is shown as selected when its key equals selected.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.ui.ThemeSpacing
import app.ui.SelectableChip
import app.ui.UiHelpers

/** One chip per search scope; the chip of the current scope is selected. */
@Composable
internal fun SearchScopeRowLambda(
    margin: Dp,
    selected: String,
    onScope: (String) -> Unit,
) {
    UiHelpers.container(modifier = Modifier.padding(margin, ThemeSpacing.getElevation().dp)) {
        // Each entry destructures into a key and a label, and the list order gives the chip order.
        SEARCH_SCOPES.forEach { (key, label) ->
            val action = remember(onScope, key) { { onScope(key) } }
            SelectableChip(label, selected == key, action, Modifier, null, null, true, null)
        }
    }
}
