/*
 * Draws a text button that carries only the clock icon, tinted with the current theme's alternate
 * icon colour instead of its usual one.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.ButtonIcons
import app.ui.ThemeManager
import app.ui.UiHelpers

internal object YouTubeUiLambda2 {
    @Composable
    operator fun invoke() {
        UiHelpers.TextButton(
            ButtonIcons.clockIcon(),
            null,
            ThemeManager.current().iconTintAlt
        )
    }
}
