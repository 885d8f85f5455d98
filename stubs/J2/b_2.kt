// Stands in for the merged statics class J2.b_2; only `M`, kotlin's lazy(), is called.
package J2

object b_2 {
    @JvmStatic fun M(initializer: p3.a_2): c3.p_2 = object : c3.p_2, Lazy<Any?> by lazy(initializer) {}
}
