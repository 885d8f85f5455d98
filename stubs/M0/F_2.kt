// Stands in for androidx.compose.ui.text.font.FontVariation.Setting (M0.F_2): each holds the real setting.
package M0

import androidx.compose.ui.text.font.FontVariation

abstract class F_2(@JvmField val real: FontVariation.Setting)
