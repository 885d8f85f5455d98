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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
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
import androidx.compose.ui.semantics.error
import androidx.compose.ui.text.TextStyle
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

/**
 * The kit's text field as Kotlin calls it: the first commit's compiled TextFieldBody (UiHelpers.kt) on the
 * current composer, every argument passed (no defaults bits), the slots as minified content.
 */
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
) = TextFieldBody(
    value, p3.c_2 { onValueChange(it as String) }, a0.q_2.wrap(modifier), label, placeholder, leadingText,
    leadingIcon?.let(::slot), trailingIcon?.let(::slot), singleLine, minLines, maxLines,
    C.v0(keyboardOptions), C.t0_2(keyboardActions), visualTransformation ?: VisualTransformation.None, enabled, readOnly, isError,
    helperText, isPassword, isNumber, clearable, h0.p0_2.wrap(shape), O.r_2(currentComposer), 0, 0, 0, 0,
)

/** A real composable as minified content, run with the real composer behind the one it is given. */
private fun slot(content: @Composable () -> Unit) = p3.e_2 { c, _ -> o.S_2.run(c as O.n_2, content) }

/** The text field's semantics block (kind: its case in the lambda group; the field's is 1): in error, the helper text is the error. */
class FieldSemantics(private val helperText: String?, @Suppress("UNUSED_PARAMETER") kind: Int, private val isError: Boolean) : p3.c_2 {
    override fun invoke(p1: Any?): Any? {
        if (isError && helperText != null) (p1 as F0.A_2).real.error(helperText)
        return c3.F_2.a
    }
}
