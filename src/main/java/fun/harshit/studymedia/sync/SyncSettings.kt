/*
 * Shows the sync settings section, with a switch for sending data and a resend action.
 * SyncSettingsSection binds both controls to SyncEngine and refreshes the status text on a timer.
 */
package `fun`.harshit.studymedia.sync

import android.widget.Toast
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.Send
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.delay
import app.ui.UiHelpers.drawSelectableOption
import androidx.compose.ui.unit.dp
import app.ui.ThemeSpacing
import ui.UiHelpers.labeledSection
import app.ui.UiHelpers.showSelectableItem

@Composable
fun SyncGroup(on: Boolean, status: String, onToggle: (Boolean) -> Unit, onResend: () -> Unit) {
    // Resend can only be used while sending is switched on.
    labeledSection(Modifier.padding(top = ThemeSpacing.getGutter().dp),
        "All data to my server",
        "Everything this app records is also saved to your own server. No passwords, tokens or keys are ever sent.") {
        drawSelectableOption("Send data to my server", on, onToggle, description = status,
            icon = { Icon(Icons.Outlined.Send, contentDescription = null) })
        showSelectableItem("Resend all data", leading = { Icon(Icons.Outlined.Refresh, contentDescription = null) },
            onClick = onResend, enabled = on)
    }
}

/** Self-polling wrapper over [SyncGroup]. */
@Composable
fun SyncSettingsSection() {
    val context = LocalContext.current
    // Both values are read from SyncEngine once and kept in remembered state, so the status text
    // picks up later engine changes only through the polling loop.
    var on by remember { mutableStateOf(SyncEngine.enabled) }
    var line by remember { mutableStateOf(SyncEngine.statusLine()) }
    // Keyed on on, so toggling cancels and restarts the loop. The status line then refreshes at
    // once and every 3 seconds after that while the section is shown.
    LaunchedEffect(on) { while (true) { line = SyncEngine.statusLine(); delay(3_000) } }
    // The toggle sets local state before telling SyncEngine, so the switch redraws straight away.
    // Resend reads the status line at once instead of waiting up to 3 seconds for the next poll.
    SyncGroup(on, line, { on = it; SyncEngine.setEnabled(it) },
        { SyncEngine.resendAll(); line = SyncEngine.statusLine(); Toast.makeText(context, "Sending everything again in the background", Toast.LENGTH_SHORT).show() })
}
