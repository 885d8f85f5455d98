// Stands in for androidx.compose.ui.geometry.Offset in its boxed form (g0.f_2); `a` is the packed value.
package g0

import androidx.compose.ui.geometry.Offset

class f_2(@JvmField val a: Long) {
    companion object Companion {
        @JvmStatic fun d(packed: Long): Float = Offset(packed).x
        @JvmStatic fun e(packed: Long): Float = Offset(packed).y
    }
}
