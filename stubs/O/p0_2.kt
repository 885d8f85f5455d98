// Stands in for SnapshotMutableFloatStateImpl (O.p0_2): k()/l() read and write the real float state.
package O

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class p0_2(real: MutableFloatState) : h0_2, MutableFloatState by real {
    constructor(value: Float) : this(mutableFloatStateOf(value))
    fun k(): Float = floatValue
    fun l(value: Float) { floatValue = value }
}
