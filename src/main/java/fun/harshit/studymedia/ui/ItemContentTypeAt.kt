/*
 * Turns a content-type function that works on items into one that works on indexes of a fixed
 * list.
 */
package `fun`.harshit.studymedia.ui

class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override operator fun invoke(i: Int): Any? = contentType(items[i])
}
