/*
 * Draws a badge with the fixed text "Added", coloured with the accent of whichever theme is
 * current when composed.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.ThemeManager
import app.ui.UiHelpers

internal object YouTubeMineLambda1 {
    @Composable
    operator fun invoke() {
        UiHelpers.badge(
            text = "Added",
            color = ThemeManager.current().accent
        )
    }
}
