// Stands in for kotlin.collections.CollectionsKt.collectionSizeOrDefault (d3.s_2).
package d3

object s_2 {
    @JvmStatic fun g0(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
