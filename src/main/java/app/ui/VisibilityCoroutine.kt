package app.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class VisibilityCoroutine(val source: c3.i_2?, val item: p.c_2, val state: p.c_2, val visibleState: androidx.compose.runtime.MutableState<Boolean>) : suspend (A3.y_2) -> Unit {

  override suspend fun invoke(scope: A3.y_2) {
    // A null source does nothing and leaves visibleState unchanged.
    val value = source ?: return
    if (visibleState.value as Boolean) {
      // Already shown: animate both values, the first one in its own coroutine.
      A3.B_2.u(scope, null, null, AnimateValueCoroutine(item, value) as Function2<Any?, Any?, Any?>, 3)
      val spec = MotionDefaults.spec()
      suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
        p.c_2.c(state, value.i, spec, null, continuation, 12)
      }
      return
    }
    // Not shown yet: jump to the target values, then mark as shown.
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      item.e(continuation, value.h)
    }
    val second = value.i
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      state.e(continuation, second)
    }
    // This is set only after both values are snapped, so later runs animate instead of jumping.
    visibleState.value = true
  }
}
