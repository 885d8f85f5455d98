// Stands in for androidx.compose.animation.core.Animatable (p.c_2): d() is its current value, c the
// defaulted animateTo, e snapTo; the suspending ones run on the caller's continuation.
package p

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class c_2(@JvmField val real: Animatable<Any?, *>) {
    fun d(): Any? = real.value

    @Suppress("UNCHECKED_CAST")
    fun e(continuation: Continuation<*>, target: Any?): Any? =
        (suspend { real.snapTo(target) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    companion object {
        /** animateTo(target, spec) with the initial velocity and the per-frame block left at their defaults. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun c(animatable: c_2, target: Any?, spec: AnimationSpec<*>, initialVelocity: Any?, continuation: Continuation<*>, mask: Int): Any? =
            (suspend { animatable.real.animateTo(target, spec as AnimationSpec<Any?>) })
                .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
