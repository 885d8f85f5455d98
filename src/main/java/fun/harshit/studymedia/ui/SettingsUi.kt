/*
 * Builds the media app's settings screen in Compose as one scrolling column of labeled sections
 * for audiobooks, Spotify, sync, YouTube courses and app details. CtlRow gives a uniform surface
 * to a labeled control. SettingsScreen reads shared state from MediaEnv, SpotifyRepo, SpotifyWake,
 * MediaFiles and ThemeManager as it composes. The device check runs in a coroutine scope tied to
 * the screen, and a local flag blocks repeat taps while it runs. Leaving the screen calls
 * MediaIngest.settings() through a disposable effect.
 */
package `fun`.harshit.studymedia.ui

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.SplitColumn
import app.ui.ThemeManager
import app.ui.ThemeSpacing
import app.ui.UiHelpers.LabeledTab
import ui.UiHelpers.labeledSection
import app.ui.rowSurface
import app.ui.UiHelpers.showSelectableItem
import app.ui.appTypography
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.data.MediaFiles
import `fun`.harshit.studymedia.data.SpotifyRepo
import `fun`.harshit.studymedia.data.SpotifyWake
import `fun`.harshit.studymedia.data.ytAgo
import `fun`.harshit.studymedia.sync.MediaIngest
import `fun`.harshit.studymedia.sync.SyncSettingsSection
import kotlinx.coroutines.launch

val PLAY_SPEEDS = listOf(50, 75, 100, 125, 150, 175, 200, 250, 300)

/**
 * Stacks an optional label above the given content, using gutter padding on the sides, radius
 * padding above and below, and radius spacing between children.
 */
