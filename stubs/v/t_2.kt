// Stands in for androidx.compose.foundation.layout.BoxScope (v.t_2): holds the real scope.
package v

import androidx.compose.foundation.layout.BoxScope

class t_2(@JvmField val real: BoxScope)
