// Stands in for androidx.compose.ui.unit.Dp in its boxed form (T0.g_2); `h` is the value.
package T0

class g_2(@JvmField val h: Float) {
    override fun equals(other: Any?) = other is g_2 && other.h == h
    override fun hashCode() = h.hashCode()

    companion object {
        @JvmStatic fun a(x: Float, y: Float): Boolean = x == y
    }
}
