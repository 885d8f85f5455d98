// Stands in for androidx.compose.foundation.lazy.LazyItemScope (w.c_2): holds the real item scope.
package w

import androidx.compose.foundation.lazy.LazyItemScope

class c_2(@JvmField val real: LazyItemScope)
