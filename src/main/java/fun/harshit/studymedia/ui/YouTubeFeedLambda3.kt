/*
 * Draws a text button that carries only the play icon, tinted with the icon colour of whichever
 * theme is current when composed.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.ButtonIcons
import app.ui.ThemeManager
import app.ui.UiHelpers

internal object YouTubeFeedLambda3 {
    @Composable
    operator fun invoke() {
        UiHelpers.TextButton(
            ButtonIcons.playIcon(),
            null,
            ThemeManager.current().iconTint
        )
    }
}
