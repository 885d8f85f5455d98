// Stands in for the Java call forms of the kit's top-level composables (the facade ControlsKt) that the
// compiled restart lambdas of app/ui call: each forwards to the kit's real composable in UiHelpers,
// taking the minified composer (O.n_2, then the change and defaults masks) or the real one.
@file:JvmName("ControlsKt")
@file:JvmMultifileClass

package app.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private fun given(defaults: Int, i: Int) = defaults and (1 shl i) == 0

@Composable
fun drawStepper(prompt: String, detail: String, onDecrease: () -> Unit, onIncrease: () -> Unit, modifier: Modifier, canDecrease: Boolean, canIncrease: Boolean) =
    UiHelpers.drawStepper(prompt, detail, onDecrease, onIncrease, modifier, canDecrease, canIncrease)

@Composable
fun ShimmerSwitchRows(modifier: Modifier = Modifier, rows: Int, showIcon: Boolean = true, showThumb: Boolean = true) =
    UiHelpers.ShimmerSwitchRows(modifier, rows, showIcon, showThumb)

@Composable
fun emptyState(title: String, modifier: Modifier = Modifier, description: String? = null, icon: n0.g_2, actionText: String? = null, onAction: (() -> Unit)? = null) =
    UiHelpers.emptyState(title, modifier, description, icon.real, actionText, onAction)

/**
 * The changed mask is never read here. In the Compose compiler's Java form of a composable, that
 * mask tells the body which arguments the caller already knows are unchanged, so the body can
 * skip. This stub always calls the kit's drawSwitch and leaves any comparing to that call.
 */
fun drawSwitch(checked: Boolean, modifier: Modifier?, enabled: Boolean, composer: O.n_2, changed: Int) =
    o.S_2.run(composer) { UiHelpers.drawSwitch(checked, modifier ?: Modifier, enabled) }

fun drawSelectableOption(
    label: String, selected: Boolean, onSelect: p3.c_2, modifier: Modifier?, description: String?, icon: p3.e_2?, enabled: Boolean,
    composer: O.n_2, changed: Int, defaults: Int,
) = o.S_2.run(composer) {
    UiHelpers.drawSelectableOption(
        label, selected, { onSelect.invoke(it) }, modifier ?: Modifier, description.takeIf { given(defaults, 4) },
        icon?.takeIf { given(defaults, 5) }?.let { { z1_2.show(it) } }, !given(defaults, 6) || enabled,
    )
}

fun showSelectableItem(
    title: String, modifier: Modifier?, subtitle: String?, leading: Any?, value: String?, titleColor: Long, trailing: Any?,
    showChevron: Boolean, onClick: p3.a_2?, enabled: Boolean, dense: Boolean, maxLines: Int,
    composer: O.n_2, changed: Int, changed1: Int, defaults: Int,
) = z1_2.q(title, modifier, subtitle, leading, value, titleColor, trailing, showChevron, onClick, enabled, dense, maxLines, composer, changed, changed1, defaults)

fun Separator(icon: n0.g_2, modifier: Modifier?, backgroundColor: Long, composer: O.n_2, changed: Int) =
    o.S_2.run(composer) { UiHelpers.Separator(icon.real, modifier ?: Modifier, Color(backgroundColor.toULong())) }

fun labeledSection(modifier: Modifier?, title: String?, subtitle: String?, horizontalPadding: Float, content: p3.e_2, composer: O.n_2, changed: Int, defaults: Int) =
    z1_2.t(modifier ?: Modifier, title, subtitle, horizontalPadding, content, composer, changed, defaults)

/** The kit's light haptic tick on a click. */
fun performHapticClick(view: View) = quickHaptic(view)

/** Whether the theme pack in force asks for haptic feedback. */
fun isHapticFeedbackEnabled(): Boolean = ThemeManager.current().extras.haptics

