// Stands in for androidx.compose.ui.text.font.FontFamily under the invented name font.TypeFamily,
// boxing the real one; every M0.r_2 is one.
package font

import androidx.compose.ui.text.font.FontFamily

abstract class TypeFamily(@JvmField val real: FontFamily)
