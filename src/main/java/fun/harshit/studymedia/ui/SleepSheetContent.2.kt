package `fun`.harshit.studymedia.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.ui.UiHelpers.showSelectableItem
import `fun`.harshit.studymedia.data.MediaPrefs

/**
 * sleepAt of 0 means off and a negative value means end of this part; timed entries never show a
 * check.
 */
internal class SleepSheetContent(
    private val sleepAt: Long,
    private val onOff: () -> Unit,
    private val onEnd: () -> Unit,
    private val onIn: (Int) -> Unit
) : @Composable () -> Unit {
    @Composable
    public override fun invoke() {
        showSelectableItem(
            "Off",
            trailing = if (sleepAt == 0L) { { Icon(Icons.Default.Check, contentDescription = null) } } else null,
            onClick = onOff
        )
        // The saved duration is listed with the presets, each only once, in ascending order.
        for (minute in (listOf(MediaPrefs.sleepMin) + SLEEPS).distinct().sorted()) showSelectableItem("$minute min", onClick = { onIn(minute) })
        // Checked only when sleepAt is negative.
        showSelectableItem(
            "End of this part",
            trailing = if (sleepAt < 0L) { { Icon(Icons.Default.Check, contentDescription = null) } } else null,
            onClick = onEnd
        )
    }
}
