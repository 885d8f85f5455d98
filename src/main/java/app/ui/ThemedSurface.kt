/*
 * Fills the screen with a Surface whose own colour is transparent, so the theme background and the
 * backdrop drawn over it show through. onBackground is the default content colour.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color

@Composable
internal fun ThemedSurface(content: @Composable () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(themeColors().background)
            .drawBehind { drawBackdrop() },
        color = Color.Transparent,
        contentColor = themeColors().onBackground,
        content = content
    )
}
