@file:JvmName("ControlsKt")
@file:JvmMultifileClass

package app.ui

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The kit's small controls and look switches named by UiHelpers: the icon set of the theme pack, the
// grouped row, the round icon button, the text field, haptics, and the locals of the top bar and motion.

/** The theme pack asks for the Phosphor icon set. */
fun isPhosphorTheme(): Boolean = ThemeManager.current().extras.icons == "phosphor"

/** The icons the kit draws by role; the Phosphor art is not bundled, so each role has one vector. */
enum class ThemeIcon(private val icon: ImageVector) {
    Back(Icons.AutoMirrored.Filled.ArrowBack),
    Info(Icons.Filled.Info),
    Success(Icons.Filled.CheckCircle),
    Alert(Icons.Filled.Warning),
    Remove(Icons.Filled.Remove);

    fun vector(): ImageVector = icon

    /** The auto-mirrored vector (right-to-left layouts flip it). */
    fun mirroredVector(): ImageVector = icon

    companion object {
        /** The themed icon named [name], or null unless the pack uses the Phosphor set. */
        fun find(name: String): ImageVector? = if (isPhosphorTheme()) entries.firstOrNull { it.name == name }?.icon else null
    }
}

/** The system's accessibility modes the kit follows. */
object DsMode {
    /** Android's "high contrast text" setting, read on the app's context (off until the kit has one). */
    fun isHighContrast(): Boolean = UiHelpers.appContext?.let {
        android.provider.Settings.Secure.getInt(it.contentResolver, "high_text_contrast_enabled", 0) == 1
    } ?: false
}

/** A grouped row's hairline along its bottom edge, from [inset] in (the whole width without one), drawn while [visible]. */
class DividerModifier(private val inset: T0.g_2?, private val visible: Boolean) : androidx.compose.ui.draw.DrawModifier {
    override fun androidx.compose.ui.graphics.drawscope.ContentDrawScope.draw() {
        drawContent()
        if (visible) drawLine(ThemeManager.current().line, Offset((inset?.h ?: 0f).dp.toPx(), size.height), Offset(size.width, size.height), 1.dp.toPx())
    }
}

object StatusIcons {
    fun success(): ImageVector = Icons.Filled.CheckCircle
    fun alert(): ImageVector = Icons.Filled.Warning
}

object ClarityTheme {
    /** White or near-black text, whichever contrasts more with [color]; ties go to white. */
    fun readableColorOn(color: Color): Color {
        val dark = Color(0xFF1C1C1E)
        fun contrast(a: Color, b: Color): Double {
            val la = UiHelpers.relativeLuminance(a)
            val lb = UiHelpers.relativeLuminance(b)
            return (maxOf(la, lb) + 0.05) / (minOf(la, lb) + 0.05)
        }
        return if (contrast(color, Color.White) >= contrast(color, dark)) Color.White else dark
    }
}

/** Fires the short haptic tick the kit gives on toggles and steppers. */
fun quickHaptic(view: View) {
    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
}

/** [target] animated from where it was, so a bar grows to its new fraction. */
@Composable
fun rememberGrowFraction(target: Float): State<Float> = animateFloatAsState(target, motionStandard(), label = "grow")

/** Tokens that take no argument: the base of badge and caption styles. */
fun baseTextStyle(): TextStyle = TextStyle(fontFeatureSettings = "tnum")

/** The top bar's background tier: 0 background, 1 surface in the dark, 2 raised. */
val LocalTopBarStyle = compositionLocalOf { 0 }

/** True where the screen shows its content at once, without entrance animations. */
val LocalSkipAnimations = staticCompositionLocalOf { false }

/** How deep the current section is nested (0 at the top). */
val LocalSectionDepth = compositionLocalOf { 0 }

enum class WindowSize { Medium, Large }

object DialogModifiers {
    /** The dialog's own frame: rounded, shadowed. */
    val decoration: @Composable Modifier.() -> Modifier = { shadow(8.dp, LargeShape, clip = false) }
}

