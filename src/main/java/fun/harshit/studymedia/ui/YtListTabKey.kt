/*
 * Turns a per-item key function into a key lookup by index over items.
 */
package `fun`.harshit.studymedia.ui

class YtListTabKey(
    val key: (Any?) -> Any?,
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
