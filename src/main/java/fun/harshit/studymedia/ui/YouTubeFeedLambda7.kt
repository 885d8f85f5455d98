/*
 * Draws concatenated text led by a clock icon in the current theme's secondary colour, looking the
 * icon up by name.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.ButtonIcons
import app.ui.IconRegistry
import app.ui.ThemeManager
import app.ui.UiHelpers

internal object YouTubeFeedLambda7 {
    @Composable
    operator fun invoke() {
        UiHelpers.TConcatText(
            IconRegistry.findIcon("Clock") ?: ButtonIcons.fallbackIcon.value,
            null,
            color = ThemeManager.current().secondaryColor
        )
    }
}
