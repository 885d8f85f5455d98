/*
 * Renders a dialog card as a composable function object. It dims the hosting dialog window, caps
 * the card's width and height, clips it to a themed shape and paints a themed background. Inside,
 * a scrollable block holds the heading, an optional caption and an optional icon slot, with one or
 * two text buttons below it. Colors, corner style and shapes are all read from
 * ThemeManager.current() while composing, and title and stacked together decide how the buttons
 * are laid out.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import app.util.UiCompat

class MessageCard(
    private val alpha: Float,
    private val verticalPadding: Float,
    private val title: String?,
    private val message: String,
    private val onMessageClick: () -> Unit,
    private val messageColor: Color,
    private val stacked: Boolean,
    private val onTitleClick: () -> Unit,
    private val heading: String,
    private val caption: String?,
    private val icon: (@Composable ColumnScope.() -> Unit)?
) : (@Composable () -> Unit) {
    @Composable
    override fun invoke() {
        // The dialog window is found only when the view's parent implements DialogWindowProvider;
        // any other host leaves window null, and the dim step below does nothing.
        val view = LocalView.current
        val parent = view.parent
        val window = if (parent is DialogWindowProvider) parent.window else null
        // Applies the dim amount to the hosting dialog window
        SideEffect { window?.setDimAmount(alpha) }

        // The width is capped at 300.dp and the height at verticalPadding taken as dp, so
        // verticalPadding 480f allows at most 480.dp.
        val sized = Modifier
            .padding(horizontal = screenHorizontalPadding)
            .widthIn(max = 300.dp)
            .heightIn(max = verticalPadding.dp)
        val decorated = sized.composed(factory = DialogModifiers.decoration)
        // A theme corner of "continuous" gives RoundedCornerShape(ThemeSpacing.getRadius(), 14);
        // any other value, null included, falls back to LargeShape.
        val clipped = UiCompat.clipTo(
            decorated,
            if (ThemeManager.current().extras.corner == "continuous") {
                RoundedCornerShape(ThemeSpacing.getRadius(), 14)
            } else {
                LargeShape
            }
        )
        val isDark = ThemeManager.current().dark
        // The level picks the background: 0 uses card, 1 uses raisedHigh in dark themes and card
        // in light ones, and any other value mixes 6.5% of textHi into raisedHigh in dark themes
        // or uses inkRaised in light ones.
        val level = g0.j_2.q(1, 0, 2)
        val backgroundColor = when (level) {
            0 -> ThemeManager.current().card
            1 -> if (isDark) ThemeManager.current().raisedHigh else ThemeManager.current().card
            else -> if (isDark) {
                lerp(ThemeManager.current().raisedHigh, ThemeManager.current().textHi, 0.065f)
            } else {
                ThemeManager.current().inkRaised
            }
        }

        // The background is added after the clip in the modifier chain, so it fills only the
        // clipped shape.
        Column(modifier = clipped.background(backgroundColor, RectangleShape)) {
            // Weight with fill = false lets this block shrink once the height cap is reached,
            // while the unweighted buttons below are measured first and stay visible. Any
            // overflowing text then scrolls.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = SpaceExtraLarge)
                    .padding(top = SpaceExtraLarge, bottom = SpaceSmall),
                verticalArrangement = Arrangement.spacedBy(SpaceSmall),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The heading semantics let accessibility services treat the title as a heading.
                Text(
                    text = heading,
                    modifier = Modifier.fillMaxWidth().semantics { this.heading() },
                    color = ThemeManager.current().textHi,
                    textAlign = TextAlign.Center,
                    style = textStyles().title
                )
                if (caption != null) {
                    Text(
                        text = caption,
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeManager.current().textLo,
                        textAlign = TextAlign.Center,
                        style = textStyles().body
                    )
                }
                if (icon != null) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(top = SpaceMedium),
                        verticalArrangement = Arrangement.spacedBy(SpaceSmall)
                    ) {
                        // The slot runs with this inner Column as its ColumnScope receiver, so its
                        // children stack with SpaceSmall gaps.
                        icon.invoke(this)
                    }
                }
            }
            Spacer()

            // A null title shows only the message button. When stacked is set, the message button
            // goes above the accent-colored title button. Otherwise both buttons share one row,
            // with the title on the left.
            if (title == null) {
                TextButton(message, onMessageClick, true, messageColor, Modifier.fillMaxWidth())
            } else if (stacked) {
                TextButton(message, onMessageClick, true, messageColor, Modifier.fillMaxWidth())
                Spacer()
                TextButton(title, onTitleClick, false, ThemeManager.current().accent, Modifier.fillMaxWidth())
            } else {
                // IntrinsicSize.Min makes the row as tall as its tallest child, so fillMaxHeight
                // lets both buttons and the divider match that height.
                Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
                    TextButton(
                        title,
                        onTitleClick,
                        false,
                        ThemeManager.current().accent,
                        Modifier.weight(1f).fillMaxHeight()
                    )
                    // A thin vertical divider, HalfSpacing wide, in the theme's line color.
                    Box(
                        modifier = Modifier
                            .width(HalfSpacing)
                            .fillMaxHeight()
                            .background(ThemeManager.current().line, RectangleShape)
                    )
                    TextButton(
                        message,
                        onMessageClick,
                        true,
                        messageColor,
                        Modifier.weight(1f).fillMaxHeight()
                    )
                }
            }
        }
    }
}
