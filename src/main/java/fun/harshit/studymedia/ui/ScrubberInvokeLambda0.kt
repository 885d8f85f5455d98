/*
 * Turns a single tap on the scrubber track into a finished seek. The tap's x position is divided
 * by the track width, passed through clamp01 and given to the change callback, and then the finish
 * callback runs. Both callbacks are read from State when the tap happens, so the newest lambdas
 * are used.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import `fun`.harshit.studymedia.data.clamp01

/** Pointer input for the scrubber track: a tap seeks to the tapped fraction and finishes the seek. */
internal class ScrubberInvokeLambda0(
    private val enabled: Boolean,
    private val changeState: State<(Float) -> Unit>,
    private val finishState: State<() -> Unit>
) : suspend (PointerInputScope) -> Unit {

    private companion object {
        @JvmStatic
        private fun onTap(
            scope: PointerInputScope,
            changeState: State<(Float) -> Unit>,
            finishState: State<() -> Unit>,
            offset: Offset
        ) {
            // For example, a tap at x=150 on a 600-pixel-wide track gives 0.25 before clamp01.
            changeState.value.invoke((offset.x / scope.size.width).clamp01())
            finishState.value.invoke()
        }
    }

    override suspend fun invoke(scope: PointerInputScope) {
        // When disabled, no tap detection is installed and the block returns at once.
        if (enabled) {
            scope.detectTapGestures(onTap = { offset -> onTap(scope, changeState, finishState, offset) })
        }
    }
}
