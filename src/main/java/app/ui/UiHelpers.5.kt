package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

// Part of the UiHelpers object: the back button, the badge, the status message,
// and the luminance and flag helpers.
// Members used here and declared elsewhere in the object:
//   isPhosphorTheme(), typography(), baseTextStyle(), themedIcon(...), actionButton(...)
object UiHelpers {

    @Composable
    fun backButton(onClick: () -> Unit, label: String?, modifier: Modifier) {
        // Clipping before clickable keeps the press ripple inside the rounded shape.
        Row(
            modifier = modifier
                .heightIn(min = ButtonMetrics.MinHeight)
                .widthIn(min = ThemeSizes.MinTouchSize)
                .clip(ThemeShapes.medium)
                .clickable(onClickLabel = "Back", role = Role.Button, onClick = onClick)
                .padding(horizontal = ThemeSpacing.Small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = if (isPhosphorTheme()) {
                ThemeIcon.Back.mirroredVector()
            } else {
                // The fallback icon is auto-mirrored, so it flips in right-to-left layouts.
                IconRegistry.findIcon("Back") ?: Icons.AutoMirrored.Rounded.ArrowBack
            }

            // With a label, the label's own semantics describe the button, so the icon stays
            // silent and "Back" is not announced twice.
            val description = if (label == null) "Back" else null
            themedIcon(icon, description, tint = ThemeManager.current().textColor)

            if (label != null) {
                // Long labels are replaced by the generic text; the full label stays in the semantics.
                val displayText = if (label.length <= 12) label else "Back"

                Text(
                    text = displayText,
                    modifier = Modifier
                        .padding(start = ThemeSpacing.DefaultGap)
                        .semantics { contentDescription = label },
                    color = ThemeManager.current().textColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = typography().title1Style
                )
            }
        }
    }

    // WCAG relative luminance of a color.
    fun relativeLuminance(color: Color): Double {
        // The weights sum to 1, so white gives 1.0 and black 0.0. Alpha is ignored.
        return 0.2126 * srgbToLinear(color.red) + 0.7152 * srgbToLinear(color.green) + 0.0722 * srgbToLinear(color.blue)
    }

    // Converts an sRGB channel value to linear light.
    fun srgbToLinear(channel: Float): Double {
        val c = channel.toDouble()
        // Piecewise sRGB transfer: at or below 0.03928 the curve is linear. For example, 0.02
        // gives about 0.00155, 0.5 gives about 0.214, and 1.0 gives 1.0.
        return if (c <= 0.03928) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
    }

    // Shows a dot when there is no text, otherwise the text on a colored background.
    @Composable
    fun badge(
        modifier: Modifier = Modifier,
        text: String?,
        color: Color = ThemeManager.current().textColor
    ) {
        if (ClarityTheme.isActive()) {
            if (text == null) {
                Spacer(modifier.size(ThemeSizes.DotSize).background(color, CircleShape))
            } else {
                Text(
                    text = text,
                    modifier = modifier
                        .background(color, ThemeShapes.medium)
                        .padding(horizontal = ThemeSpacing.Small, vertical = ThemeSpacing.ExtraSmall),
                    color = ClarityTheme.readableColorOn(color),
                    maxLines = 1,
                    style = typography().captionStyle.merge(baseTextStyle())
                )
            }
            // Without this return the default rendering below would also run and draw a second
            // badge.
            return
        }

        if (text == null) {
            Spacer(modifier.size(ThemeSizes.DotSize).background(color, CircleShape))
        } else {
            Text(
                text = text,
                modifier = modifier
                    .drawBehind {
                        // A corner radius of half the height gives fully rounded ends at any text
                        // size. The fill is the badge color at 15% opacity.
                        drawRoundRect(
                            color = color.copy(alpha = 0.15f),
                            cornerRadius = CornerRadius(size.height / 2f)
                        )
                    }
                    .padding(horizontal = ThemeSpacing.Small, vertical = ThemeSpacing.ExtraSmall),
                color = lerp(color, ThemeManager.current().contentColor, 0.35f),
                style = ThemeManager.current().extraStyles.badgeStyle.merge(baseTextStyle())
            )
        }
    }

    @Composable
    fun statusMessage(
        text: String,
        modifier: Modifier,
        kind: MessageKind,
        actionText: String? = null,
        onAction: (() -> Unit)? = null
    ) {
        // Branches follow MessageKind declaration order, so reordering its entries changes the
        // icon and tint, and any entry past the fourth throws NoWhenBranchMatchedException.
        val (icon, tint) = when (kind.ordinal) {
            0 -> {
                val infoIcon = if (isPhosphorTheme()) {
                    ThemeIcon.Info.vector()
                } else {
                    IconRegistry.findIcon("Info") ?: Icons.Rounded.Info
                }
                infoIcon to ThemeManager.current().textColor
            }
            1 -> {
                val successIcon = if (isPhosphorTheme()) ThemeIcon.Success.vector() else StatusIcons.success()
                successIcon to ThemeManager.current().successColor
            }
            2 -> {
                val alertIcon = if (isPhosphorTheme()) ThemeIcon.Alert.vector() else StatusIcons.alert()
                alertIcon to ThemeManager.current().warningColor
            }
            3 -> {
                val alertIcon = if (isPhosphorTheme()) ThemeIcon.Alert.vector() else StatusIcons.alert()
                alertIcon to ThemeManager.current().errorColor
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val dark = ThemeManager.current().isDark
        // Surface level of the message, limited to the three supported levels.
        val background = when (1.coerceIn(0, 2)) {
            0 -> ThemeManager.current().backgroundColor
            1 -> if (dark) ThemeManager.current().surfaceColor else ThemeManager.current().backgroundColor
            else -> if (dark) {
                lerp(ThemeManager.current().surfaceColor, ThemeManager.current().contentColor, 0.065f)
            } else {
                ThemeManager.current().containerColor
            }
        }

        // The outline is drawn before the clip, and the background after it, so the fill follows
        // the rounded shape. The minimum height is applied before padding, so it includes the
        // padding. Merged semantics make the icon and text one screen-reader node.
        Row(
            modifier = modifier
                .widthIn(max = 480.dp)
                .themedOutline(ThemeShapes.medium)
                .clip(ThemeShapes.medium)
                .background(background)
                .heightIn(min = ThemeSizes.MinTouchSize)
                .padding(horizontal = ThemeSpacing.Medium, vertical = ThemeSpacing.Small)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.ItemGap),
            verticalAlignment = Alignment.CenterVertically
        ) {
            themedIcon(icon, null, tint = tint)
            // Without fill, the text takes only the width it needs and can shrink, which leaves
            // room for the action button.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = false),
                color = ThemeManager.current().contentColor,
                style = typography().bodyStyle
            )
            // The button appears only when both the text and the callback are given.
            if (actionText != null && onAction != null) {
                actionButton(actionText, onAction, isChip = true)
            }
        }
    }

    // Falls back to true when the option cannot be read.
    fun readFlag(): Boolean {
        // Any exception from reading the theme or its options is swallowed, and the flag reads as
        // enabled.
        return runCatching { ThemeManager.current().options.enabled }.getOrDefault(true)
    }
}
