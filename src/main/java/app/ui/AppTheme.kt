package app.ui

import androidx.compose.material3.Shapes

/** The theme in force as the kit's compiled pieces read it (AppTheme.current()): ThemeManager's pack, its type in force. */
class AppTheme private constructor(spec: ThemeSpec) {
    @JvmField val typography: ThemeTypography = spec.typography.inForce()
    @JvmField val textStyles: ThemeTypography = typography
    @JvmField val secondaryTextColor: Long = spec.textLo.value.toLong()

    // The pack under the design system's palette names (DsTheme.getColors()), its colours packed.
    val isDark = spec.dark
    val extras = spec.extras
    val primary = spec.accent.value.toLong()
    val secondary = spec.accentDeep.value.toLong()
    val primaryContainer = spec.accentDeep.value.toLong()
    val background = spec.ink.value.toLong()
    val surface = spec.card.value.toLong()
    val surfaceVariant = spec.inkRaised.value.toLong()
    val surfaceContainerLow = spec.raisedHigh.value.toLong()
    val textPrimary = spec.textHi.value.toLong()
    val textSecondary = spec.textLo.value.toLong()
    val danger = spec.down.value.toLong()
    val outline = spec.outline.value.toLong()
    val outlineVariant = spec.line.value.toLong()

    /** The pack's corner scale (xs, small, medium, large, xl) as Material's shapes. */
    val shapes = spec.bubbles.let { Shapes(it.topStartShape, it.topEndShape, it.bottomEndShape, it.bottomStartShape, it.fullShape) }

    companion object {
        @JvmStatic fun current() = AppTheme(ThemeManager.current())
    }
}
