/*
 * Item-key function that returns null for every item it receives.
 */
package `fun`.harshit.studymedia.ui

object NullItemKey : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
