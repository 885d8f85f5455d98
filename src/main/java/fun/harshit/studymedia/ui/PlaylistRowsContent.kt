/*
 * Renders one row per playlist with its name and track count, and on click hands that playlist and
 * the track to AddToPlaylistAction on the shared scope.
 */
package `fun`.harshit.studymedia.ui

import app.ui.g2_2
import app.ui.z1_2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import `fun`.harshit.studymedia.data.SpPlaylist
import `fun`.harshit.studymedia.data.SpTrack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaylistRowsContent(private val playlists: List<SpPlaylist>, private val scope: CoroutineScope, private val snack: g2_2, private val track: SpTrack, private val addFor: MutableState<SpTrack?>) {
    @Composable
    fun content() {
        // Rows follow list order; an empty list renders nothing, which AddToPlaylistDialogContent
        // avoids by showing its own message.
        playlists.forEach { playlist ->
            z1_2.q(title = playlist.name, supporting = tracksText(playlist.count), onClick = {
                // Close the picker, then add the track in the background
                addFor.value = null
                scope.launch { AddToPlaylistAction(snack, playlist, track)() }
            }, maxLines = 1)
        }
    }
}
