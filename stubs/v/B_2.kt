// Stands in for foundation-layout's ColumnScopeInstance (v.B_2; the library keeps it internal, so the
// adapter reaches it by its class name).
package v

import androidx.compose.foundation.layout.ColumnScope

object B_2 {
    @JvmField val a: ColumnScope =
        Class.forName("androidx.compose.foundation.layout.ColumnScopeInstance").getField("INSTANCE").get(null) as ColumnScope
}
