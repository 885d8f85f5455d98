/*
 * Asks SpotifyRepo to play one track, reports the outcome through snack, then calls onSpotify
 * whatever the outcome.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.SpotifyRepo

internal suspend fun playSpotifyTrack(track: SpTrack, snack: (String) -> Unit, onSpotify: () -> Unit) {
    val played = SpotifyRepo.play(uris = listOf(track.uri))
    // On failure, the repository's note is preferred over the fixed fallback text.
    val msg = if (played) "Playing in the Spotify app" else (SpotifyRepo.note ?: "Spotify did not answer")
    snack(msg)
    onSpotify()
}
