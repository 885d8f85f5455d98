// Stands in for the kit's merged facade of top-level composables under its minified name z1_2 (and the
// container i2_2): each member forwards to the kit's real composable of the same shape, with a real
// @Composable form for Kotlin callers and a form taking the minified composer (O.n_2, then the change
// and defaults masks) for the fragments written against it.
package app.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object z1_2 {
    private fun color(packed: Long) = Color(packed.toULong())

    /** Minified content (p3.e_2) shown with the current real composer. */
    @Composable
    internal fun show(content: Any?) {
        @Suppress("UNCHECKED_CAST")
        (content as? Function2<Any?, Any?, Any?>)?.invoke(O.r_2(currentComposer), 0)
    }

    /** The theme provider: app.ui.DsThemeProvider, run with the current real composer. */
    @JvmStatic @Composable
    fun R(options: E1.H?, content: @Composable () -> Unit) =
        DsThemeProvider(options, p3.e_2 { c, _ -> o.S_2.run(c as O.n_2, content) }, O.r_2(currentComposer), 0)

    /** The sheet header: ui.UiHelpers.SheetHeader. */
    @JvmStatic @Composable
    fun G(title: String, modifier: Modifier?, start: (() -> Unit)?, end: (() -> Unit)?, startText: String?, endText: String?, showActions: Boolean) =
        ui.UiHelpers.SheetHeader(title, modifier ?: Modifier, start, end, startText ?: "Cancel", endText ?: "Done", showActions)

    @JvmStatic
    fun G(title: String, modifier: Modifier?, start: (() -> Unit)?, end: (() -> Unit)?, startText: String?, endText: String?, showActions: Boolean, composer: O.n_2, changed: Int) =
        o.S_2.run(composer) { G(title, modifier, start, end, startText, endText, showActions) }

    /** The icon slot: ui.UiHelpers.iconOrTextSlot; defaults bits 2..8 give modifier, enabled, tint, selected, text, content, icon their defaults. */
    @JvmStatic
    fun s(
        onClick: p3.a_2, contentDescription: String, modifier: Modifier?, enabled: Boolean, tint: Long, selected: Boolean,
        text: String?, content: Any?, icon: n0.g_2?, composer: O.n_2, changed: Int, defaults: Int,
    ) = o.S_2.run(composer) {
        fun given(i: Int) = defaults and (1 shl i) == 0
        ui.UiHelpers.iconOrTextSlot(
            { onClick.invoke() }, contentDescription, modifier ?: Modifier,
            if (given(3)) enabled else true,
            if (given(4)) color(tint) else appColors.textPrimary,
            given(5) && selected, text,
            if (given(7) && content != null) ({ show(content) }) else null,
            icon?.real,
        )
    }

    /** The list row: app.ui.UiHelpers.showSelectableItem. */
    @JvmStatic @Composable
    fun q(
        title: String, modifier: Modifier? = null, supporting: String? = null, leading: (@Composable () -> Unit)? = null,
        value: String? = null, titleColor: Color = appColors.textPrimary, trailing: (@Composable () -> Unit)? = null,
        showChevron: Boolean = false, onClick: (() -> Unit)? = null, enabled: Boolean = true, dense: Boolean = false,
        maxLines: Int = Int.MAX_VALUE,
    ) = UiHelpers.showSelectableItem(title, modifier ?: Modifier, supporting, leading, value, titleColor, trailing, showChevron, onClick, enabled, dense, maxLines)

    @JvmStatic
    fun q(
        title: String, modifier: Modifier?, supporting: String?, leading: Any?, value: String?, titleColor: Long, trailing: Any?,
        showChevron: Boolean, onClick: p3.a_2?, enabled: Boolean, dense: Boolean, maxLines: Int,
        composer: O.n_2, changed: Int, changed1: Int, defaults: Int,
    ) = o.S_2.run(composer) {
        fun given(i: Int) = defaults and (1 shl i) == 0
        q(
            title, modifier, supporting, leading?.let { { show(it) } }, value,
            if (given(5)) color(titleColor) else appColors.textPrimary,
            trailing?.let { { show(it) } }, given(7) && showChevron, onClick?.let { { it.invoke() } },
            if (given(9)) enabled else true, given(10) && dense, if (given(11)) maxLines else Int.MAX_VALUE,
        )
    }

    /** The titled section: ui.UiHelpers.labeledSection (subtitle is its footer). */
    @JvmStatic @Composable
    fun t(modifier: Modifier = Modifier, title: String? = null, subtitle: String? = null, horizontalPadding: Dp = SpaceLarge, children: @Composable () -> Unit) =
        ui.UiHelpers.labeledSection(modifier, title, subtitle, horizontalPadding, children)

    @JvmStatic
    fun t(modifier: Modifier, title: String?, subtitle: String?, horizontalPadding: Float, children: Any, composer: O.n_2, changed: Int, defaults: Int) =
        o.S_2.run(composer) {
            t(modifier, title, subtitle, if (defaults and 8 == 0) horizontalPadding.dp else SpaceLarge) { show(children) }
        }

    /** The text field: the first commit's TextFieldBody (UiHelpers.kt), which applies the defaults bits itself. */
    @JvmStatic
    fun m(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, label: String?, placeholder: String?, leadingText: String?,
        leadingIcon: Any?, trailingIcon: Any?, singleLine: Boolean, minLines: Int, maxLines: Int, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, visualTransformation: VisualTransformation?, enabled: Boolean, readOnly: Boolean,
        isError: Boolean, helperText: String?, isPassword: Boolean, isNumber: Boolean, clearable: Boolean, shape: Shape?,
        composer: O.n_2, changed: Int, changed1: Int, changed2: Int, defaults: Int,
    ) = TextFieldBody(
        value, p3.c_2 { onValueChange(it as String) }, a0.q_2.wrap(modifier ?: Modifier), label, placeholder, leadingText,
        leadingIcon as p3.e_2?, trailingIcon as p3.e_2?, singleLine, minLines, maxLines, C.v0(keyboardOptions ?: KeyboardOptions.Default),
        C.t0_2(keyboardActions ?: KeyboardActions.Default), visualTransformation ?: VisualTransformation.None, enabled, readOnly, isError,
        helperText, isPassword, isNumber, clearable, h0.p0_2.wrap(shape ?: MediumShape), composer, changed, changed1, changed2, defaults,
    )

    /** The overflow menu of [items]: controls.OverflowMenu. */
    @JvmStatic
    fun x(items: List<b2_2>, modifier: Modifier?, text: String?, tag: String?, icon: n0.g_2?, composer: O.n_2, changed: Int, defaults: Int) =
        o.S_2.run(composer) {
            controls.OverflowMenu(
                items.map { controls.MenuItem(it.text, { it.onClick.invoke() }, it.color?.real) },
                text ?: "More options",
            )
        }

    /** A small label in [color]. */
    @JvmStatic @Composable
    fun b(color: Long, modifier: Modifier?, text: String) =
        Text(text, modifier ?: Modifier, color = color(color), style = ThemeManager.current().typography.labelStyle)

    /** The small text button: app.ui.TextButton (a 0 colour is the accent). */
    @JvmStatic @Composable
    fun M(text: String, onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, emphasized: Boolean, color: Long) =
        TextButton(text, if (enabled) onClick else ({}), emphasized, if (color == 0L) appColors.accent else color(color), modifier ?: Modifier)

    /** Plain text in [style]. */
    @JvmStatic @Composable
    fun k(text: String, style: TextStyle) = Text(text, style = style)

    /** The theme's type set. */
    @JvmStatic
    fun X(): J2_2 = J2_2.of(ThemeManager.current().typography)
}

/** The centred, width-capped content column: app.ui.SplitColumn (a 0 width is the default cap). */
object i2_2 {
    @JvmStatic @Composable
    fun a(modifier: Modifier?, maxWidth: Float, content: @Composable () -> Unit) =
        SplitColumn(modifier ?: Modifier, if (maxWidth == 0f) PaneMaxWidth else maxWidth.dp) { content() }
}
