/*
 * Suspends on handler.holder.a with an L.k1_2 made from 3, label, key and false, and returns
 * whatever result that call resumes with.
 */
package app.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class FetchCoroutine(val handler: CoroutineActionHandler, val label: String, val key: String) : suspend (A3.y_2) -> Any? {
  override suspend fun invoke(scope: A3.y_2): Any? {
    val repository = handler.holder
    return suspendCoroutineUninterceptedOrReturn { continuation ->
      repository.a(L.k1_2(3, label, key, false), continuation)
    }
  }
}
