/*
 * Draws one portrait card for the item at index i, sized from the base unit and clipped to the
 * theme's card corner shape. Tapping the card passes the item's id to openShorts, with a slight
 * shrink while pressed. Inside the card, the thumbnail is drawn first, then a full-size gradient,
 * then the title, so each later child paints over the earlier ones.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextOverflow
import design.AppDimens
import design.CardShape
import app.ui.ThemeManager
import app.ui.ThemeSpacing
import design.getTypography
import design.surfaceWithRipple
import `fun`.harshit.studymedia.data.YtItem

// Shorts card: vertical thumbnail with a bottom scrim and the title over it.
@Composable
fun LazyItemScope.ShortsTabItem(items: List<YtItem>, openShorts: (String) -> Unit, i: Int) {
    // i must be a valid index into items; otherwise items[i] throws.
    items[i].let { s ->
        val shape = CardShape(ThemeManager.current().corners.card)
        // aspectRatio is width over height, so at 0.5625 a card 3 base units wide is about 5.33
        // base units tall.
        Box(
            Modifier
                .width(AppDimens.baseUnit * 3)
                .aspectRatio(0.5625f)
                .clip(shape)
                .surfaceWithRipple(
                    onClick = { openShorts(s.id) },
                    shape = shape,
                    pressedScale = 0.985f
                ),
            Alignment.TopStart
        ) {
            VerticalThumb(s.thumbUrl, s.id)
            // The gradient runs from a clear scrim at the top to 85% at the bottom, so the title
            // drawn in the onScrim colour sits on the darkest part.
            Box(
                Modifier.matchParentSize().background(
                    Brush.verticalGradient(
                        listOf(
                            ThemeManager.current().scrim.copy(alpha = 0f),
                            ThemeManager.current().scrim.copy(alpha = 0.85f)
                        )
                    )
                )
            )
            // The title is limited to three lines and ends with an ellipsis when it is too long,
            // padded from the corner by the theme radius.
            Text(
                s.title,
                Modifier.align(Alignment.BottomStart).padding(ThemeSpacing.getRadius()),
                ThemeManager.current().onScrim,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = getTypography().cardTitle
            )
        }
    }
}
