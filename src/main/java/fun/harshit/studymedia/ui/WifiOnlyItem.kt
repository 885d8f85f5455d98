/*
 * Builds the playback and download settings: a default-speed picker, skip-back and skip-forward
 * steppers, and a Wi-Fi-only option, each read from MediaPrefs and saved back to it.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.UiHelpers
import `fun`.harshit.studymedia.data.MediaPrefs
import ui.UiHelpers.SegmentedPicker

@Composable
internal fun WifiOnlyItem() {
    CtlRow("Default speed") {
        SettingsSeparator2()
        // Labels show each PLAY_SPEEDS percent over 100, so 150 reads 1.5×. A tap stores the
        // percent at that index, not the index. A stored speedPct that is not in the list makes
        // indexOf return -1.
        SegmentedPicker(PLAY_SPEEDS.map { "${it / 100f}×" }, PLAY_SPEEDS.indexOf(MediaPrefs.speedPct), { MediaPrefs.putSpeedPct(PLAY_SPEEDS[it]) })
    }
    // The jump steps move by 5 s, within the bounds MediaPrefs keeps (5..60 back, 5..120 forward).
    CtlRow {
        SettingsSeparator3()
        // The two trailing booleans enable minus and plus, so at 60 s only minus stays on.
        UiHelpers.drawStepper("Skip back", "${MediaPrefs.skipBack} s", { MediaPrefs.putSkipBack(MediaPrefs.skipBack - 5) },
            { MediaPrefs.putSkipBack(MediaPrefs.skipBack + 5) }, Modifier, MediaPrefs.skipBack > 5, MediaPrefs.skipBack < 60)
    }
    // This row holds only a separator between the two skip steppers.
    CtlRow { SettingsSeparator4() }
    CtlRow {
        SettingsSeparator5()
        // At 120 s only minus stays on, and at 5 s only plus does.
        UiHelpers.drawStepper("Skip forward", "${MediaPrefs.skipFwd} s", { MediaPrefs.putSkipFwd(MediaPrefs.skipFwd - 5) },
            { MediaPrefs.putSkipFwd(MediaPrefs.skipFwd + 5) }, Modifier, MediaPrefs.skipFwd > 5, MediaPrefs.skipFwd < 120)
    }
    // The option hands its value straight to putWifiOnly.
    UiHelpers.drawSelectableOption(
        "Download on Wi-Fi only",
        MediaPrefs.wifiOnly,
        { MediaPrefs.putWifiOnly(it) },
    )
}
