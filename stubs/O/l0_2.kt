// Stands in for androidx.compose.runtime.MutableState (O.l0_2): the real interface, plus a wrapper for real states.
package O

import androidx.compose.runtime.MutableState

interface l0_2<T> : MutableState<T>, o1_2<T> {
    class Box<T>(real: MutableState<T>) : l0_2<T>, MutableState<T> by real
}
