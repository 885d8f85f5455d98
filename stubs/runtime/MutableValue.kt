// Stands in for androidx.compose.runtime.MutableState under the invented name runtime.MutableValue.
package runtime

import androidx.compose.runtime.MutableState

interface MutableValue : MutableState<Any?> {
    class Box(real: MutableState<Any?>) : MutableValue, MutableState<Any?> by real
}
