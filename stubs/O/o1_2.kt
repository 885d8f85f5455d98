// Stands in for androidx.compose.runtime.State (O.o1_2): the real interface, plus a wrapper for real states.
package O

import androidx.compose.runtime.State

interface o1_2<T> : State<T> {
    class Box<T>(real: State<T>) : o1_2<T>, State<T> by real
}
