/*
 * Adds one track to a playlist via SpotifyRepo and passes a result message to snack.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.SpPlaylist
import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.SpotifyRepo

import app.ui.g2_2

class AddToPlaylistAction(private val snack: g2_2, private val playlist: SpPlaylist, private val track: SpTrack) {
    suspend operator fun invoke() {
        val added = SpotifyRepo.addToPlaylist(playlist.id, listOf(track.uri))
        // Failure falls back to SpotifyRepo.note, then to a fixed text.
        snack.a(if (added) "Added to ${playlist.name}" else SpotifyRepo.note ?: "Could not add it", null, null)
    }
}
