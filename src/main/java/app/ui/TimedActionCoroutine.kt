/*
 * Calls handler.holder.a directly when label is null; otherwise runs a FetchCoroutine through
 * A3.B_2.E and invokes onComplete only when the result is ActionPerformed.
 */
package app.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class TimedActionCoroutine(
  val label: String?,
  val handler: CoroutineActionHandler,
  val key: String,
  val onComplete: Function0<*>?,
) : suspend (A3.y_2) -> Unit {
  override suspend fun invoke(scope: A3.y_2) {
    val label = label
    // Without a label the request uses code 1 with key alone, has no time bound, and onComplete is
    // never called.
    if (label == null) {
      val repository = handler.holder
      suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        repository.a(L.k1_2(1, key, null, false), continuation)
      }
    } else {
      // Waits at most 5000 ms for the action result.
      val fetch = FetchCoroutine(handler, key, label)
      val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        A3.B_2.E(5000L, fetch as Function2<Any?, Any?, Any?>, continuation)
      }
      if (result == L.v1_2.ActionPerformed) {
        onComplete?.invoke()
      }
    }
  }
}
