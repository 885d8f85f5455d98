/*
 * Suspends until p.c_2.c, called with the stored animatable, targetValue, the
 * AnimationSpecs.floatSpec spec, null and 12, resumes the continuation or returns.
 */
package app.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AnimateFloatCoroutine(val animatable: p.c_2, val targetValue: Float) : suspend (A3.y_2) -> Unit {
  override suspend fun invoke(scope: A3.y_2) {
    val value = targetValue
    val spec = AnimationSpecs.floatSpec()
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      p.c_2.c(animatable, value, spec, null, continuation, 12)
    }
  }
}
