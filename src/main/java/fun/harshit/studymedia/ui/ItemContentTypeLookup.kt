package `fun`.harshit.studymedia.ui

/**
 * Maps a list index to the content type of the item at that index.
 */
class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    /**
     * value must be a valid index into items, or this throws.
     */
    override fun invoke(value: Int): Any? {
        return contentType.invoke(items[value])
    }
}
