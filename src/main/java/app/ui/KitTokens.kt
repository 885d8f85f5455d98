/*
 * Gathers the kit's design tokens and small controls in one place. Colours and type are read from
 * the current MaterialTheme each time a composable getter runs, so they follow whatever scheme the
 * surrounding theme installed. Spacing, shapes and sizes are fixed dp constants. The three motion
 * specs, and pressFeedback through motionFast, share reducedMotionEnabled, so turning off system
 * animations collapses those tweens to zero length. bounceClick builds on pressableSurface, which
 * hands its arguments on to DsUtils.optionsMenuButton; the other controls wrap single Material 3
 * components with kit defaults.
 */
package app.ui

import android.animation.ValueAnimator
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The kit's colours, type, spacing, shapes, motion and small controls, drawn from MaterialTheme.

class ThemeOverrides(val cornerStyle: String?, val onAccentColor: Int?, val scrimColor: Int?)

class Radii(val large: Dp)

class KitTextStyles(val button: TextStyle, val buttonIcon: TextStyle, val chipLeading: TextStyle)

class AppColors(
    val accent: Color,
    val background: Color,
    val surface: Color,
    val surfaceVariant: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val danger: Color,
    val divider: Color,
    val outline: Color,
    val isDark: Boolean,
    val overrides: ThemeOverrides,
    val radii: Radii,
    val textStyles: KitTextStyles,
)

/**
 * Builds a fresh AppColors from the current MaterialTheme on every read, so it can only be read in
 * composition. isDark is true when the background's relative luminance is below 0.5: a background
 * of luminance 0.05 counts as dark, one of 0.9 as light. The overrides are all null and the large
 * radius is fixed at 24 dp whatever the scheme.
 */
val appColors: AppColors
    @Composable get() {
        val c = MaterialTheme.colorScheme
        val t = MaterialTheme.typography
        return AppColors(
            accent = c.primary, background = c.background, surface = c.surface,
            surfaceVariant = c.surfaceVariant, textPrimary = c.onSurface, textSecondary = c.onSurfaceVariant,
            danger = c.error, divider = c.outlineVariant, outline = c.outline,
            isDark = c.background.luminance() < 0.5f,
            overrides = ThemeOverrides(null, null, null),
            radii = Radii(24.dp),
            textStyles = KitTextStyles(t.labelLarge, t.labelLarge.copy(fontSize = 18.sp), t.labelMedium),
        )
    }

class AppTypography(val title: TextStyle, val body: TextStyle, val caption: TextStyle, val label: TextStyle, val emoji: TextStyle)

val appTypography: AppTypography
    @Composable get() {
        val t = MaterialTheme.typography
        // The emoji style is fixed at 40 sp and normal weight rather than taken from the Material
        // scale, though sp still grows with the user's font scale.
        return AppTypography(t.titleMedium, t.bodyMedium, t.bodySmall, t.labelLarge, TextStyle(fontSize = 40.sp, fontWeight = FontWeight.Normal))
    }

val SpaceTiny: Dp = 2.dp
val SpaceExtraSmall: Dp = 4.dp
val SpaceSmall: Dp = 8.dp
val SpaceMedium: Dp = 12.dp
val SpaceLarge: Dp = 16.dp
val SpaceExtraLarge: Dp = 24.dp

val SmallShape: Shape = RoundedCornerShape(8.dp)
val MediumShape: Shape = RoundedCornerShape(12.dp)
val LargeShape: Shape = RoundedCornerShape(16.dp)
/**
 * Rounds only the top corners, leaving the bottom edge square.
 */
val SheetShape: Shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)

val IconSize: Dp = 20.dp
val DotSize: Dp = 8.dp
val MinTouchTarget: Dp = 48.dp
val SingleLineRowHeight: Dp = 56.dp
val TwoLineRowHeight: Dp = 72.dp

// Chips keep a touchable height however short their label is.
val ChipSizing: Modifier = Modifier.heightIn(min = 32.dp)

// Set by a row of chips that share its width evenly.
val LocalFillChipWidth = compositionLocalOf { false }

val ChevronRightIcon: ImageVector get() = Icons.AutoMirrored.Filled.KeyboardArrowRight

object ExtraIcons {
    val Clear: ImageVector get() = Icons.Filled.Clear
}

val ShimmerEasing: Easing = CubicBezierEasing(0.4f, 0f, 0.6f, 1f)

