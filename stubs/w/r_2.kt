// Stands in for androidx.compose.foundation.lazy.LazyListScope (w.r_2): a(...) is item(key) with minified content.
package w

import O.r_2 as Composer2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer

open class r_2(@JvmField val real: LazyListScope) {
    companion object {
        /** item(key) { content(scope, composer, 0) }; the mask only marks contentType as defaulted. W.b_2 is several function types at once, so its minified type is tried first. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun a(scope: r_2, key: Any?, content: Any, mask: Int) = scope.real.item(key) {
            (content as? p3.f_2 ?: content as Function3<Any?, Any?, Any?, Any?>).invoke(c_2(this), Composer2(currentComposer), 0)
        }
    }
}