/** A card-like surface with [radius] corners. */
@Composable
fun Modifier.cardSurface(radius: Dp): Modifier =
    clip(androidx.compose.foundation.shape.RoundedCornerShape(radius)).background(appColors.surfaceVariant)

/** The theme's hairline outline around [shape]. */
@Composable
fun Modifier.themedOutline(shape: Shape): Modifier = border(1.dp, appColors.outline, shape)

/** A hairline along the bottom edge, in the colour [color] gives at draw time. */
fun Modifier.drawSeparator(color: () -> Color): Modifier = drawBehind {
    drawLine(color(), Offset(0f, size.height), Offset(size.width, size.height), 1.dp.toPx())
}

/** A round icon button; [compact] gives the 32 dp size of steppers. */
@Composable
fun roundIconButton(onClick: () -> Unit, contentDescription: String, enabled: Boolean = true, compact: Boolean = false, icon: ImageVector) {
    FilledTonalIconButton(onClick, Modifier.size(if (compact) 32.dp else 40.dp), enabled) {
        Icon(icon, contentDescription, Modifier.size(if (compact) 18.dp else 22.dp))
    }
}

/**
 * The grouped row: optional leading icon, title over subtitle, an optional value, then the trailing
 * content or a chevron. The caller makes it clickable and hands in its interaction source.
 */
@Composable
fun optionRow(
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    clickable: Boolean,
    title: String,
    subtitle: String?,
    icon: (@Composable () -> Unit)?,
    value: String?,
    valueColor: Color,
    trailing: (@Composable () -> Unit)?,
    showChevron: Boolean,
    enabled: Boolean,
    destructive: Boolean,
    maxLines: Int = Int.MAX_VALUE,
) {
    val alpha = if (enabled) 1f else 0.5f
    Row(
        modifier.fillMaxWidth().heightIn(min = SingleLineRowHeight).padding(horizontal = SpaceLarge, vertical = SpaceSmall),
        horizontalArrangement = Arrangement.spacedBy(SpaceMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        icon?.invoke()
        Column(Modifier.weight(1f)) {
            Text(
                title,
                color = (if (destructive) appColors.danger else appColors.textPrimary).copy(alpha = alpha),
                style = ThemeManager.current().typography.bodyStyle,
                maxLines = maxLines, overflow = TextOverflow.Ellipsis,
            )
            subtitle?.let { Text(it, color = appColors.textSecondary.copy(alpha = alpha), style = ThemeManager.current().typography.captionStyle) }
        }
        value?.let { Text(it, color = valueColor, style = ThemeManager.current().typography.bodyStyle) }
        when {
            trailing != null -> trailing()
            showChevron && clickable -> Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, tint = appColors.textSecondary)
        }
    }
}

/** The kit's text field: label, placeholder, a leading text, helper or error line, and the password, number and clear modes. */
@Composable
fun dsTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    label: String?,
    placeholder: String?,
    leadingText: String?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    visualTransformation: VisualTransformation?,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    helperText: String?,
    isPassword: Boolean,
    isNumber: Boolean,
    clearable: Boolean,
    shape: Shape,
) {
    val clear: (@Composable () -> Unit)? = if (clearable && value.isNotEmpty()) {
        { IconButton({ onValueChange("") }) { Icon(ExtraIcons.Clear, "Clear") } }
    } else null
    OutlinedTextField(
        value, onValueChange, modifier.fillMaxWidth(), enabled, readOnly,
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it) } },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon ?: clear,
        prefix = leadingText?.let { { Text(it) } },
        supportingText = helperText?.let { { Text(it) } },
        isError = isError,
        visualTransformation = visualTransformation ?: if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
        keyboardOptions = if (isNumber) keyboardOptions.copy(keyboardType = KeyboardType.Number) else keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines.coerceAtLeast(1),
        minLines = minLines.coerceAtLeast(1),
        shape = shape,
    )
}
