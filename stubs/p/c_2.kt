// Stands in for androidx.compose.animation.core.Animatable (p.c_2): d() is its current value.
package p

import androidx.compose.animation.core.Animatable

class c_2(@JvmField val real: Animatable<Any?, *>) {
    fun d(): Any? = real.value
}
