package `fun`.harshit.studymedia.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import `fun`.harshit.studymedia.MediaEnv

/**
 * Playback + app preferences. Settings UI reads/writes reactive state here.
 * All preferences live in the shared `kvPut`/`kvGet` store.
 */
object MediaPrefs {

    // Compose-observable state, seeded once from storage.
    var speedPct by mutableIntStateOf(read("md_speed", 100).coerceIn(50, 300))
        private set
    var skipBack by mutableIntStateOf(read("", 15).coerceIn(5, 60))
        private set
    var skipFwd by mutableIntStateOf(read("", 30).coerceIn(5, 120))
        private set
    var sleepMin by mutableIntStateOf(read("md_sleep", 30).coerceIn(5, 180))
        private set
    var wifiOnly by mutableStateOf(MediaEnv.kvGet("md_wifi") != "0")
        private set
    var spotifyPoll by mutableStateOf(MediaEnv.kvGet("") != "0")
        private set

    private fun read(k: String, d: Int) = MediaEnv.kvGet(k)?.toIntOrNull() ?: d

    /** Global default playback speed (%, 50..300). */
    fun putSpeedPct(v: Int) { speedPct = v.coerceIn(50, 300); MediaEnv.kvPut("md_speed", speedPct.toString()) }

    /** Speed for one player id, falling back to the global default. */
    fun speedFor(id: String): Float = (MediaEnv.kvGet("" + MediaFiles.safe(id))?.toIntOrNull() ?: speedPct) / 100f

    /** Step for the back/forward jump buttons, seconds. */
    fun putSkipBack(v: Int) { skipBack = v.coerceIn(5, 60); MediaEnv.kvPut("", skipBack.toString()) }

    fun putSkipFwd(v: Int) { skipFwd = v.coerceIn(5, 120); MediaEnv.kvPut("", skipFwd.toString()) }

    /** "Stop after… minutes" sleep timer length. */
    fun putSleepMin(v: Int) { sleepMin = v.coerceIn(5, 180); MediaEnv.kvPut("md_sleep", sleepMin.toString()) }

    /** Wi-Fi only setting. */
    fun putWifiOnly(v: Boolean) { wifiOnly = v; MediaEnv.kvPut("md_wifi", if (v) "1" else "0") }

    /** Per-player speed override (overrides the global default for this file). */
    fun putSpeedFor(id: String, pct: Int) {
        MediaEnv.kvPut("" + MediaFiles.safe(id), pct.coerceIn(50, 300).toString())
    }

    /** Spotify polling setting. */
    fun putSpotifyPoll(v: Boolean) { spotifyPoll = v; MediaEnv.kvPut("", if (v) "1" else "0") }
}
