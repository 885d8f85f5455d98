/*
 * Builds one settings group from hoisted getters and callbacks, then appends QueueBlock below it
 * only while findOpen() is true. The link field, Add and Paste all work on manualInput: Paste
 * writes to it through onManualInputChange, and Add sends its value to onAdd. findBusy and findErr
 * are read here and also passed to QueueBlock, so one busy flag drives both sections.
 */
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
import androidx.compose.ui.unit.dp
import app.ui.AppIcon
import app.ui.ThemeIcon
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
                verticalArrangement = Arrangement.spacedBy(ThemeSpacing.getGutter().dp),
            ) {
                // The label reflects findBusy(), the same flag that disables the button below.
                val addLabel = if (findBusy()) "Adding..." else "Add course"
                // Enabled only for non-blank input while nothing is busy, so input of only spaces
                // keeps it disabled. onClick reads manualInput() when clicked, so onAdd gets the
                // latest text rather than the text from composition time.
                UiHelpers.button(
                    label = addLabel,
                    onClick = { onAdd(manualInput()) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = manualInput().isNotBlank() && !findBusy(),
                )
                // Paste has no enabled check. An empty clipboard is reported through snack
                // instead.
                UiHelpers.button(
                    label = "Paste",
                    onClick = { pasteFromClipboard(snack, onManualInputChange, context) },
                    style = ButtonStyle.Tonal,
                )
            }
        }
        // Only forwards the tap to onOpenMine; the row has no state of its own.
        UiHelpers.showSelectableItem(
            title = "Add from my YouTube",
            leading = { AppIcon(Icons.Rounded.AccountCircle, null) },
            showChevron = true,
            onClick = onOpenMine,
            maxLines = 1,
        )
        // Tapping this row toggles findOpen, which shows or hides QueueBlock under the group.
        UiHelpers.showSelectableItem(
            title = "Find a course",
            subtitle = "Search YouTube playlists through your server",
            leading = { AppIcon(Icons.Rounded.Search, null) },
            // Chevron shows whether the search block below is open.
            trailing = {
                val arrow = if (findOpen()) {
                    // ThemeIcon.find may give null, and then the Material arrow is used; the same
                    // fallback applies to the down arrow.
                    ThemeIcon.find("ChevronUp") ?: Icons.Rounded.KeyboardArrowUp
                } else {
                    ThemeIcon.find("ChevronDown") ?: Icons.Rounded.KeyboardArrowDown
                }
                AppIcon(arrow, null, tint = UiPalette.current.TextMuted)
            },
            onClick = { onFindOpenChange(!findOpen()) },
            maxLines = 1,
        )
    }
    // QueueBlock gets only the find-related getters and callbacks. The manual input and onAdd stay
    // with this group.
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

/**
 * Puts clipboard text into the manual input, or shows a "Nothing to paste" message through snack
 * when there is no usable text.
 */
private fun pasteFromClipboard(
    snack: OnItemSelectedListener,
    onManualInputChange: (String) -> Unit,
    context: Context,
) {
    // Any exception thrown while reading the clipboard is caught by runCatching and becomes null,
    // the same as having no text.
    val clip = runCatching {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first item of the primary clip is read. A missing clip or item yields null.
        cm.primaryClip?.getItemAt(0)?.text?.toString()
    }.getOrNull()
    // Non-blank text is trimmed before it replaces the input, so "  abc \n" becomes "abc". Null or
    // blank text sends the message with null for the other two arguments.
    if (!clip.isNullOrBlank()) onManualInputChange(clip.trim()) else snack.onItemSelected("Nothing to paste", null, null)
}
