// Stands in for the compose-runtime effects statics under p.i_2: b is the inlined rememberCoroutineScope's
// "wrap the new scope in its canceller and remember it".
package p

import kotlinx.coroutines.CoroutineScope

object i_2 {
    @JvmStatic fun b(scope: CoroutineScope, composer: O.n_2): O.A_2 =
        O.A_2(scope as? F3.c_2 ?: F3.c_2.Box(scope)).also { (composer as O.r_2).i0(it) }
}
