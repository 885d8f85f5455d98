// Stands in for androidx.compose.ui.text.TextStyle (H0.U_2), boxing the real one; a is TextStyle.copy with the
// font size (mask bit 1) and line height (bit 17) given where their bits are clear (the other arguments fill
// slots R8 left at their defaults).
package H0

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit

class U_2(@JvmField val real: TextStyle) {
    companion object {
        @JvmStatic fun a(
            style: TextStyle, l1: Long, fontSize: TextUnit, o1: Any?, o2: Any?, l2: Long, lineHeight: TextUnit, o3: Any?,
            o4: Any?, mask: Int,
        ): TextStyle = style.copy(
            fontSize = if (mask and (1 shl 1) == 0) fontSize else style.fontSize,
            lineHeight = if (mask and (1 shl 17) == 0) lineHeight else style.lineHeight,
        )
    }
}
