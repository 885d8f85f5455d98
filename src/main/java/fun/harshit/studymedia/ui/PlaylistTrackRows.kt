/*
 * Emits one TrackRow per track, limited to the first shownTrackCount entries, and wires each row's
 * play, add and remove actions. Playing sends a single-URI list and closes the sheet, and adding
 * defers to the caller. Removing runs on the given coroutine scope: it calls the repository, then
 * prunes the shared track list and reports through the snack listener.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.SpPlaylist
import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.SpotifyRepo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaylistTrackRows(
    private val ts: List<SpTrack>,
    private val shownTracks: MutableIntState,
    private val onPlay: (String, List<String>?) -> Unit,
    private val onClose: () -> Unit,
    private val onAdd: (SpTrack) -> Unit,
    private val scope: CoroutineScope,
    private val playlist: SpPlaylist,
    private val tracks: MutableState<List<SpTrack>?>,
    private val snack: OnItemSelectedListener
) {
    @Composable
    operator fun invoke() {
        // A count larger than the list is fine, since take then returns the whole list.
        for ((index, value) in ts.take(shownTrackCount(shownTracks)).withIndex()) {
            // The index is appended to the key so that the same track appearing twice, say at
            // positions 3 and 7, still gets two distinct composition keys.
            key(
                value.uri + index
            ) {
                val playAction = remember(onPlay, value, onClose) {
                    {
                        playTrackAndClose(
                            onPlay, value, onClose
                        )
                    }
                }
                val addAction = remember(onAdd, value) {
                    {
                        addTrackToPlaylist(
                            onAdd, value
                        )
                    }
                }
                val removeAction = remember(scope, playlist, value, tracks, snack) {
                    {
                        launchRemoveTrack(
                            scope, playlist, value, snack, tracks
                        )
                    }
                }
                TrackRow(
                    value, playAction, addAction, removeAction
                )
            }
        }
    }
}

private fun playTrackAndClose(
    onPlay: (String, List<String>?) -> Unit,
    value: SpTrack,
    onClose: () -> Unit
) {
    // Passes the track URI both as the item and as a one-element list, unlike the playlist play,
    // which passes null.
    onPlay.invoke(value.uri, listOf(value.uri))
    onClose.invoke()
}

private fun addTrackToPlaylist(
    onAdd: (SpTrack) -> Unit,
    value: SpTrack
) {
    onAdd.invoke(value)
}

private fun launchRemoveTrack(
    scope: CoroutineScope,
    playlist: SpPlaylist,
    value: SpTrack,
    snack: OnItemSelectedListener,
    tracks: MutableState<List<SpTrack>?>
) {
    // The request runs asynchronously, and the row stays visible until the repository reports
    // success.
    scope.launch {
        val ok = SpotifyRepo.removeFromPlaylist(playlist.id, listOf(value.uri))
        if (ok) {
            // Drops the local rows with this track's URI, read after the request. A null track list stays null.
            setPlaylistTracks(tracks,
                playlistTracks(tracks)?.filter { it.uri != value.uri })
            snack.onItemSelected("Removed " + value.name, null, null)
        } else {
            // On failure the repository note is shown when set, otherwise a fixed message.
            snack.onItemSelected(SpotifyRepo.note ?: "Could not remove it", null, null)
        }
    }
}
