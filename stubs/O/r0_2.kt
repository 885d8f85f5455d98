// Stands in for SnapshotMutableIntStateImpl (O.r0_2): k()/l() read and write the real int state.
package O

import androidx.compose.runtime.MutableIntState

class r0_2(real: MutableIntState) : MutableIntState by real {
    fun k(): Int = intValue
    fun l(value: Int) { intValue = value }
}
