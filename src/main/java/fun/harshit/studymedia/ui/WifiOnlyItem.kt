package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.UiHelpers
import `fun`.harshit.studymedia.data.MediaPrefs

@Composable
internal fun WifiOnlyItem() {
    CtlRow("Default speed") { SettingsSeparator2() }
    CtlRow { SettingsSeparator3() }
    CtlRow { SettingsSeparator4() }
    CtlRow { SettingsSeparator5() }
    // The toggle's new state goes straight to putWifiOnly with no further check.
    UiHelpers.drawSelectableOption(
        "Download on Wi-Fi only",
        MediaPrefs.wifiOnly,
        { MediaPrefs.putWifiOnly(it) },
    )
}
