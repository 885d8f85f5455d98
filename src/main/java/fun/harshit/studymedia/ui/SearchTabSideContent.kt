/*
 * Stacks the search field, the filters and the side content as three items of a LazyColumn that
 * fills the available space, with gaps of ThemeSpacing.radius().
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ThemeSpacing

internal class SearchTabSideContent(
    private val field: @Composable () -> Unit,
    private val filters: @Composable () -> Unit,
    private val side: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(ThemeSpacing.radius())
        ) {
            // Each slot is a separate lazy item, so the order here sets their top-to-bottom order.
            item { field() }
            item { filters() }
            item { side() }
        }
    }
}
