// Stands in for RecomposeScopeImpl (O.H0_2): the scope endRestartGroup returns. The minified code sets
// its block `d` after the group ends; a recomposition runs whatever `d` holds then, with the minified composer.
package O

import androidx.compose.runtime.ScopeUpdateScope

class H0_2(real: ScopeUpdateScope) {
    @JvmField var d: p3.e_2? = null

    init {
        real.updateScope { c, changed -> d?.invoke(r_2(c), changed) }
    }

    fun d(block: p3.e_2) { d = block }
}
