// Stands in for androidx.compose.ui.unit.Density (T0.c_2): w(dp) is toPx.
package T0

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class c_2(@JvmField val real: Density) {
    fun w(dp: Float): Float = with(real) { Dp(dp).toPx() }
}
