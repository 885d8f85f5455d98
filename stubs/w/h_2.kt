// Stands in for LazyListIntervalContent (w.h_2): C(...) is items(count, key, contentType) with minified content.
package w

import O.r_2 as Composer2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

class h_2(real: LazyListScope) : r_2(real) {
    @Suppress("UNCHECKED_CAST")
    fun C(count: Int, key: p3.c_2?, contentType: p3.c_2, itemContent: Any) =
        real.items(count, key?.let { k -> { i: Int -> k.invoke(i)!! } }, { i -> contentType.invoke(i) }) { i ->
            (itemContent as? p3.g_2 ?: itemContent as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(c_2(this), i, Composer2(currentComposer), 0)
        }
}
