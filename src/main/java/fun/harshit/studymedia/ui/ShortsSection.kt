package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ThemeSpacing
import ui.UiHelpers.labeledSection
import app.ui.UiHelpers.showSelectableItem

/**
 * Entry row for the Shorts screen. It reads no state, so a tap only calls openShorts.
 */
@Composable
internal fun LazyItemScope.ShortsSection(openShorts: () -> Unit) {
    labeledSection(Modifier.padding(top = ThemeSpacing.gutter)) {
        // selected is fixed to true, so this row always uses the selected style.
        showSelectableItem(
            title = "Shorts",
            subtitle = "Swipe through short videos, full screen.",
            icon = { Icon(Icons.Default.PlayArrow, contentDescription = null) },
            selected = true,
            onClick = openShorts,
            variant = 1,
        )
    }
}
