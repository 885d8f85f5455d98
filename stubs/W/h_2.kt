// Stands in for ComposableLambdaKt (W.h_2): rememberComposableLambda over the minified lambda type.
package W

import O.n_2
import O.r_2

object h_2 {
    @JvmStatic fun c(key: Int, block: Any, composer: n_2): b_2 {
        val r = composer as r_2
        val v = r.N()
        if (v is b_2) { v.update(block); return v }
        return b_2(key, block, true).also { r.i0(it) }
    }
}
