/*
 * A key function that returns null for every item, whatever is passed.
 */
package `fun`.harshit.studymedia.ui

object ShortsKeyDefault : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
