package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtItem

/** Maps a list index to the content type of the shelf item at that index. */
internal class ItemShelfContentTypeLambda(
    private val contentType: (YtItem) -> Any?,
    private val items: List<YtItem>,
) : (Int) -> Any? {
    /**
     * items[i] throws for an index outside the list.
     */
    override fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
