package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import `fun`.harshit.studymedia.data.SpNow
import `fun`.harshit.studymedia.data.SpotifyRepo
import `fun`.harshit.studymedia.data.SpotifyWake
import kotlinx.coroutines.delay

/**
 * Wakes playback on this phone, then reads the current track into [now],
 * keeping the previous value when nothing is returned. Clears [busy] when done.
 */
suspend fun refreshNowPlaying(
    now: MutableState<SpNow?>,
    busy: MutableState<Boolean>
) {
    val status = SpotifyWake.ensure(true)
    // A null status stops here without reading the track, but busy is still cleared so the caller
    // does not stay waiting.
    if (status == null) {
        busy.value = false
        return
    }
    SpotifyWake.playing()
    delay(900)
    now.value = SpotifyRepo.nowPlaying() ?: now.value
    busy.value = false
}
