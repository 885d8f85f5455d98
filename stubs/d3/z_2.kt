// Stands in for kotlin.collections.EmptyList (d3.z_2): `h` is the empty list.
package d3

object z_2 {
    @JvmField val h: List<Any?> = emptyList()
}