@Composable fun CtlRow(label: String? = null, content: @Composable () -> Unit) {
    Column(
        Modifier.rowSurface().fillMaxWidth().padding(horizontal = ThemeSpacing.getGutter().dp, vertical = ThemeSpacing.getRadius().dp),
        verticalArrangement = Arrangement.spacedBy(ThemeSpacing.getRadius().dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // A null label emits no Text at all, so spacedBy adds no gap above the content.
        label?.let { Text(it, color = ThemeManager.current().textLo, style = appTypography.label) }
        content()
    }
}

/**
 * onBack is handed to LabeledTab as its back action, and the caller's modifier is forwarded to it
 * unchanged.
 */
@Composable
fun SettingsScreen(onBack: () -> Unit, modifier: Modifier = Modifier) {
    val ctx = LocalContext.current
    val look = ThemeManager.current()
    // This scope is cancelled when the screen leaves composition, which stops a device check still
    // in flight.
    val scope = rememberCoroutineScope()

    // Tell the ingest side when the settings screen goes away.
    DisposableEffect(Unit) {
        // With the Unit key, recomposition never restarts the effect, so the call runs once each
        // time the screen leaves composition.
        onDispose { MediaIngest.settings() }
    }

    // The Box below scrolls itself. Only the top inset comes from pad; MediaHome already pads
    // for the status bar.
    LabeledTab("Settings", modifier, onBack, "Media", applyStatusBarPadding = false) { pad ->
        Box(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
                .padding(top = pad.calculateTopPadding(), bottom = ThemeSpacing.getIconSize().dp),
            contentAlignment = Alignment.TopStart,
        ) { SplitColumn {
            labeledSection(Modifier.padding(top = ThemeSpacing.getRadius().dp), "Audiobooks", "Audiobook parts download one by one and resume where they stopped.") {
                Column(
                    Modifier.fillMaxWidth().padding(horizontal = ThemeSpacing.getGutter().dp),
                    verticalArrangement = Arrangement.spacedBy(ThemeSpacing.getGutter().dp),
                ) {
                    // Both the label and the caption switch on whether MediaEnv.token is set, so
                    // the two wordings always change together.
                    CtlRow(if (MediaEnv.token != null) "Backup copy" else "Server backup copy") {
                        Text(
                            if (MediaEnv.token != null) "Save every downloaded part to the server too, so another device can fetch it instead of the audio host. The token above is what keeps them yours.\n\nDone in the background, runs on Wi-Fi only, and skips a part that is already there."
                            else "Save every downloaded part to your server too, so another device can fetch it instead of the audio host.\n\nDone in the background after the download, on Wi-Fi only, and skipped when the part is already on the server. Blobs land in the server's local-files folder.\n\nRuns only if the server has audio uploads switched on.",
                            color = ThemeManager.current().textLo, style = appTypography.caption,
                        )
                    }
                    WifiOnlyItem()
                    // SleepTimerItem gets the row surface but no label, while WifiOnlyItem above
                    // draws its own row.
                    CtlRow { SleepTimerItem() }
                }
            }

            labeledSection(Modifier.padding(top = ThemeSpacing.getGutter().dp), "Spotify", "Every 5 to 10 seconds, only while the Spotify tab is on screen.") {
                SpotifyPollItem()
            }

            // Remembered state, so it survives recomposition; while it is true the check button is
            // disabled and reads "Checking…".
            var checking by remember { mutableStateOf(false) }
            // Read once per composition and shared by the empty check and the list text below.
            val devices = SpotifyRepo.lastDevices
            labeledSection(Modifier.padding(top = ThemeSpacing.getGutter().dp), "Spotify diagnostics", "This phone: ${Build.MODEL}. Spotify app: ${if (SpotifyWake.installed()) "installed" else "not installed"}.") {
                val lastAt = SpotifyRepo.lastDevicesAt
                // Branch order matters: a zero timestamp means never checked and wins even if an
                // error is set, and an error wins over a device list. For example, an active
                // device "Kitchen" with a blank type becomes "● Kitchen (device)".
                val lastTxt = when {
                    lastAt == 0L -> "Not checked yet."
                    SpotifyRepo.lastDevicesError != null -> "${ytAgo(SpotifyRepo.lastDevicesAt)}: ${SpotifyRepo.lastDevicesError}"
                    !devices.isNullOrEmpty() -> "${ytAgo(SpotifyRepo.lastDevicesAt)}:\n" + devices.joinToString("\n") { d ->
                        (if (d.active) "● " else "○ ") + "${d.name} (${d.type.ifBlank { "device" }})"
                    }
                    else -> "${ytAgo(SpotifyRepo.lastDevicesAt)}: the server sees none. Spotify on this phone is idle or logged in to another account."
                }
                // Falls back to "None." when no error is recorded; otherwise the text shows the
                // age of the error and its message.
                val errTxt = SpotifyRepo.lastError?.let { "${ytAgo(SpotifyRepo.lastErrorAt)}: $it" } ?: "None."
                showSelectableItem(title = "Devices", subtitle = lastTxt, leading = { Icon(Icons.Filled.Phone, null) })
                showSelectableItem(title = "Last error", subtitle = errTxt, leading = { Icon(Icons.Filled.Warning, null) })
                // The flag is set before the launch so a second tap can't start a second check.
                // runCatching swallows any failure of devicesChecked, so checking is always reset
                // unless the scope is cancelled first.
                showSelectableItem(title = if (checking) "Checking…" else "Check devices", leading = { Icon(Icons.Filled.Refresh, null) },
                    onClick = { checking = true; scope.launch { runCatching { SpotifyRepo.devicesChecked() }; checking = false } }, enabled = !checking)
                // Offered only when the Spotify app is installed, using the same check as the
                // section subtitle.
                if (SpotifyWake.installed()) {
                    showSelectableItem(title = "Open Spotify", leading = { Icon(Icons.Filled.PlayArrow, null) }, showChevron = true, onClick = { SpotifyWake.openSpotify() })
                }
            }

            // Draws its own section, with no labeledSection wrapper here.
            SyncSettingsSection()

            labeledSection(Modifier.padding(top = ThemeSpacing.getGutter().dp), "Sync", "The server keeps your courses, ticks and listening positions. This phone works on its own when offline and catches up on the next start or resume.") {
                SyncNowItem()
            }

            labeledSection(Modifier.padding(top = ThemeSpacing.getGutter().dp), "YouTube courses") {
                YouTubeSettingsSection()
            }

            // Remembered with no keys, so the file load and the byte total run once each time the
            // screen enters composition. The figure stays fixed while the screen is open.
            val bytes = remember {
                MediaFiles.load()
                MediaFiles.totalBytes()
            }
            // The Open Keel row looks up a launch intent by package name. If the package is
            // missing, the lookup gives null and the tap does nothing. The intent is started as a
            // new task, and runCatching keeps a failed start from crashing the screen.
            labeledSection(Modifier.padding(top = ThemeSpacing.getGutter().dp), "This app", "The look follows Keel: change the theme there and it applies when you come back to this app.") {
                showSelectableItem(title = "Look", value = look.pack)
                // A null themeState value means no theme was received, so the screen shows
                // "Default".
                showSelectableItem(title = "Theme", value = if (ThemeManager.themeState.value == null) "Default" else "From Keel")
                // When a token exists, a null identity source is shown as "own".
                val tokenTxt = when {
                    MediaEnv.token != null ->
                        "Shared (" + (MediaEnv.identity.source ?: "own") + ")"
                    else -> "Not found"
                }
                showSelectableItem(title = "Token", value = tokenTxt)
                // Divides by 1024 × 1024 = 1,048,576, so 3,145,728 bytes shows as 3 MB.
                showSelectableItem(title = "Downloads", value = "${bytes / (1024 * 1024)} MB")
                // Shown exactly as written here, not read from the package.
                showSelectableItem(title = "Version", value = "0.8.0")
                // Where the look comes from, one tap away.
                showSelectableItem(title = "Open Keel", leading = { Icon(Icons.Filled.Home, null) }, showChevron = true, onClick = {
                    val L = app.analytics.SuiteLinks.VERSION
                    ctx.packageManager.getLaunchIntentForPackage("com.example.studylauncher")?.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                        ?.let { runCatching { ctx.startActivity(it); true }.getOrDefault(false) }
                })
            }
        } }
    }
}
