package `fun`.harshit.studymedia.ui

/**
 * Maps a list index to the key of the item at that index.
 */
class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * value must be a valid index into items, or this throws.
     */
    override fun invoke(value: Int): Any? {
        return key.invoke(items[value])
    }
}
