// Stands in for androidx.compose.ui.layout.LayoutCoordinates (w0.v_2): holds the real coordinates; i() the parent's,
// l() localPositionOf (packed offset), M() the packed size.
package w0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class v_2(@JvmField val real: LayoutCoordinates) {
    fun i(): v_2? = real.parentLayoutCoordinates?.let { v_2(it) }
    fun l(source: v_2, relativeToSource: Long): Long = real.localPositionOf(source.real, Offset(relativeToSource)).packedValue
    fun M(): Long = real.size.run { (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL) }
}
