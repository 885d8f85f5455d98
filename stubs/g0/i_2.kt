// Stands in for androidx.compose.ui.geometry.Rect (g0.i_2).
package g0

import androidx.compose.ui.geometry.Rect

class i_2(left: Float, top: Float, right: Float, bottom: Float) {
    @JvmField val real = Rect(left, top, right, bottom)
}
