// Stands in for the ui-graphics top-level functions h0.j0_2: RectangleShape, Color(), lerp, Path().
package h0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp

object j0_2 {
    @JvmField val a: Shape = RectangleShape
    @JvmStatic fun c(argb: Int): Long = Color(argb).value.toLong()
    @JvmStatic fun d(argb: Long): Long = Color(argb).value.toLong()
    @JvmStatic fun p(a: Long, b: Long, t: Float): Long = lerp(A_2.color(a), A_2.color(b), t).value.toLong()
    @JvmStatic fun h(): j_2 = j_2(Path())
}
