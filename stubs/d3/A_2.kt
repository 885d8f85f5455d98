// Stands in for kotlin.collections.EmptyMap (d3.A_2): `h` is the empty map.
package d3

object A_2 {
    @JvmField val h: Map<Any?, Any?> = emptyMap()
}
