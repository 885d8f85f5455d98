// Stands in for kotlin.Unit (c3.F_2): `a` is the one value the minified code returns.
package c3

class F_2 private constructor() {
    override fun toString() = "kotlin.Unit"

    companion object {
        @JvmField val a = F_2()
    }
}
