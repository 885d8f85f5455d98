// Stands in for androidx.compose.ui.text.style.TextAlign in its boxed form (S0.w_2); `a` is the value.
package S0

import androidx.compose.ui.text.style.TextAlign

class w_2(@JvmField val a: Int) {
    fun real(): TextAlign = when (a) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        6 -> TextAlign.End
        else -> TextAlign.Start
    }
}
