/*
 * Maps horizontal drags on the scrubber track to continuous seeks. Drag start sets the shared
 * dragging flag and seeks to the touch point, and each move seeks again from the pointer's x
 * divided by the track width. End and cancel both clear the flag and call finish, so the flag is
 * true from start until one of them. Callbacks are read from State at each event.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import `fun`.harshit.studymedia.data.clamp01

/** Pointer input for the scrubber track: horizontal drags seek continuously and finish on release or cancel. */
internal class ScrubberInvokeLambda1(
    private val enabled: Boolean,
    private val draggingState: MutableState<Boolean>,
    private val changeState: State<(Float) -> Unit>,
    private val finishState: State<() -> Unit>
) : suspend (PointerInputScope) -> Unit {

    private companion object {
        @JvmStatic
        private fun onDragStart(
            scope: PointerInputScope,
            draggingState: MutableState<Boolean>,
            changeState: State<(Float) -> Unit>,
            offset: Offset
        ) {
            // The flag is set before the first seek, so it is already true when the change
            // callback runs.
            draggingState.value = true
            changeState.value.invoke((offset.x / scope.size.width).clamp01())
        }

        @JvmStatic
        private fun onDragChange(
            scope: PointerInputScope,
            changeState: State<(Float) -> Unit>,
            change: PointerInputChange,
            dragAmount: Float
        ) {
            // This uses the absolute pointer position and ignores dragAmount, so the fraction
            // follows the finger. For example, x=300 on a 400-pixel-wide track gives 0.75 before
            // clamp01.
            changeState.value.invoke((change.position.x / scope.size.width).clamp01())
        }

        @JvmStatic
        private fun onDragEnd(
            draggingState: MutableState<Boolean>,
            finishState: State<() -> Unit>
        ) {
            draggingState.value = false
            finishState.value.invoke()
        }

        @JvmStatic
        private fun onDragCancel(
            draggingState: MutableState<Boolean>,
            finishState: State<() -> Unit>
        ) {
            // Cancel is handled like end, so an interrupted drag still finishes the seek and does
            // not leave the flag set.
            draggingState.value = false
            finishState.value.invoke()
        }
    }

    override suspend fun invoke(scope: PointerInputScope) {
        // When disabled, no drag detection is installed and the dragging flag is not touched.
        if (enabled) {
            scope.detectHorizontalDragGestures(
                onDragStart = { offset -> onDragStart(scope, draggingState, changeState, offset) },
                onDragEnd = { onDragEnd(draggingState, finishState) },
                onDragCancel = { onDragCancel(draggingState, finishState) },
                onHorizontalDrag = { change, dragAmount -> onDragChange(scope, changeState, change, dragAmount) }
            )
        }
    }
}
