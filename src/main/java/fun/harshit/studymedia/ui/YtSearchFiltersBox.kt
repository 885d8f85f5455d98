/*
 * Wraps filter composables as lazy-list item content and lays them out in one horizontal row.
 * Neighbouring children are spaced ThemeSpacing.radius apart.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.ThemeSpacing

private class YtSearchFiltersBox(val filters: @Composable () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.radius)) {
            filters()
        }
    }
}
