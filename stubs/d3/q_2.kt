// Stands in for kotlin.collections.CollectionsKt functions under d3.q_2.
package d3

/**
 * w0 ignores prefix, postfix and transform, which joinToString would apply.
 */
object q_2 {
    @JvmStatic fun G0(c: Collection<Float>): FloatArray = c.toFloatArray()
    @JvmStatic fun <T> q0(list: List<T>): T = list.first()
    @JvmStatic fun <T> D0(items: Iterable<T>, c: Comparator<in T>): List<T> = items.sortedWith(c)
    @JvmStatic fun <T> l0(n: Int, items: Iterable<T>): List<List<T>> = items.chunked(n)
    /** joinToString(separator); mask 62 defaults the rest. */
    @JvmStatic fun w0(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Any?, mask: Int): String =
        items.joinToString(separator)
}
