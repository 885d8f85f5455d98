/*
 * Builds shared pieces for design-system controls: a clickable modifier with a shape effect and a
 * clamped press scale, optionally extended with long-click handling and a long-click semantics
 * label. It also checks for the light clarity theme and chooses between two text colors by
 * contrast ratio. optionsMenuButton caches its long-click action and semantics block in the
 * composer and rebuilds them only when their inputs change.
 */
package app.ui

import android.view.View
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView

object DsUtils {
    @JvmField
    val defaultLocal: O.B_2 = O.B_2(O.a0_2.m) { false } // IconProvider's kind 1

    /**
     * Clip, shape effect and press scale around a clickable; with [onLongClick] the element also
     * handles long clicks and exposes a long-click label ("More options" unless given).
     */
    @JvmStatic
    fun optionsMenuButton(
        modifier: a0.q_2,
        interactionSource: u.k_2,
        onClick: () -> Unit,
        enabled: Boolean,
        shape: Shape,
        role: F0.k_2?,
        onClickLabel: String?,
        pressedScale: Float,
        onLongClick: (() -> Unit)?,
        longClickLabel: String?,
        composer: O.n_2,
        changed: Int,
    ): a0.q_2 {
        val ui = composer as O.r_2
        ui.Y(241294091)
        val view = ui.k(LocalView) as View
        // The press scale is clamped to 0.98..1.0, so 0.9 becomes 0.98 and 1.2 becomes 1.0, and
        // the element never shrinks by more than two percent.
        val scale = pressedScale.coerceAtLeast(0.98f).coerceAtMost(1.0f)
        // The shape effect is chained before the press-scale effect, and the same shape is passed
        // on again together with that chain.
        val decorated = J2.b_2.s(
            a0.a_2.b(a0.a_2.b(modifier, ShapeEffect(1, shape)), PressScaleEffect(interactionSource, enabled, scale)),
            shape,
        )
        val result: a0.q_2
        // Without a long-click handler the plain clickable path is taken and longClickLabel is
        // ignored.
        if (onLongClick == null) {
            result = androidx.compose.foundation.a_2.c(decorated, interactionSource, null, enabled, onClickLabel, role, onClick)
        } else {
            val longClickText = longClickLabel ?: "More options"
            ui.Y(-868519841)
            val viewChanged = ui.h(view)
            // Bits of [changed] that describe the onLongClick argument.
            val longClickBits = (changed and 0xe000000) xor 0x6000000
            // The action is rebuilt when ui.h(view) is true or the onLongClick bits require it.
            // For example, bits 0x2000000 xor to 0x4000000, which is not above 67108864, so
            // ui.f(onLongClick) is skipped. Bits 0 xor to 0x6000000, so it is consulted.
            val invalid = viewChanged or
                ((longClickBits > 67108864 && ui.f(onLongClick)) || (changed and 0x6000000) == 67108864)
            var longClickAction = ui.N()
            val empty = O.m_2.b
            // A stored value identical to O.m_2.b also forces a rebuild, so the first pass always
            // builds the action; later passes reuse the stored instance.
            if (invalid || longClickAction === empty) {
                // The long-click callback is wrapped together with view in a HapticClickAction
                // before it is stored with ui.i0.
                longClickAction = HapticClickAction(view, object : functions.Action0 { override fun invoke() = onLongClick() }, 2)
                ui.i0(longClickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onLongClickAction = longClickAction as () -> Unit
            ui.q(false)
            val combined = androidx.compose.foundation.a_2.f(
                decorated,
                interactionSource,
                null,
                enabled,
                onClickLabel,
                role,
                longClickText,
                onLongClickAction,
                onClick,
                128,
            )
            ui.Y(-868517400)
            // The semantics block is rebuilt when the label text changes, or under the same
            // onLongClick conditions as the action above.
            val labelInvalid = ui.f(longClickText) or
                ((longClickBits > 67108864 && ui.f(onLongClick)) || (changed and 0x6000000) == 67108864)
            var semantics = ui.N()
            if (labelInvalid || semantics === empty) {
                semantics = LongClickSemantics(longClickText, onLongClick, 0)
                ui.i0(semantics)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsBlock = semantics as (Any?) -> Unit
            ui.q(false)
            result = F0.p_2.b(combined, false, semanticsBlock)
        }
        // Each ui.Y in this method is matched by a ui.q(false) before it returns, on both
        // branches; keep that pairing when adding branches.
        ui.q(false)
        return result
    }

    @JvmStatic
    fun isClarityTheme(): Boolean {
        val spec = ThemeManager.current()
        // True only for the "clarity" pack in its non-dark variant; a dark clarity theme returns
        // false.
        return spec.pack == "clarity" && !spec.dark
    }

    /** Picks whichever of the two text colors contrasts more with [color]; ties go to the first. */
    @JvmStatic
    fun pickReadableColor(color: Long): Long {
        val lightText = h0.A_2.c
        val colorLuminance = h0.A_2.color(color).luminance()
        val lightLuminance = h0.A_2.color(lightText).luminance()
        // Contrast is (brighter luminance + 0.05) / (darker luminance + 0.05); for example,
        // luminances 1.0 and 0.5 give 1.05 / 0.55 ≈ 1.91.
        val lightContrast = (Math.max(colorLuminance, lightLuminance) + 0.05) /
            (Math.min(colorLuminance, lightLuminance) + 0.05)
        val darkText = h0.j0_2.d(4279308564L)
        val colorLuminanceAgain = h0.A_2.color(color).luminance()
        val darkLuminance = h0.A_2.color(darkText).luminance()
        val darkContrast = (Math.max(colorLuminanceAgain, darkLuminance) + 0.05) /
            (Math.min(colorLuminanceAgain, darkLuminance) + 0.05)
        // Both ratios are at least 1, and a tie picks lightText.
        return if (lightContrast >= darkContrast) lightText else darkText
    }
}
