package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import `fun`.harshit.studymedia.MediaHub

/** Speed sheet content; picking a speed or dismissing closes the sheet. */
internal class SpeedSheetContent(
    private val state: MediaHub.PState,
    private val actions: PlayerActions,
    private val sheet: MutableState<Any?>,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        changed: Int,
    ) {
        SpeedSheet(
            state.speed,
            remember(actions, sheet) {
                // Picking a speed applies it first, then clears the sheet state to close it.
                object : (Float) -> Unit {
                    override fun invoke(p1: Float) {
                        actions.setSpeed(p1)
                        sheet.value = null
                    }
                }
            },
            remember(sheet) {
                // Dismissing closes the sheet and leaves the speed unchanged.
                object : () -> Unit {
                    override fun invoke() {
                        sheet.value = null
                    }
                }
            },
        )
    }
}
