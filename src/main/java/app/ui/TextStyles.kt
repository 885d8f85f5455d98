package app.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text styles scaled by [scale]; when [useThemeTypography] is set, most styles come from the
 * lazily built theme typography instead.
 */
class TextStyles(
    displayFont: FontFamily?,
    bodyFont: FontFamily?,
    labelFont: FontFamily?,
    numericFont: FontFamily?,
    tabularFont: FontFamily?,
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
    val displayStyle: TextStyle =
        if (useThemeTypography) {
            themeTypography().display
        } else {
            // Size and line height are scaled by the same factor, so their ratio holds: 28/34 at
            // scale 1.5 becomes 42/51.
            TextStyle(fontSize = scaledSp(28), fontWeight = FontWeight.Bold, fontFamily = displayFont, lineHeight = scaledSp(34))
        }

    @JvmField
    val headlineStyle: TextStyle =
        if (useThemeTypography) {
            themeTypography().headline
        } else {
            TextStyle(fontSize = scaledSp(20), fontWeight = FontWeight.SemiBold, fontFamily = displayFont, lineHeight = scaledSp(26))
        }

    @JvmField
    val titleStyle: TextStyle =
        if (useThemeTypography) {
            themeTypography().title
        } else {
            TextStyle(fontSize = scaledSp(16), fontWeight = FontWeight.SemiBold, fontFamily = displayFont, lineHeight = scaledSp(22))
        }

    @JvmField
    val bodyStyle: TextStyle =
        if (useThemeTypography) {
            themeTypography().body
        } else {
            TextStyle(fontSize = scaledSp(14), fontFamily = bodyFont, lineHeight = scaledSp(20))
        }

    @JvmField
    val captionStyle: TextStyle =
        if (useThemeTypography) {
            themeTypography().caption
        } else {
            TextStyle(fontSize = scaledSp(12), fontFamily = bodyFont, lineHeight = scaledSp(16))
        }

    @JvmField
    val labelStyle: TextStyle =
        if (useThemeTypography) {
            // This throws if the theme typography has no style named "label".
            themeTypography().byName("label")!!
        } else {
            TextStyle(fontSize = scaledSp(13), fontWeight = FontWeight.SemiBold, fontFamily = labelFont, lineHeight = scaledSp(18))
        }

    @JvmField
    val smallLabelStyle: TextStyle =
        if (useThemeTypography) {
            themeTypography().smallLabel
        } else {
            TextStyle(fontSize = scaledSp(11), fontFamily = labelFont, lineHeight = scaledSp(14))
        }

    init {
        TextStyle(fontSize = scaledSp(10), fontFamily = numericFont, lineHeight = scaledSp(12))
    }

    @JvmField
    val buttonStyle: TextStyle =
        if (useThemeTypography) {
            // This throws if the theme typography has no style named "button".
            themeTypography().byName("button")!!
        } else {
            TextStyle(fontSize = scaledSp(14), fontWeight = FontWeight.SemiBold, fontFamily = labelFont, lineHeight = scaledSp(18))
        }

    /**
     * These two styles ignore useThemeTypography and always use the scaled sizes.
     */
    @JvmField
    val defaultStyle: TextStyle = TextStyle(fontSize = scaledSp(16), lineHeight = scaledSp(22))

    @JvmField
    val largeNumberStyle: TextStyle = TextStyle(fontSize = scaledSp(40), lineHeight = scaledSp(48))

    init {
        TextStyle(fontSize = scaledSp(28), fontWeight = FontWeight.Bold, fontFamily = numericFont, fontFeatureSettings = "tnum", lineHeight = scaledSp(34))
    }

    @JvmField
    val tabularNumberStyle: TextStyle = TextStyle(fontFamily = tabularFont, fontFeatureSettings = "tnum")

    fun themeTypography(): ThemeTypography = typography.value

    /** The styles in force (the theme typography's under clarity, else the classic ones) as a ThemeTypography. */
    fun inForce() = ThemeTypography(
        displayStyle, headlineStyle, titleStyle, bodyStyle, captionStyle, smallLabelStyle, mapOf("label" to labelStyle, "button" to buttonStyle),
    )

    /** The caption style, under the name compiled content reads. */
    val caption: TextStyle get() = captionStyle

    /** The body and caption styles, under the names the Java lambdas read. */
    @JvmField val textStyle: TextStyle = bodyStyle
    @JvmField val subtitleStyle: TextStyle = captionStyle

    companion object {
        /** The theme in force, whose typography is these styles. */
        @JvmStatic fun current(): ThemeSpec = ThemeManager.current()
    }

    /** [size] times [scale], in sp. */
    fun scaledSp(size: Int): TextUnit = (size * scale).sp
}

/** The type scale of "clarity" theme packs: its styles by role, and the label and button styles by name. */
class ThemeTypography(
    val display: TextStyle,
    val headline: TextStyle,
    val title: TextStyle,
    val body: TextStyle,
    val caption: TextStyle,
    val smallLabel: TextStyle,
    private val named: Map<String, TextStyle>,
) {
    /** The body, caption and small-label styles under the names the text slots read (TextContent). */
    @JvmField val primaryText = body
    @JvmField val secondaryText = caption
    @JvmField val tertiaryText = smallLabel
    val label: TextStyle get() = named.getValue("label")

    /** The caption and small-label styles under Material's role names (the theme starter reads them). */
    val bodySmall: TextStyle get() = caption
    val labelSmall: TextStyle get() = smallLabel

    fun byName(name: String): TextStyle? = named[name]
}

/** Builds the [ThemeTypography] of [TextStyles.typography] from the pack's fonts at [scale]. */
class ThemeTypographyFactory(
    private val displayFont: FontFamily?,
    private val bodyFont: FontFamily?,
    private val labelFont: FontFamily?,
    private val numericFont: FontFamily?,
    private val scale: Float,
) : () -> ThemeTypography {
    private fun style(size: Int, line: Int, weight: FontWeight?, font: FontFamily?) =
        TextStyle(fontSize = (size * scale).sp, fontWeight = weight, fontFamily = font, lineHeight = (line * scale).sp)

    override fun invoke() = ThemeTypography(
        display = style(30, 36, FontWeight.Bold, displayFont),
        headline = style(22, 28, FontWeight.SemiBold, displayFont),
        title = style(17, 22, FontWeight.SemiBold, displayFont),
        body = style(15, 20, null, bodyFont),
        caption = style(12, 16, null, bodyFont),
        smallLabel = style(11, 14, FontWeight.Medium, labelFont),
        named = mapOf(
            "label" to style(13, 18, FontWeight.Medium, labelFont),
            "button" to style(15, 20, FontWeight.SemiBold, labelFont),
            "number" to style(15, 20, null, numericFont).copy(fontFeatureSettings = "tnum"),
        ),
    )
}
