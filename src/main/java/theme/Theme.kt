package theme

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.min

// A rounded rectangle whose corners ease into the sides (a "squircle"): each curve starts
// smoothing percent further along the side than a circular corner of the same radius would.
class ContinuousShape(private val corner: Dp, private val smoothing: Int = 14) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val w = size.width
        val h = size.height
        val half = min(w, h) / 2f
        val r = min(with(density) { corner.toPx() }, half)
        val reach = min(r * (1f + smoothing / 100f), half)
        val k = r * 0.55f
        val path = Path().apply {
            moveTo(reach, 0f)
            lineTo(w - reach, 0f)
            cubicTo(w - reach + k, 0f, w, reach - k, w, reach)
            lineTo(w, h - reach)
            cubicTo(w, h - reach + k, w - reach + k, h, w - reach, h)
            lineTo(reach, h)
            cubicTo(reach - k, h, 0f, h - reach + k, 0f, h - reach)
            lineTo(0f, reach)
            cubicTo(0f, reach - k, reach - k, 0f, reach, 0f)
            close()
        }
        return Outline.Generic(path)
    }
}