/**
 * The durations are 150, 250 and 200 ms for fast, standard and exit. Each drops to 0 when
 * reducedMotionEnabled is true, so the value jumps straight to its target.
 */
fun <T> motionFast(): FiniteAnimationSpec<T> = tween(if (reducedMotionEnabled()) 0 else 150)

fun <T> motionStandard(): FiniteAnimationSpec<T> = tween(if (reducedMotionEnabled()) 0 else 250, easing = CubicBezierEasing(0.2f, 0f, 0f, 1f))

fun <T> motionExit(): FiniteAnimationSpec<T> = tween(if (reducedMotionEnabled()) 0 else 200, easing = CubicBezierEasing(0.3f, 0f, 1f, 1f))

// The system's "remove animations" setting.
fun reducedMotionEnabled(): Boolean = !ValueAnimator.areAnimatorsEnabled()

@Composable
fun currentFontScale(): Float = LocalDensity.current.fontScale

@Composable
fun AppIcon(icon: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = appColors.textPrimary, size: Dp = IconSize) {
    // The caller's modifier comes first, so a size already set there bounds the later size call
    // and wins over the size argument.
    Icon(icon, contentDescription, modifier.size(size), tint)
}

@Composable
fun AppIconButton(onClick: () -> Unit, contentDescription: String, tint: Color, icon: ImageVector) {
    IconButton(onClick) { AppIcon(icon, contentDescription, tint = tint) }
}

@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, enabled: Boolean = true) {
    // A null onCheckedChange leaves the switch showing its state without reacting to taps.
    Switch(checked, onCheckedChange, enabled = enabled)
}

// A text action inside a snackbar or card.
@Composable
fun InlineAction(text: String, onClick: () -> Unit, emphasized: Boolean = false) {
    TextButton(onClick) {
        Text(text, color = if (emphasized) appColors.accent else appColors.textPrimary, style = appColors.textStyles.button)
    }
}

/**
 * Applies the 48 dp minimum only where the incoming minimum constraint is zero, so a parent that
 * already sets a minimum keeps its own.
 */
fun Modifier.minTouchTargetLayout(): Modifier = defaultMinSize(minWidth = MinTouchTarget, minHeight = MinTouchTarget)

// Shrinks the element a little while it is pressed.
fun Modifier.pressFeedback(interactionSource: InteractionSource, enabled: Boolean, pressedScale: Float = 0.97f): Modifier = composed {
    // composed gives each element its own pressed state and animation. The target is pressedScale
    // only while the element is both enabled and pressed, so disabling it mid-press animates back
    // to 1. graphicsLayer scales only the drawing, not the measured size, so neighbours do not
    // move.
    val pressed by interactionSource.collectIsPressedAsState()
    val scale by animateFloatAsState(if (enabled && pressed) pressedScale else 1f, motionFast(), label = "pressFeedback")
    graphicsLayer { scaleX = scale; scaleY = scale }
}

// Drawn by the kit's compiled form of this modifier, DsUtils.optionsMenuButton.
fun Modifier.pressableSurface(
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    enabled: Boolean,
    shape: Shape,
    role: Role?,
    onClickLabel: String?,
    pressedScale: Float,
    onLongClick: (() -> Unit)?,
    onLongClickLabel: String?,
): Modifier = composed {
    // Passes every argument on in order. A null role stays null, and a non-null one goes through
    // F0.k_2::of first.
    DsUtils.optionsMenuButton(
        a0.q_2.wrap(this), u.k_2(interactionSource), onClick, enabled, shape, role?.let(F0.k_2::of), onClickLabel,
        pressedScale, onLongClick, onLongClickLabel, O.r_2(currentComposer), 0,
    )
}

fun Modifier.bounceClick(onClick: () -> Unit, enabled: Boolean = true, shape: Shape = MediumShape, role: Role? = null): Modifier = composed {
    // remember inside composed keeps one interaction source per element across recompositions. A
    // new source on each pass would lose the pressed state mid-gesture. Long click and labels are
    // off, and the pressed scale is fixed at 0.97.
    val source = remember { MutableInteractionSource() }
    pressableSurface(source, onClick, enabled, shape, role, null, 0.97f, null, null)
}

/**
 * clip = false lets content draw past the shape while the 2 dp shadow still follows its outline.
 */
fun Modifier.cardShadow(shape: Shape): Modifier = shadow(2.dp, shape, clip = false)
