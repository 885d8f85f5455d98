// Stands in for androidx.compose.ui.unit.IntSize in its boxed form (T0.q_2); `a` is the packed value.
package T0

class q_2(@JvmField val a: Long)
