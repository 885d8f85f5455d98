/*
 * Shows a warning-style status message, inset horizontally by the given margin, telling the user
 * that sample data is on screen because the mock switch is on.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.MessageKind
import app.ui.UiHelpers.statusMessage

@Composable
internal fun LazyItemScope.MockDataNotice(margin: Dp) {
    statusMessage(
        "Sample data (mock switch is on).",
        Modifier.padding(horizontal = margin),
        MessageKind.Warning,
    )
}
