package `fun`.harshit.studymedia.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.UiHelpers.showSelectableItem

internal class SpeedSheetContent(
    private val speed: Float,
    private val onPick: (Float) -> Unit
) : @Composable () -> Unit {
    @Composable
    public override fun invoke() {
        // The check uses exact float equality, so a speed not in SPEEDS shows no check.
        for (candidate in SPEEDS) {
            showSelectableItem(
                "${speedText(candidate)}x",
                trailing = if (speed == candidate) { { Icon(Icons.Default.Check, contentDescription = null) } } else null,
                onClick = { onPick(candidate) }
            )
        }
    }
}
