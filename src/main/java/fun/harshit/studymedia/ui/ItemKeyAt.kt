/*
 * Looks up the item at an index, then applies the key function to it.
 */
package `fun`.harshit.studymedia.ui

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(i: Int): Any? = key(items[i])
}
