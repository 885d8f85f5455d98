// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope (j0.f_2) and its outlined draw helpers.
package j0

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import h0.A_2

class f_2(@JvmField val real: DrawScope) {
    fun d(): Long = real.size.packedValue
    fun getLayoutDirection(): androidx.compose.ui.unit.LayoutDirection = real.layoutDirection
    fun w(dp: Float): Float = with(real) { androidx.compose.ui.unit.Dp(dp).toPx() }

    /**
     * Unlike DrawScope, which honours them, e0 draws only its brush and drops alpha, style, blend
     * mode, topLeft and size, and s0 ignores style, so a Stroke still comes out filled.
     */
    companion object {
        /** drawRect(color) over the whole scope. */
        @JvmStatic fun a0(unused: Float, mask: Int, color: Long, unused2: Long, scope: f_2) =
            scope.real.drawRect(A_2.color(color))

        /** drawRect(brush) over the whole scope. */
        @JvmStatic fun e0(scope: f_2, brush: Brush, topLeft: Long, size: Long, alpha: Float, style: Any?, blend: Int, mask: Int) =
            scope.real.drawRect(brush)

        @JvmStatic fun k(scope: f_2, color: Long, start: Long, end: Long, strokeWidth: Float) =
            scope.real.drawLine(A_2.color(color), Offset(start), Offset(end), strokeWidth)

        /** drawRoundRect; mask bit 1 defaults topLeft, bit 2 defaults size. */
        @JvmStatic fun s0(scope: f_2, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?, mask: Int) {
            val s = scope.real
            val tl = if (mask and 2 != 0) Offset.Zero else Offset(topLeft)
            val sz = if (mask and 4 != 0) Size(s.size.width - tl.x, s.size.height - tl.y) else Size(size)
            s.drawRoundRect(A_2.color(color), tl, sz, CornerRadius(cornerRadius))
        }
    }
}
