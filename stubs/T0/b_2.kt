// Stands in for androidx.compose.ui.unit.Constraints (T0.b_2): boxed value `a_3` and the packed-value helpers.
package T0

import androidx.compose.ui.unit.Constraints

class b_2(@JvmField val a_3: Long) {
    companion object {
        @JvmStatic fun h(c: Long): Int = Constraints(c).maxWidth
        @JvmStatic fun j(c: Long): Int = Constraints(c).minWidth
        @JvmStatic fun d(c: Long): Boolean = Constraints(c).hasBoundedWidth
        /** copy(minWidth, maxWidth); mask 12 keeps the heights. */
        @JvmStatic fun a(c: Long, minW: Int, maxW: Int, minH: Int, maxH: Int, mask: Int): Long {
            val k = Constraints(c)
            return k.copy(minW, maxW, if (mask and 4 != 0) k.minHeight else minH, if (mask and 8 != 0) k.maxHeight else maxH).packed()
        }

        private val unbox = Constraints::class.java.getMethod("unbox-impl")
        private fun Constraints.packed(): Long = unbox.invoke(this as Any) as Long
    }
}
