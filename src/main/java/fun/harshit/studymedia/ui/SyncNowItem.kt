/*
 * Lists sync rows built from SyncHub: a status summary, the last failure if there is one, and a
 * button that calls syncSoon.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.UiHelpers
import `fun`.harshit.studymedia.data.SyncHub

@Composable
internal fun SyncNowItem() {
    // The subtitle is whatever SyncHub.line() returns, and it can take up to two lines.
    UiHelpers.showSelectableItem(
        "Courses, ticks and positions",
        subtitle = SyncHub.line(),
        leading = { SettingsSeparator6() },
        maxLines = 2,
    )
    // This row appears only while SyncHub.failure is non-null, and that text becomes its subtitle.
    SyncHub.failure?.let { UiHelpers.showSelectableItem("Last problem", subtitle = it, leading = { SettingsSeparator20() }) }
    // Disabled while a sync is already running.
    UiHelpers.showSelectableItem(
        "Sync now",
        leading = { SettingsSeparator21() },
        onClick = { SyncHub.syncSoon(true) },
        enabled = !SyncHub.syncing,
    )
}
