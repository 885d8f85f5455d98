// Stands in for androidx.compose.material3.SnackbarHostState (L.m1_2): `real` is the host state, `b` its
// current snackbar (as L.j1_2), a() is showSnackbar on the caller's continuation.
package L

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarVisuals
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class m1_2 {
    @JvmField val real = SnackbarHostState()

    @JvmField val b = object : O.o1_2<Any?> {
        override val value: Any? get() = real.currentSnackbarData?.let { j1_2(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun a(visuals: SnackbarVisuals, continuation: Continuation<*>): Any? =
        (suspend { real.showSnackbar(visuals) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
