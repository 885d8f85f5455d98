// Stands in for the merged kotlinx-coroutines statics A3.B_2: u is launch, E withTimeoutOrNull. The
// blocks are suspend lambdas on the minified scope (A3.y_2), so each gets the real scope wrapped.
package A3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object B_2 {
    @Suppress("UNCHECKED_CAST")
    private suspend fun CoroutineScope.run(block: Function2<*, *, *>): Any? =
        suspendCoroutineUninterceptedOrReturn { c -> (block as Function2<Any?, Any?, Any?>).invoke(this as? y_2 ?: y_2.Box(this), c) }

    /** scope.launch(block), context and start left at their defaults. */
    @JvmStatic
    fun u(scope: CoroutineScope, context: Any?, start: Any?, block: Function2<*, *, *>, mask: Int): Job =
        scope.launch { run(block) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun E(timeMillis: Long, block: Function2<*, *, *>, continuation: Continuation<*>): Any? =
        (suspend { withTimeoutOrNull(timeMillis) { run(block) } })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
