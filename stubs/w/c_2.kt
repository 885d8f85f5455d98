// Stands in for androidx.compose.foundation.lazy.LazyItemScope (w.c_2): holds the real item scope.
package w

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class c_2(@JvmField val real: LazyItemScope) {
    /** Item content in the minified form (scope, composer, changed) that runs a real composable [body]. */
    class Content(private val body: @Composable LazyItemScope.() -> Unit) : p3.f_2 {
        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
            o.S_2.run(p2 as O.n_2) { body((p1 as c_2).real) }
            return c3.F_2.a
        }
    }
}
