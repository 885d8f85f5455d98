// Stands in for kotlin.coroutines.Continuation (g3.d_2): a real Continuation, with a wrapper for real ones.
package g3

import kotlin.coroutines.Continuation

interface d_2 : Continuation<Any?> {
    class Box(real: Continuation<Any?>) : d_2, Continuation<Any?> by real

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun wrap(c: Continuation<*>): d_2 = c as? d_2 ?: Box(c as Continuation<Any?>)
    }
}
