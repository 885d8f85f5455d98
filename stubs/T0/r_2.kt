// Stands in for androidx.compose.ui.unit.LayoutDirection (T0.r_2): the real constants.
package T0

import androidx.compose.ui.unit.LayoutDirection

object r_2 {
    @JvmField val Rtl = LayoutDirection.Rtl
}
