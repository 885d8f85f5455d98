/*
 * Draws concatenated text that starts with the clock icon, in the current theme's secondary colour
 * rather than its icon tint.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.ButtonIcons
import app.ui.ThemeManager
import app.ui.UiHelpers

internal object YouTubeFeedLambda6 {
    @Composable
    operator fun invoke() {
        UiHelpers.TConcatText(
            ButtonIcons.clockIcon(),
            null,
            color = ThemeManager.current().secondaryColor
        )
    }
}
