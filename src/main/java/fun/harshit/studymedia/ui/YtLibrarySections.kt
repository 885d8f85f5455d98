package `fun`.harshit.studymedia.ui

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AccountCircle
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material.icons.rounded.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ButtonStyle
import app.ui.IconRegistry
import app.ui.OnItemSelectedListener
import app.ui.ThemeSpacing
import app.ui.UiHelpers
import uikit.UiPalette

/**
 * Library tab: manual add, "add from my YouTube", and course search. All state and actions are
 * hoisted.
 */
@Composable
fun YtLibrarySections(
    findOpen: () -> Boolean,
    onFindOpenChange: (Boolean) -> Unit,
    findQuery: () -> String,
    onFindQueryChange: (String) -> Unit,
    findKind: () -> String,
    onFindKindChange: (String) -> Unit,
    findBusy: () -> Boolean,
    manualInput: () -> String,
    onManualInputChange: (String) -> Unit,
    findErr: () -> String?,
    onAdd: (String) -> Unit,
    playOrPick: (String?, String) -> Unit,
    onOpenMine: () -> Unit,
    snack: OnItemSelectedListener,
    context: Context,
) {
    UiHelpers.settingsGroup(null) {
        // Link / URL / id input with its inline error under the field.
        CtlRow {
            UiHelpers.textField(
                value = manualInput(),
                onValueChange = onManualInputChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = "Playlist / video link or id",
                error = findErr(),
            )
        }
        // Add (primary) above Paste (tonal).
        CtlRow {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(ThemeSpacing.Gutter),
            ) {
                // The label and enabled state both follow findBusy(), so this button cannot start
                // a second add while one is running.
                val addLabel = if (findBusy()) "Adding..." else "Add course"
                UiHelpers.button(
                    label = addLabel,
                    onClick = { onAdd(manualInput()) },
                    modifier = Modifier.weight(1f),
                    enabled = manualInput().isNotBlank() && !findBusy(),
                )
                UiHelpers.button(
                    label = "Paste",
                    onClick = { pasteFromClipboard(snack, onManualInputChange, context) },
                    style = ButtonStyle.Tonal,
                )
            }
        }
        UiHelpers.listItem(
            title = "Add from my YouTube",
            icon = { UiHelpers.icon(imageVector = Icons.Rounded.AccountCircle, contentDescription = null) },
            chevron = true,
            onClick = onOpenMine,
            maxLines = 1,
        )
        UiHelpers.listItem(
            title = "Find a course",
            subtitle = "Search YouTube playlists through your server",
            icon = { UiHelpers.icon(imageVector = Icons.Rounded.Search, contentDescription = null) },
            // Chevron shows whether the search block below is open.
            trailing = {
                val arrow = if (findOpen()) {
                    // A registered icon is used first; the Material arrow is used when lookup
                    // returns null.
                    IconRegistry.lookup("ChevronUp") ?: Icons.Rounded.KeyboardArrowUp
                } else {
                    IconRegistry.lookup("ChevronDown") ?: Icons.Rounded.KeyboardArrowDown
                }
                UiHelpers.icon(imageVector = arrow, contentDescription = null, tint = UiPalette.current.TextMuted)
            },
            onClick = { onFindOpenChange(!findOpen()) },
            maxLines = 1,
        )
    }
    // The search block sits outside the settings group and is only composed while findOpen() is
    // true.
    if (findOpen()) QueueBlock(
        findQuery = findQuery,
        onFindQueryChange = onFindQueryChange,
        findKind = findKind,
        onFindKindChange = onFindKindChange,
        findBusy = findBusy,
        findErr = findErr,
        playOrPick = playOrPick,
    )
}

private fun pasteFromClipboard(
    snack: OnItemSelectedListener,
    onManualInputChange: (String) -> Unit,
    context: Context,
) {
    // Reading the clipboard can throw or return no clip. Any failure becomes null and is handled
    // like an empty clipboard.
    val clip = runCatching {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first item's text is used.
        cm.primaryClip?.getItemAt(0)?.text?.toString()
    }.getOrNull()
    // Blank or missing text only shows a snack and leaves the field as it is. Otherwise the field
    // is replaced with the trimmed text.
    if (!clip.isNullOrBlank()) onManualInputChange(clip.trim()) else snack.onItemSelected("Nothing to paste", null, null)
}
