/*
 * Shows a warning status message saying the feed is mock content whose videos will not play,
 * padded by the given horizontal margin and the theme's default gap vertically.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.MessageKind
import app.ui.ThemeSpacing
import app.ui.UiHelpers.statusMessage

@Composable
internal fun LazyItemScope.SampleFeedNotice(margin: Dp) {
    statusMessage(
        "Sample feed (mock switch is on). Videos are placeholders and will not play.",
        Modifier.padding(horizontal = margin, vertical = ThemeSpacing.DefaultGap.dp),
        MessageKind.Warning,
    )
}
