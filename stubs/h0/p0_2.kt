// Stands in for androidx.compose.ui.graphics.Shape (h0.p0_2): a real Shape whose outline comes from the
// minified createOutline, l(packed size, layout direction, density).
package h0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packFloats

interface p0_2 : Shape {
    fun l(size: Long, layoutDirection: T0.r_2, density: T0.c_2): Z_2

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        l(packFloats(size.width, size.height), T0.r_2, T0.c_2(density)).real
}
