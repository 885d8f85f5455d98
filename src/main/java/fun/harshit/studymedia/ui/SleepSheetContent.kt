package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** Sleep timer sheet content; every choice closes the sheet. */
internal class SleepSheetContent(
    private val sleepAt: Long,
    private val now: Long,
    private val actions: PlayerActions,
    private val sheet: MutableState<Any?>,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer?,
        changed: Int,
    ) {
        // sleepAt and now are the values given when this content was built; they do not advance
        // while it is shown.
        SleepSheet(
            sleepAt,
            now,
            remember(actions, sheet) {
                // Every choice calls its action before clearing the sheet state, so the timer
                // change happens even though the sheet closes.
                object : () -> Unit {
                    override fun invoke() {
                        actions.sleepOff()
                        sheet.value = null
                    }
                }
            },
            remember(actions, sheet) {
                object : (Int) -> Unit {
                    override fun invoke(p1: Int) {
                        actions.sleepIn(p1)
                        sheet.value = null
                    }
                }
            },
            remember(actions, sheet) {
                object : () -> Unit {
                    override fun invoke() {
                        actions.sleepEnd()
                        sheet.value = null
                    }
                }
            },
            remember(sheet) {
                // Dismissing closes the sheet without changing the sleep timer.
                object : () -> Unit {
                    override fun invoke() {
                        sheet.value = null
                    }
                }
            },
        )
    }
}
