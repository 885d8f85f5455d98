// Stands in for androidx.compose.ui.graphics.AndroidPath (h0.j_2): c is cubicTo, e lineTo, and `a` the
// platform path, whose moveTo and close reach the same (Skia) path here.
package h0

import androidx.compose.ui.graphics.Path

class j_2(@JvmField val real: Path) {
    @JvmField val a: android.graphics.Path = object : android.graphics.Path() {
        override fun moveTo(x: Float, y: Float) = real.moveTo(x, y)
        override fun close() = real.close()
    }

    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = real.cubicTo(x1, y1, x2, y2, x3, y3)
    fun e(x: Float, y: Float) = real.lineTo(x, y)
}
