package app.ui

/** The theme in force as the kit's compiled pieces read it (AppTheme.current()): ThemeManager's pack, its type in force. */
class AppTheme private constructor(spec: ThemeSpec) {
    @JvmField val typography: ThemeTypography = spec.typography.inForce()
    @JvmField val textStyles: ThemeTypography = typography
    @JvmField val secondaryTextColor: Long = spec.textLo.value.toLong()

    companion object {
        @JvmStatic fun current() = AppTheme(ThemeManager.current())
    }
}
