package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.SelectableChip
import `fun`.harshit.studymedia.data.YtPrefs
import kotlin.math.abs

/**
 * Discrete playback-speed presets. The chip matching the current rate is shown
 * selected; tapping a chip applies its rate.
 */
@Composable
internal fun ColumnScope.YtSpeedRow(ctl: YtPlayerCtl) {
    Row {
        // SPEEDS[i] is the label for RATES[i], so the two lists must stay aligned.
        YtPrefs.RATES.forEachIndexed { i, r ->
            val rate = r.toFloat()
            // Rates match within 0.01 rather than exactly, so small float differences still select
            // the chip.
            val active = abs(ctl.rate - rate) < 0.01f
            SelectableChip(
                text = YtPrefs.SPEEDS[i], selected = active,
                onClick = {
                    ctl.applyRate(rate)
                },
                modifier = Modifier, label = null, dotColor = null, enabled = true, contentDescription = null,
            )
        }
    }
}
