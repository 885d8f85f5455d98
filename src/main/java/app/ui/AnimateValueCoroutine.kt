/*
 * Suspends on p.c_2.c with the animatable, the h value read from initial when invoke runs, and
 * MotionDefaults.spec; the scope argument is never read.
 */
package app.ui

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AnimateValueCoroutine(val animatable: p.c_2, val initial: c3.i_2) : suspend (A3.y_2) -> Unit {
  override suspend fun invoke(scope: A3.y_2) {
    val current = initial.h
    val spec = MotionDefaults.spec()
    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
      p.c_2.c(animatable, current, spec, null, continuation, 12)
    }
  }
}
