// Stands in for androidx.compose.ui.text.font.FontListFontFamily (M0.u_2): FontFamily(fonts) over the boxed fonts.
package M0

import androidx.compose.ui.text.font.FontFamily

class u_2(fonts: List<*>) : r_2(FontFamily(fonts.map { (it as S_2).real }))
