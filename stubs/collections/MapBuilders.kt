// Stands in for kotlin.collections.MapsKt.mapOf(pairs) under an invented name (collections.MapBuilders).
package collections

object MapBuilders {
    @JvmStatic fun mapOf(entries: Array<lang.KeyValue>): Map<Any?, Any?> = entries.associate { it.first to it.second }
}
