// Stands in for androidx.compose.ui.graphics.Color in its boxed form (h0.A_2), with its static helpers.
package h0

import androidx.compose.ui.graphics.Color

class A_2(@JvmField val a: Long) {
    companion object Companion {
        @JvmField val b: Long = Color.Black.value.toLong()
        @JvmField val c: Long = Color.White.value.toLong()
        @JvmField val f: Long = Color.Transparent.value.toLong()
        @JvmField val g: Long = Color.Unspecified.value.toLong()

        /** color.copy(alpha = alpha) */
        @JvmStatic fun b(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()
        @JvmStatic fun c(x: Long, y: Long): Boolean = color(x) == color(y)

        @JvmStatic fun color(packed: Long): Color = Color(packed.toULong())
    }
}
