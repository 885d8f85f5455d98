// Stands in for androidx.compose.ui.text.font.FontFamily (M0.r_2), boxing the real one.
package M0

import androidx.compose.ui.text.font.FontFamily

open class r_2(real: FontFamily) : font.TypeFamily(real)
