/*
 * Shows one selectable option bound to MediaPrefs.spotifyPoll.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.UiHelpers
import `fun`.harshit.studymedia.data.MediaPrefs

@Composable
internal fun SpotifyPollItem() {
    // The option passes its value straight to putSpotifyPoll, so the stored setting follows each
    // change.
    UiHelpers.drawSelectableOption(
        "Refresh now playing",
        MediaPrefs.spotifyPoll,
        { MediaPrefs.putSpotifyPoll(it) },
    )
}
