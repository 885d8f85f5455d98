// Stands in for kotlin.ranges.RangesKt (g0.j_2): coerceAtLeast, coerceAtMost and coerceIn.
package g0

object j_2 {
    @JvmStatic fun k(v: Float, min: Float): Float = v.coerceAtLeast(min)
    @JvmStatic fun m(v: Float, max: Float): Float = v.coerceAtMost(max)
    @JvmStatic fun p(v: Float, min: Float, max: Float): Float = v.coerceIn(min, max)
    @JvmStatic fun q(v: Int, min: Int, max: Int): Int = v.coerceIn(min, max)
}
