// Stands in for kotlin.collections.MapsKt under an invented name (collections.MapUtils): toMap is mapOf(pairs).
package collections

object MapUtils {
    @JvmStatic fun toMap(entries: Array<core.IconEntry>): Map<Any?, Any?> = entries.associate { it.first to it.second }
}
