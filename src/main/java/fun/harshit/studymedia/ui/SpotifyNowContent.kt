/*
 * Builds the now-playing screen body from an SpView and routes taps to SpActions. From top to
 * bottom it shows an optional wake section, a warning note, the NowPlaying block and a search
 * input. The wake section appears while a wake step is set or after a failure, and a failure hides
 * the note.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.ButtonIcons
import app.ui.MessageKind
import app.ui.appColors
import app.ui.UiHelpers.Separator
import ui.UiHelpers.labeledSection
import app.ui.UiHelpers.listItem
import app.ui.UiHelpers.showSelectableItem
import app.ui.UiHelpers.statusMessage
import controls.screenMargin

@Composable
fun ColumnScope.SpotifyNowContent(view: SpView, actions: SpActions) {
    // screenMargin() is reused as the horizontal inset for both the note and the search input.
    val iconSize = screenMargin()

    if (view.wakeStep != null || view.wakeError != null) {
        // When both fields are set, the error decides the title, the item text, the icon and the
        // color.
        labeledSection(title = if (view.wakeError != null) "Could not play on this phone" else "Play on this phone") {
            // orEmpty only satisfies the type: when wakeError is null, the check above guarantees
            // wakeStep is non-null.
            val wakeTitle = view.wakeError ?: view.wakeStep.orEmpty()
            showSelectableItem(
                wakeTitle,
                leading = {
                    Separator(
                        if (view.wakeError != null) ButtonIcons.errorIcon() else ButtonIcons.playIcon(),
                        Modifier,
                        if (view.wakeError != null) appColors.danger else appColors.textPrimary
                    )
                },
                maxLines = 4
            )
            if (view.wakeError != null) {
                // Open Spotify appears only when installed is true, while Try again is always
                // offered on error.
                if (view.installed) {
                    showSelectableItem(
                        "Open Spotify",
                        showChevron = true,
                        onClick = actions.openSpotify
                    )
                }
                showSelectableItem(
                    "Try again",
                    showChevron = true,
                    onClick = actions.tryAgain
                )
            }
        }
    }
    if (view.wakeError == null) {
        view.note?.let { statusMessage(it, Modifier.padding(horizontal = iconSize), MessageKind.Warning) }
    }

    NowPlaying(view, actions, iconSize)

    listItem(view.q, { actions.onQ(it) }, Modifier.fillMaxWidth().padding(horizontal = iconSize), "Search Spotify tracks", actions.onSearch)
}
