// Stands in for androidx.compose.ui.text.TextStyle under the invented name text.TextAppearance, holding the real
// one. The constructor is the compiled defaulted one: colour (0: unspecified), size, weight, family, feature
// settings, letter spacing, an unused slot, line height (units packed) and the default mask.
package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import units.TextUnits

class TextAppearance(
    color: Long,
    fontSize: Long,
    fontWeight: font.Weight?,
    fontFamily: font.TypeFamily?,
    fontFeatureSettings: String?,
    letterSpacing: Long,
    unused: Int,
    lineHeight: Long,
    mask: Int,
) {
    @JvmField val real = TextStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontSize = TextUnits.unpack(fontSize),
        fontWeight = fontWeight?.real,
        fontFamily = fontFamily?.real,
        fontFeatureSettings = fontFeatureSettings,
        letterSpacing = TextUnits.unpack(letterSpacing),
        lineHeight = TextUnits.unpack(lineHeight),
    )
}
