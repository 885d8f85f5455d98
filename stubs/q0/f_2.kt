// Stands in for the merged statics q0.f_2: j is kotlin.comparisons' compareValues, s is Int.sp.
package q0

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object f_2 {
    @JvmStatic fun <T : Comparable<*>> j(a: T?, b: T?): Int = compareValues(a, b)
    @JvmStatic fun s(value: Int): TextUnit = value.sp
}
