package app.ui

/**
 * Text styles scaled by [scale]; when [useThemeTypography] is set, most styles come from the
 * lazily built theme typography instead.
 */
class TextStyles(
    displayFont: M0.r_2,
    bodyFont: M0.r_2,
    labelFont: M0.r_2,
    numericFont: M0.r_2,
    tabularFont: M0.r_2,
    @JvmField val scale: Float,
    useThemeTypography: Boolean,
) {
    /**
     * This must stay declared above the styles: initializers run in declaration order, and
     * themeTypography() reads this field. The typography is built only on first access, so it is
     * never built if useThemeTypography is false and nothing else calls themeTypography().
     */
    @JvmField
    val typography: Lazy<ThemeTypography> =
        lazy(ThemeTypographyFactory(displayFont, bodyFont, labelFont, numericFont, scale))

    @JvmField
    val displayStyle: H0.U_2 =
        if (useThemeTypography) {
            themeTypography().display
        } else {
            // Size and line height are scaled by the same factor, so their ratio holds: 28/34 at
            // scale 1.5 becomes 42/51.
            H0.U_2(0L, scaledSp(28), M0.K_2.n, displayFont, null, 0L, 0, scaledSp(34), 16646105)
        }

    @JvmField
    val headlineStyle: H0.U_2 =
        if (useThemeTypography) {
            themeTypography().headline
        } else {
            H0.U_2(0L, scaledSp(20), M0.K_2.m, displayFont, null, 0L, 0, scaledSp(26), 16646105)
        }

    @JvmField
    val titleStyle: H0.U_2 =
        if (useThemeTypography) {
            themeTypography().title
        } else {
            H0.U_2(0L, scaledSp(16), M0.K_2.m, displayFont, null, 0L, 0, scaledSp(22), 16646105)
        }

    @JvmField
    val bodyStyle: H0.U_2 =
        if (useThemeTypography) {
            themeTypography().body
        } else {
            H0.U_2(0L, scaledSp(14), null, bodyFont, null, 0L, 0, scaledSp(20), 16646109)
        }

    @JvmField
    val captionStyle: H0.U_2 =
        if (useThemeTypography) {
            themeTypography().caption
        } else {
            H0.U_2(0L, scaledSp(12), null, bodyFont, null, 0L, 0, scaledSp(16), 16646109)
        }

    @JvmField
    val labelStyle: H0.U_2 =
        if (useThemeTypography) {
            // This throws if the theme typography has no style named "label".
            themeTypography().byName("label")!!
        } else {
            H0.U_2(0L, scaledSp(13), M0.K_2.m, labelFont, null, 0L, 0, scaledSp(18), 16646105)
        }

    @JvmField
    val smallLabelStyle: H0.U_2 =
        if (useThemeTypography) {
            themeTypography().smallLabel
        } else {
            H0.U_2(0L, scaledSp(11), null, labelFont, null, 0L, 0, scaledSp(14), 16646109)
        }

    init {
        H0.U_2(0L, scaledSp(10), null, numericFont, null, 0L, 0, scaledSp(12), 16646109)
    }

    @JvmField
    val buttonStyle: H0.U_2 =
        if (useThemeTypography) {
            // This throws if the theme typography has no style named "button".
            themeTypography().byName("button")!!
        } else {
            H0.U_2(0L, scaledSp(14), M0.K_2.m, labelFont, null, 0L, 0, scaledSp(18), 16646105)
        }

    /**
     * These two styles ignore useThemeTypography and always use the scaled sizes.
     */
    @JvmField
    val defaultStyle: H0.U_2 = H0.U_2(0L, scaledSp(16), null, null, null, 0L, 0, scaledSp(22), 16646141)

    @JvmField
    val largeNumberStyle: H0.U_2 = H0.U_2(0L, scaledSp(40), null, null, null, 0L, 0, scaledSp(48), 16646141)

    init {
        H0.U_2(0L, scaledSp(28), M0.K_2.n, numericFont, "tnum", 0L, 0, scaledSp(34), 16646041)
    }

    @JvmField
    val tabularNumberStyle: H0.U_2 = H0.U_2(0L, 0L, null, tabularFont, "tnum", 0L, 0, 0L, 16777119)

    fun themeTypography(): ThemeTypography = typography.value

    /** Packs [size] times [scale] as an sp text unit. */
    fun scaledSp(size: Int): Long = q0.f_2.C(size * scale, 4294967296L)
}
