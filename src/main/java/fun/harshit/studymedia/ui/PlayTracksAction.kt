/*
 * Plays the given URI list when tracks is non-null, otherwise the context uri, through
 * SpotifyRepo.play.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.SpotifyRepo

class PlayTracksAction(private val tracks: List<String>?, private val uri: String?) {
    suspend operator fun invoke(playback: String?): Boolean = if (tracks != null) SpotifyRepo.play(uris = tracks, deviceId = playback) else SpotifyRepo.play(contextUri = uri, deviceId = playback)
}
