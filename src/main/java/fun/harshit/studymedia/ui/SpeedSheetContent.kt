/*
 * Builds the playback speed sheet, where SpeedSheetContent passes state.speed and two remembered
 * callbacks to SpeedSheet, which draws a header and one row per entry of PLAY_SPEEDS. Each entry
 * is divided by 100 to get the float a row shows and hands to onPick, so an entry of 150 becomes
 * 1.5f.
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
import `fun`.harshit.studymedia.MediaHub
import `fun`.harshit.studymedia.speedLabel
import ui.UiHelpers.SheetHeader

/** Speed sheet content; picking a speed or dismissing closes the sheet. */
internal class SpeedSheetContent(
    private val state: MediaHub.PState,
    private val actions: PlayerActions,
    private val sheet: MutableState<Any?>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        SpeedSheet(
            state.speed,
            remember(actions, sheet) {
                object : (Float) -> Unit {
                    override fun invoke(p1: Float) {
                        actions.setSpeed(p1)
                        // The speed is applied first, then the sheet is cleared to close it.
                        sheet.value = null
                    }
                }
            },
            remember(sheet) {
                object : () -> Unit {
                    override fun invoke() {
                        // Dismiss leaves the speed unchanged.
                        sheet.value = null
                    }
                }
            },
        )
    }
}

/**
 * speed only decides which row gets the check; onPick receives the tapped row's own value.
 */
@Composable
internal fun SpeedSheet(speed: Float, onPick: (Float) -> Unit, onDismiss: () -> Unit) {
    SheetHeader("Playback speed", Modifier, null, onDismiss)
    // The speeds Settings offers, which MediaHub.setSpeed accepts. The check uses exact float
    // equality, so a speed not in the list shows no check.
    for (candidate in PLAY_SPEEDS.map { it / 100f }) {
        // speedLabel formats the title from the same float that onPick receives.
        showSelectableItem(
            speedLabel(candidate),
            trailing = if (speed == candidate) { { Icon(Icons.Default.Check, contentDescription = null) } } else null,
            onClick = { onPick(candidate) }
        )
    }
}
