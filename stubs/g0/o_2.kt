// Stands in for androidx.compose.ui.geometry.Size (g0.o_2): boxed value `a` and the packed-value getters.
package g0

import androidx.compose.ui.geometry.Size

class o_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic fun b(packed: Long): Float = Size(packed).height
        @JvmStatic fun d(packed: Long): Float = Size(packed).width
        @JvmStatic fun e(packed: Long): Boolean = Size(packed).isEmpty()
    }
}
