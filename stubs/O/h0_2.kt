// Stands in for androidx.compose.runtime.MutableFloatState (O.h0_2).
package O

import androidx.compose.runtime.MutableFloatState

interface h0_2 : MutableFloatState
