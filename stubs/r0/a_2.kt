// Stands in for androidx.compose.ui.input.nestedscroll.NestedScrollConnection (r0.a_2): W is onPostScroll on packed offsets.
package r0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

interface a_2 : NestedScrollConnection {
    fun W(consumed: Long, available: Long, source: Int): Long

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(W(consumed.packedValue, available.packedValue, if (source == NestedScrollSource.UserInput) 1 else 2))
}
