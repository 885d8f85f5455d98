// Stands in for androidx.compose.ui.graphics.Shape (h0.p0_2): a real Shape whose outline comes from the
// minified createOutline, l(packed size, layout direction, density); `wrap` shows a real Shape under this name.
package h0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

interface p0_2 : Shape {
    fun l(size: Long, layoutDirection: T0.r_2, density: T0.c_2): Z_2

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        l(packFloats(size.width, size.height), T0.r_2, T0.c_2(density)).real

    companion object {
        fun wrap(shape: Shape): p0_2 = shape as? p0_2 ?: Wrap(shape)
    }

    private data class Wrap(val real: Shape) : p0_2 {
        override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density) =
            real.createOutline(size, layoutDirection, density)

        override fun l(size: Long, layoutDirection: T0.r_2, density: T0.c_2): Z_2 =
            object : Z_2(real.createOutline(Size(unpackFloat1(size), unpackFloat2(size)), LayoutDirection.Ltr, density.real)) {}
    }
}
