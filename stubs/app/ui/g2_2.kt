// Stands in for the kit's minified names of its own types that have a readable twin: the snackbar
// sink g2_2 is app.ui.OnItemSelectedListener (its `a` is onItemSelected), the menu item b2_2 is
// app.ui.ButtonParams, J2_2 is the typography set read from the theme object.
package app.ui

import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.ui.text.TextStyle

typealias g2_2 = OnItemSelectedListener

typealias b2_2 = ButtonParams

/** The theme's text styles under their minified fields: h the small label, i and l the titles. */
class J2_2(@JvmField val h: TextStyle, @JvmField val i: TextStyle, @JvmField val l: TextStyle) {
    companion object {
        fun of(t: TextStyles) = J2_2(t.captionStyle, t.titleStyle, t.titleStyle)
    }
}

/** The type set with its styles boxed (H0.U_2), as UiHelpers.currentTypography() gives it to the Java lambdas: l a title. */
class BoxedTypography(@JvmField val l: H0.U_2) {
    companion object {
        fun of(t: J2_2) = BoxedTypography(H0.U_2(t.l))
    }
}

/** The current theme object (v2_2.a(), AppContainer.colors()): colours packed as Long, lettered in ThemeSpec's order (d background, g line, i muted, k outline, o positive), and the type set y. */
class v2_2(
    @JvmField val d: Long, @JvmField val g: Long, @JvmField val i: Long, @JvmField val k: Long, @JvmField val o: Long, @JvmField val y: J2_2,
) {
    companion object {
        @JvmStatic fun a(): v2_2 = ThemeManager.current().let {
            v2_2(it.ink.value.toLong(), it.line.value.toLong(), it.textLo.value.toLong(), it.outline.value.toLong(), it.up.value.toLong(), J2_2.of(it.typography))
        }
    }
}

/** The caption style holder (f2_2.N.c()). */
class f2_2 {
    fun c(): TextStyle = ThemeManager.current().typography.captionStyle

    companion object {
        @JvmField val N = f2_2()
    }
}

/** The screen's horizontal content padding in dp (Y1_2.a(composer)). */
object Y1_2 {
    @JvmStatic fun a(composer: O.n_2): Float = SpaceLarge.value
}

/** The kit's icon catalog under minified getters: f close, g delete, i web page, m YouTube. */
object W1 {
    @JvmField val a_3: W1 = this
    @JvmStatic fun f() = n0.g_2(AppIcons.Close)
    @JvmStatic fun g() = n0.g_2(ButtonIcons.delete())
    @JvmStatic fun i() = n0.g_2(ButtonIcons.web())
    @JvmStatic fun m() = n0.g_2(androidx.compose.material.icons.Icons.Filled.OpenInNew)
}
