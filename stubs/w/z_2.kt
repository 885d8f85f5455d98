// Stands in for androidx.compose.foundation.lazy.LazyListState (w.z_2): holds the real list state.
package w

import androidx.compose.foundation.lazy.LazyListState

class z_2(@JvmField val real: LazyListState)
