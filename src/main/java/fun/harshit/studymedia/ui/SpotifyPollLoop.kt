/*
 * Polls now-playing state, keeping the last value when a fetch returns null and flagging that a
 * fetch was tried; it returns once polling is off or the repository reports missing.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import `fun`.harshit.studymedia.Power
import `fun`.harshit.studymedia.data.MediaPrefs
import `fun`.harshit.studymedia.data.SpNow
import `fun`.harshit.studymedia.data.SpotifyRepo
import kotlinx.coroutines.delay

suspend fun spotifyPollLoop(nowRef: MutableState<SpNow?>, triedRef: MutableState<Boolean>) {
    while (true) {
        val latest = SpotifyRepo.nowPlaying()
        val v = latest ?: nowRef.value
        nowRef.value = v
        triedRef.value = true
        if (MediaPrefs.spotifyPoll && !SpotifyRepo.missing) {
            // Poll faster while something is playing
            val now = nowRef.value
            // 5 s while playing, 10 s otherwise, scaled by Power.mult().
            val base = if (now != null && now.playing) 5000L else 10000L
            delay(Power.mult() * base)
        } else return
    }
}
