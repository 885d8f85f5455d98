/*
 * Building blocks for the watch page: colour and text-style holders read from MaterialTheme, a
 * full-width muted text, a spaced row of actions and a LazyColumn that fades its edges. The fading
 * column keeps its own LazyListState, which callers never see, so they cannot scroll it from
 * outside. It rebuilds its fade mask from that state's scroll flags every time it draws.
 */
package widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

// The watch page's pieces, drawn on Material 3.

class ContainerColors(val accent: Color, val muted: Color)

object AppContainer {
    val current: ContainerColors
        /**
         * Built on each read from the current colour scheme: accent is primary and muted is
         * onSurfaceVariant.
         */
        @Composable get() = ContainerColors(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.onSurfaceVariant)
}

class AppTextStyles(val caption: TextStyle)

@Composable
fun appTextStyles(): AppTextStyles = AppTextStyles(MaterialTheme.typography.bodySmall)

@Composable
fun SectionContent(text: String, style: TextStyle, modifier: Modifier = Modifier) {
    /**
     * The text fills the row width, so alignment in the given style applies across the whole line.
     */
    Text(text, modifier.fillMaxWidth(), style = style, color = MaterialTheme.colorScheme.onSurfaceVariant)
}

// A row of actions under a video.
@Composable
fun ActionBar(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

// A lazy column whose top and bottom edges fade out while there is more to scroll.
@Composable
fun FadingLazyColumn(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: LazyListScope.() -> Unit,
) {
    // Remembered here and read inside the draw block, so the fade updates as the list scrolls
    // without recomposing the list.
    val state = rememberLazyListState()
    LazyColumn(
        modifier
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                // The list draws first; the gradient rectangle drawn after it then acts as a mask
                // over what was drawn.
                drawContent()
                // The 24dp fade as a fraction of the list's height. For example, at density 2 a
                // 480px-tall list gives 48 / 480 = 0.1, so the fades cover the top and bottom
                // tenths.
                val edge = 24.dp.toPx() / size.height
                // Under DstIn, black keeps content and transparent hides it. An edge stays fully
                // opaque when the list cannot scroll further that way, and fades to nothing while
                // there is more content beyond it.
                val top = if (state.canScrollBackward) Color.Transparent else Color.Black
                val bottom = if (state.canScrollForward) Color.Transparent else Color.Black
                // DstIn keeps the list's pixels only where the brush has alpha. The offscreen
                // compositing layer set above limits this mask to the list, instead of also
                // cutting into whatever is drawn behind it.
                drawRect(
                    Brush.verticalGradient(0f to top, edge to Color.Black, 1f - edge to Color.Black, 1f to bottom),
                    blendMode = BlendMode.DstIn,
                )
            },
        state = state,
        contentPadding = contentPadding,
        content = content,
    )
}
