// Stands in for androidx.compose.foundation.layout.ColumnScope (v.A_2): holds the real scope.
package v

import androidx.compose.foundation.layout.ColumnScope

class A_2(@JvmField val real: ColumnScope)
