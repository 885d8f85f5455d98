package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtItem

/** Maps a list index to the key of the shelf item at that index. */
internal class ItemShelfKeyLambda(
    private val key: (YtItem) -> Any,
    private val items: List<YtItem>,
) : (Int) -> Any {
    /**
     * items[i] throws for an index outside the list, and keys must be unique across items.
     */
    override fun invoke(i: Int): Any = key.invoke(items[i])
}
