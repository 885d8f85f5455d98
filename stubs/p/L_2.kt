// Stands in for InfiniteTransition's animation state (p.L_2): `k` is its value state, as animateFloat returns it.
package p

import androidx.compose.runtime.State

class L_2(@JvmField val k: State<Float>)
