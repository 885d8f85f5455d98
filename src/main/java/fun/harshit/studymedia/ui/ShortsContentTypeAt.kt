/*
 * Adapts a per-item content-type function into a lookup by list index.
 */
package `fun`.harshit.studymedia.ui

class ShortsContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType(items[i])
}
