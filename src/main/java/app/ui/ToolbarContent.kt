/*
 * Lays out a toolbar row: the optional caller content comes first, then an optional Show/Hide
 * toggle, then an optional clear button. The toggle reads and flips the shared visibilityState, so
 * the caller sees the change and its label updates to match.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ToolbarContent(
    private val content: (@Composable () -> Unit)?,
    private val showToggle: Boolean,
    private val showClear: Boolean,
    private val onClear: (String) -> Unit,
    private val visibilityState: MutableState<Boolean>
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() =
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null content draws nothing, leaving only the buttons.
            content?.invoke()
            if (showToggle) {
                // The toggle is at least MinTouchTarget tall so its tap area stays usable. Each
                // click inverts visibilityState, and the label reads "Hide" while the state is
                // true.
                Box(
                    modifier = Modifier.heightIn(min = MinTouchTarget).bounceClick(
                        onClick = { visibilityState.value = !visibilityState.value },
                        shape = SmallShape
                    ).padding(horizontal = SpaceSmall),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (visibilityState.value) "Hide" else "Show",
                        color = ThemeManager.current().accent,
                        style = ThemeManager.current().typography.labelStyle
                    )
                }
            }
            // Clearing calls onClear with an empty string rather than passing any current value.
            if (showClear) {
                ui.UiHelpers.iconOrTextSlot(
                    onClick = { onClear("") },
                    contentDescription = "Clear",
                    tint = ThemeManager.current().textLo,
                    icon = ButtonIcons.clear
                )
            }
        }
}
