// Stands in for androidx.compose.runtime.MutableIntState (O.i0_2): the real interface, plus a wrapper for real states.
package O

import androidx.compose.runtime.MutableIntState

interface i0_2 : MutableIntState {
    class Box(real: MutableIntState) : i0_2, MutableIntState by real
}
