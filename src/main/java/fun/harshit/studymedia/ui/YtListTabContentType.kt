/*
 * Turns a per-item content-type function into a lookup by index over items.
 */
package `fun`.harshit.studymedia.ui

class YtListTabContentType(
    val contentType: (Any?) -> Any?,
    val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
