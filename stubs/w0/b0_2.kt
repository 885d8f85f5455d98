// Stands in for LayoutCoordinatesKt (w0.b0_2): h is positionInRoot, as a packed Offset.
package w0

import androidx.compose.ui.layout.positionInRoot

object b0_2 {
    @JvmStatic fun h(c: v_2): Long = c.real.positionInRoot().packedValue
}
