/*
 * Handler that takes a position and duration and does nothing.
 */
package `fun`.harshit.studymedia.ui

internal object YtPlayerScreenTickNoOp : (Float, Float) -> Unit {

    override fun invoke(position: Float, duration: Float) {}

}
