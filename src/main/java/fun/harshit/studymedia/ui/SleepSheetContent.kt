/*
 * Builds the sleep timer sheet, where SleepSheetContent wraps the actions in remembered callbacks
 * that each end by setting sheet to null, and SleepSheet draws a header, an Off row, one row per
 * minute choice and an End of this part row. sleepAt encodes the mode: 0 is off, negative is end
 * of part, and positive is a deadline on the same millisecond clock as now.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.UiHelpers.showSelectableItem
import `fun`.harshit.studymedia.data.MediaPrefs
import ui.UiHelpers.SheetHeader

/** Sleep timer sheet content; every choice closes the sheet. */
internal class SleepSheetContent(
    private val sleepAt: Long,
    private val now: Long,
    private val actions: PlayerActions,
    private val sheet: MutableState<Any?>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Callbacks go in SleepSheet's positional order: off, minutes, end of part, dismiss.
        SleepSheet(
            sleepAt,
            now,
            remember(actions, sheet) {
                object : () -> Unit {
                    override fun invoke() {
                        actions.sleepOff()
                        // The action runs first; clearing sheet afterwards is what closes it.
                        sheet.value = null
                    }
                }
            },
            remember(actions, sheet) {
                object : (Int) -> Unit {
                    override fun invoke(p1: Int) {
                        // p1 is the minute count of the tapped row.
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
                object : () -> Unit {
                    override fun invoke() {
                        // Dismiss only clears the sheet and leaves the timer as it was.
                        sheet.value = null
                    }
                }
            },
        )
    }
}

/**
 * sleepAt of 0 means off and a negative value means end of this part; timed entries never show a
 * check. A running timer shows its minutes left, counted from now, in the title.
 */
@Composable
internal fun SleepSheet(
    sleepAt: Long,
    now: Long,
    onOff: () -> Unit,
    onIn: (Int) -> Unit,
    onEnd: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Integer division drops partial minutes and coerceAtLeast(0) hides a passed deadline: 150000
    // ms left gives "2 min left", and 90000 ms past gives -1, shown as 0.
    val left = if (sleepAt > 0L) ": ${((sleepAt - now) / 60_000L).coerceAtLeast(0L)} min left" else ""
    SheetHeader("Sleep timer$left", Modifier, null, onDismiss)
    // Checked only when sleepAt is exactly 0.
    showSelectableItem(
        "Off",
        trailing = if (sleepAt == 0L) { { Icon(Icons.Default.Check, contentDescription = null) } } else null,
        onClick = onOff
    )
    // The saved duration is listed with the presets, each only once, in ascending order.
    for (minute in (listOf(MediaPrefs.sleepMin) + SLEEPS).distinct().sorted()) showSelectableItem("$minute min", onClick = { onIn(minute) })
    // Checked for any negative sleepAt.
    showSelectableItem(
        "End of this part",
        trailing = if (sleepAt < 0L) { { Icon(Icons.Default.Check, contentDescription = null) } } else null,
        onClick = onEnd
    )
}
