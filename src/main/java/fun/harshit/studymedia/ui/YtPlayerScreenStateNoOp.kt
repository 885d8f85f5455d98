/*
 * Handler that takes a player state code and does nothing.
 */
package `fun`.harshit.studymedia.ui

internal object YtPlayerScreenStateNoOp : (Int) -> Unit {

    override fun invoke(state: Int) {}

}
