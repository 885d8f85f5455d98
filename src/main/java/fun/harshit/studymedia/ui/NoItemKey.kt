/*
 * Key function that returns null for every item, whatever is passed.
 */
package `fun`.harshit.studymedia.ui

object NoItemKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
