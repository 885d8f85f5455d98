/*
 * Draws a loading placeholder of three shimmering rows with no thumbnails, set down from the
 * content above by the theme gutter.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ThemeSpacing
import app.ui.UiHelpers

internal object YouTubeFeedLambda4 {
    @Composable
    operator fun invoke(scope: w.c_2) {
        UiHelpers.ShimmerSwitchRows(
            modifier = Modifier.padding(top = ThemeSpacing.getGutter().dp),
            rows = 3,
            showThumb = false
        )
    }
}
