/*
 * Starts one track by sending its URI, as a one-item list, to SpotifyRepo.play.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.SpotifyRepo

class PlayTrackAction(private val track: SpTrack) {
    suspend operator fun invoke(playback: String?): Boolean = SpotifyRepo.play(uris = listOf(track.uri), deviceId = playback)
}
