// Stands in for RoundedCornerShapeKt (B.e_2): RoundedCornerShape(dp) and CircleShape.
package B

object e_2 {
    @JvmField val a: d_2 = c_2(50).let { d_2(it, it, it, it) }
    @JvmStatic fun a(dp: Float): d_2 = b_2(dp).let { d_2(it, it, it, it) }
}
