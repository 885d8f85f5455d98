package app.ui

import androidx.compose.ui.graphics.Color

/**
 * The kit's current container as the Java token classes read it (ThemeSpacing, ThemeTokens): the
 * active theme pack's spacing, radius, icon size and elevation, its corner shapes by role, and the
 * colours the settings rows read (titles, labels, dividers, accent).
 */
class AppContainer(
    @JvmField val spacing: Spacing,
    @JvmField val styleTokens: StyleTokens,
    val titleColor: Color,
    val labelColor: Color,
    val dividerColor: Color,
    val accentColor: Color,
) {
    /** The pack's settings (haptics and the rest), as the Java click lambdas read them. */
    @JvmField val settings: ThemeExtras = ThemeManager.current().extras

    class Spacing(
        @JvmField val gutter: Float,
        @JvmField val padding: Float,
        @JvmField val radius: Float,
        @JvmField val iconSize: Float,
        @JvmField val elevation: Float,
    )

    class StyleTokens(
        @JvmField val surface: B.d_2,
        @JvmField val onSurface: B.d_2,
        @JvmField val background: B.d_2,
        @JvmField val error: B.d_2,
        @JvmField val primary: B.d_2,
    )

    companion object {
        /** Built from [ThemeManager.current] on each call, so it follows the pack applied last. */
        @JvmStatic
        fun current(): AppContainer {
            val t = ThemeManager.current()
            val b = t.bubbles
            return AppContainer(
                Spacing(t.spacing.m, t.spacing.l, b.bottomEndRadius, t.extras.iconSizeMedium, if (t.shadow) 2f else 0f),
                StyleTokens(b.bottomEndShape, b.topEndShape, b.bottomStartShape, b.topStartShape, b.defaultShape),
                t.textHi, t.textLo, t.line, t.accent,
            )
        }

        /** The theme's colours as the Java lambdas read them (v2_2's letters). */
        @JvmStatic
        fun colors(): v2_2 = v2_2.a()
    }
}
