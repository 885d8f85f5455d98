/*
 * Draws the light clarity look of the kit pieces: a pill-shaped search field, a collapsible
 * Comments card, still placeholder rows, an autoplay switch row, a dialog and a titled section
 * card. Each piece builds on real Compose with the shared tokens (SpaceMedium, SpaceLarge, the row
 * height, the shapes) and reads appColors and ThemeManager.current().typography on each
 * composition, so a change of theme pack shows on the next recomposition. Only the Comments card
 * keeps state of its own, its expanded flag. The other pieces take all their values from their
 * arguments.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The light "clarity" pack's own looks of the kit pieces that UiHelpers hands over to it
// (ThemeManager.isClarityTheme()): flat grouped cards, pill fields, no shimmer.

/** The search field in the clarity look: a pill, the search action handing the text to [trailing]. */
@Composable
fun clarityListItem(title: String, onClick: (String) -> Unit, modifier: Modifier, subtitle: String, trailing: ((String) -> Unit)?, enabled: Boolean) {
    // The arguments go in by position: the title is the field's value, onClick receives the edits
    // and subtitle is the placeholder. The field has one line, is enabled per the caller, and can
    // be cleared. A null transformation becomes None inside dsTextField, and a corner of 50
    // percent turns the field into a pill. The search key passes the title of this composition to
    // trailing, and does nothing when trailing is null.
    dsTextField(
        title, onClick, modifier, null, subtitle, null, null, null, true, 1, 1,
        KeyboardOptions(imeAction = ImeAction.Search), KeyboardActions(onSearch = { trailing?.invoke(title) }),
        null, enabled, false, false, null, false, false, true, RoundedCornerShape(50),
    )
}

/** The "Comments" section in the clarity look: a tappable header over the content. */
@Composable
fun clarityCommentsSection(modifier: Modifier, subtitle: String?, expandedByDefault: Boolean, collapsible: Boolean, content: @Composable () -> Unit) {
    // The flag is saved under a fixed key, so it survives recreation. When the card is not
    // collapsible it starts as true, and because the header click is disabled it stays open.
    val expanded = rememberSaveable("claritySection/Comments") { mutableStateOf(expandedByDefault || !collapsible) }
    // SpaceMedium serves here as the card's corner radius, not as a gap.
    Column(modifier.fillMaxWidth().cardSurface(SpaceMedium)) {
        Column(
            Modifier.fillMaxWidth().clickable(enabled = collapsible) { expanded.value = !expanded.value }.padding(SpaceLarge),
        ) {
            Text("Comments", Modifier.semantics { heading() }, color = appColors.textPrimary, style = ThemeManager.current().typography.titleStyle)
            subtitle?.let { Text(it, color = appColors.textSecondary, style = ThemeManager.current().typography.captionStyle) }
        }
        // The content is composed only while the card is expanded, and it leaves composition once
        // its exit animation ends.
        AnimatedVisibility(expanded.value) { content() }
    }
}

/** Still placeholder rows in the clarity look, [widths] giving each row's share of the width. */
@Composable
fun ClarityShimmerList(modifier: Modifier, lines: Int, height: Dp, widths: List<Float>?) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(SpaceMedium)) {
        // Widths repeat in a cycle: with [1f, 0.6f] and three lines, the rows take 1, 0.6 and 1 of
        // the width. A null or empty list gives the full width, and zero or fewer lines draw
        // nothing.
        repeat(lines) { i ->
            Box(
                Modifier.fillMaxWidth(widths?.getOrNull(i % maxOf(widths.size, 1)) ?: 1f).height(height)
                    .background(appColors.surfaceVariant, SmallShape)
            )
        }
    }
}

/** The autoplay switch row in the clarity look. */
@Composable
fun ClaritySwitchRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier, subtitle: String?, enabled: Boolean) {
    // The whole row is the toggle, with the Switch role for accessibility, so a tap anywhere on it
    // calls onCheckedChange.
    Row(
        modifier.fillMaxWidth().cardSurface(SpaceMedium)
            .toggleable(checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange)
            .heightIn(min = SingleLineRowHeight).padding(horizontal = SpaceLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 lets the text take the free width and pushes the switch to the end of the row.
        Column(Modifier.weight(1f)) {
            Text("Play the next video by itself", color = appColors.textPrimary, style = ThemeManager.current().typography.bodyStyle)
            subtitle?.let { Text(it, color = appColors.textSecondary, style = ThemeManager.current().typography.captionStyle) }
        }
        // A null callback leaves the Switch only showing the state, so the row receives the taps.
        Switch(checked, null, enabled = enabled)
    }
}

object ClarityComponents {
    @Composable
    fun cancelDialog(
        title: String, onDismissRequest: () -> Unit, confirmText: String, onConfirm: () -> Unit, dismissText: String,
        text: String?, confirmEnabled: Boolean, extraContent: (@Composable ColumnScope.() -> Unit)?,
    ) {
        // The dismiss button calls the same onDismissRequest as a tap outside the dialog or the
        // back action.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = { TextButton(onConfirm, enabled = confirmEnabled) { Text(confirmText) } },
            dismissButton = { TextButton(onDismissRequest) { Text(dismissText) } },
            title = { Text(title, style = ThemeManager.current().typography.titleStyle) },
            text = if (text == null && extraContent == null) null else {
                {
                    Column(verticalArrangement = Arrangement.spacedBy(SpaceMedium)) {
                        text?.let { Text(it, style = ThemeManager.current().typography.bodyStyle) }
                        extraContent?.invoke(this)
                    }
                }
            },
            shape = LargeShape,
            containerColor = appColors.surface,
        )
    }

    @Composable
    fun titledSection(
        title: String, text: String, modifier: Modifier, label: String?, actionText: String?, onAction: (() -> Unit)?,
        trailingContent: (@Composable () -> Unit)?,
    ) {
        // The card's padding sits inside its clip and background, and its children are SpaceSmall
        // apart.
        Column(modifier.fillMaxWidth().cardSurface(SpaceMedium).padding(SpaceLarge), verticalArrangement = Arrangement.spacedBy(SpaceSmall)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f).semantics { heading() }, style = ThemeManager.current().typography.titleStyle)
                trailingContent?.invoke()
            }
            Text(text, style = ThemeManager.current().typography.bodyStyle)
            label?.let { Text(it, color = appColors.textSecondary, textAlign = TextAlign.Start, style = ThemeManager.current().typography.captionStyle) }
            // The button shows only when the caller gives both its text and its action.
            if (actionText != null && onAction != null) {
                UiHelpers.button(actionText, onAction, Modifier.padding(top = SpaceSmall), style = ButtonStyle.Tonal)
            }
        }
    }
}
