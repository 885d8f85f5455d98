/*
 * Renders a TrackRow for each track, keyed by URI, and wires its two callbacks to play or add that
 * track.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import `fun`.harshit.studymedia.data.SpTrack

@Composable
fun SpotifyTrackRows(tracks: List<SpTrack>, actions: SpActions) {
    tracks.forEach { t ->
        key(t.uri) {
            TrackRow(
                t,
                { actions.playTrack(t) },
                { actions.addTrack(t) }
            )
        }
    }
}
