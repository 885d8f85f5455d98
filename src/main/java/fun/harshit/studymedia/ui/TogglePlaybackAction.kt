/*
 * Pauses if the captured snapshot says playing, else resumes on the given device via SpotifyRepo.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.SpNow
import `fun`.harshit.studymedia.data.SpotifyRepo

class TogglePlaybackAction(private val now: SpNow) {
    suspend operator fun invoke(playback: String?): Boolean = if (now.playing) SpotifyRepo.pause() else SpotifyRepo.play(deviceId = playback)
}
