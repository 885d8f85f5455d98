/*
 * Adds a section set off from the content above by the theme gutter, holding a single selectable
 * Shorts row with a play icon; tapping the row calls openShorts.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ThemeSpacing
import ui.UiHelpers.labeledSection
import app.ui.UiHelpers.showSelectableItem

@Composable
internal fun LazyItemScope.ShortsSection(openShorts: () -> Unit) {
    labeledSection(Modifier.padding(top = ThemeSpacing.getGutter().dp)) {
        // The icon's content description is null, so accessibility services skip it and announce
        // the row by its title and subtitle.
        showSelectableItem(
            title = "Shorts",
            subtitle = "Swipe through short videos, full screen.",
            leading = { Icon(Icons.Default.PlayArrow, contentDescription = null) },
            onClick = openShorts,
        )
    }
}