fun ShimmerList(modifier: Modifier?, lines: Int, height: Float, widths: List<Float>?, composer: composition.Composer, changed: Int, defaults: Int) =
    o.S_2.run(composer as O.n_2) {
        UiHelpers.ShimmerList(modifier ?: Modifier, lines, if (given(defaults, 2)) height.dp else 16.dp, widths.takeIf { given(defaults, 3) })
    }

/** The kit's chip: SelectableChip, of the same shape. */
fun chip(
    text: String, selected: Boolean, onClick: functions.Action0, modifier: Modifier?, label: String?, dotColor: style.ViewState?,
    enabled: Boolean, contentDescription: String?, composer: composition.Composer, changed: Int,
) = UiComponents.SelectableChip(text, selected, onClick, modifier, label, dotColor, enabled, contentDescription, composer, changed)

/** The kit's text field as its restart lambda ControlLambda calls it: the first commit's TextFieldBody (UiHelpers.kt), unboxed from ContentView's boxes. */
fun TextFieldBody(
    value: String, onValueChange: functions.Action1, modifier: Modifier, label: String?, placeholder: String?, leadingText: String?,
    leadingIcon: functions.Action2?, trailingIcon: functions.Action2?, singleLine: Boolean, minLines: Int, maxLines: Int,
    keyboardOptions: content.ContentConfig, keyboardActions: content.ContentState, visualTransformation: lists.ListState,
    enabled: Boolean, readOnly: Boolean, isError: Boolean, helperText: String?, isPassword: Boolean, isNumber: Boolean, clearable: Boolean,
    shape: style.UiConfig, composer: composition.Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
) = TextFieldBody(
    value, onValueChange as p3.c_2, a0.q_2.wrap(modifier), label, placeholder, leadingText, leadingIcon as p3.e_2?, trailingIcon as p3.e_2?,
    singleLine, minLines, maxLines, C.v0(keyboardOptions.real), C.t0_2(keyboardActions.real), visualTransformation.real, enabled, readOnly,
    isError, helperText, isPassword, isNumber, clearable, h0.p0_2.wrap(shape.real), composer as O.n_2, changed, changed1, changed2, defaults,
)

/** TextFieldBody's restart: the first commit's ControlLambda, holding the options, actions, transformation and shape in its boxes. */
fun ContentView(
    value: String, onValueChange: p3.c_2, modifier: a0.q_2, label: String?, placeholder: String?, leadingText: String?,
    leadingIcon: p3.e_2?, trailingIcon: p3.e_2?, singleLine: Boolean, minLines: Int, maxLines: Int, keyboardOptions: C.v0,
    keyboardActions: C.t0_2, visualTransformation: N0.P_2, enabled: Boolean, readOnly: Boolean, isError: Boolean, helperText: String?,
    isPassword: Boolean, isNumber: Boolean, clearable: Boolean, shape: h0.p0_2, changed: Int, changed1: Int, changed2: Int, defaults: Int,
): p3.e_2 = p3.e_2(
    ControlLambda(
        value, onValueChange, modifier, label, placeholder, leadingText, leadingIcon, trailingIcon, singleLine, minLines, maxLines,
        content.ContentConfig(keyboardOptions.real), content.ContentState(keyboardActions.real), lists.ListState(visualTransformation),
        enabled, readOnly, isError, helperText, isPassword, isNumber, clearable, style.UiConfig(shape), changed, changed1, changed2, defaults,
    )::invoke
)

/** GroupRow's call form with the boxed interaction source (the replay in LabeledContentWrapper). */
fun GroupRow(
    modifier: a0.q_2, interactionSource: u.k_2, clickable: Boolean, title: String, subtitle: String?, icon: p3.e_2?, value: String?,
    valueColor: Long, trailing: p3.e_2?, showChevron: Boolean, enabled: Boolean, destructive: Boolean, maxLines: Int,
    composer: O.n_2, changed: Int, changed1: Int, defaults: Int,
) = GroupRow(
    modifier, interactionSource.real, clickable, title, subtitle, icon, value, valueColor, trailing, showChevron, enabled, destructive, maxLines,
    composer, changed, changed1, defaults,
)
