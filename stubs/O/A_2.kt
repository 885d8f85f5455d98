// Stands in for CompositionScopedCoroutineScopeCanceller (O.A_2): `h` is the composition's scope,
// cancelled when the remembered holder leaves the composition.
package O

import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.cancel

class A_2(@JvmField val h: F3.c_2) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = h.cancel()
    override fun onAbandoned() = h.cancel()
}
