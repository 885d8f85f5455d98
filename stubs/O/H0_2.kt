// Stands in for RecomposeScopeImpl (O.H0_2): the scope endRestartGroup returns, re-running a minified body.
package O

import androidx.compose.runtime.ScopeUpdateScope

class H0_2(private val real: ScopeUpdateScope) {
    fun d(block: p3.e_2) = real.updateScope { c, changed -> block.invoke(r_2(c), changed) }
}
