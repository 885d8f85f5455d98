package `fun`.harshit.studymedia.ui

import android.webkit.WebView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Drives the YouTube player page in a WebView through its JS functions. */
class YtPlayerCtl {
    var web: WebView? = null
    var ready by mutableStateOf(false)
    var state by mutableIntStateOf(-1)
    var time by mutableFloatStateOf(0f)
    var duration by mutableFloatStateOf(0f)
    var error by mutableIntStateOf(0)
    internal fun dispatch(type: String, v: String) {
        when (type) {
            "ready" -> {
                ready = true
                // Re-apply a speed chosen before the player was ready.
                if (rate != 1f)
                    applyRate(rate)
            }
            "state" -> {
                val s = v.toIntOrNull() ?: return
                state = s
                onState(s)
            }
            "time" -> {
                // "cur,dur"; without a usable duration the known one is kept.
                val parts = v.split(',')
                val c = parts.getOrNull(0)?.toFloatOrNull() ?: return
                // For example, "12.5,300" sets time 12.5 and duration 300, while "12.5" keeps the
                // known duration.
                val d = parts.getOrNull(1)?.toFloatOrNull() ?: duration
                time = c
                if (d > 0f) duration = d
                onTick(c, duration)
            }
            "dur" -> v.toFloatOrNull()?.takeIf { it > 0f }?.let {
                duration = it
            }
            "rate" -> v.toFloatOrNull()?.let { rate = it }
            "err" -> {
                // An unparsable code is reported as 5.
                val code = v.toIntOrNull() ?: 5
                // These errors switch once to the mobile watch page instead of failing.
                if (code in intArrayOf(101, 150, 153) && !fallback
                    && web != null && loadedId != null
                ) startFallback()
                else error = code
            }
        }
    }

    private fun js(code: String) {
        web?.evaluateJavascript(code, null)
    }

    /** Seeks relative to the current time; [d] may be negative. */
    fun seekBy(d: Float) {
        // The local time moves at once without waiting for the next tick, clamped at zero, while
        // JS receives the raw offset.
        time = (time + d).coerceAtLeast(0f)
        js("ySeekBy($d)")
    }

    val playing get() = state == 1 || state == 3

    fun play() = js("yPlay()")
    fun pause() = js("yPause()")

    fun load(id: String, start: Int) {
        // The id is interpolated into JS below, so it must match the expected shape.
        if (!ID.matches(id)) { error = 2; return }
        // Saved before either branch so that startFallback can reopen the same video.
        loadedId = id
        error = 0
        time = start.toFloat()
        duration = 0f
        state = -1
        // Leaving the fallback page: rebuild the embedded player.
        if (fallback) {
            fallback = false
            web?.loadDataWithBaseURL(
                "https://studymedia.example/", playerHtml(id, start, true),
                "text/html", "UTF-8", null
            )
            return
        }
        js("yLoad('$id',$start)")
    }

    // Opens the loaded video on the mobile watch page at the current time.
    private fun startFallback() {
        val id = loadedId ?: return
        fallback = true
        error = 0
        // The watch page sends no "ready" event, so the controls are unlocked here.
        ready = true
        state = -1
        // The start is given in whole seconds, so a time of 75.9 becomes t=75s.
        web?.loadUrl("https://m.youtube.com/watch?v=$id&t=${time.toInt()}s")
    }

    fun captions(on: Boolean) = js("yCC($on)")
    // Also re-applied on "ready".
    fun applyRate(r: Float) {
        // Stored even without a page, so the "ready" handler can send it again later.
        rate = r
        js("yRate($r)")
    }
    fun loop(on: Boolean) = js("yLoop($on)")
    fun mute(on: Boolean) = js("yMute($on)")
    fun seekTo(sec: Float) {
        time = sec.coerceAtLeast(0f)
        js("ySeek(${sec.coerceAtLeast(0f)})")
    }

    var rate by mutableFloatStateOf(1f)

    internal var loadedId: String? = null

    var jsError by mutableStateOf("")

    var pageDone by mutableStateOf(false)

    var fallback by mutableStateOf(false)
        private set

    var onTick: (Float, Float) -> Unit = { _, _ -> }

    var onState: (Int) -> Unit = {}

    companion object {
        /**
         * Restricts ids to characters that are safe inside the quoted JS string and the watch URL.
         */
        val ID = Regex("[A-Za-z0-9_-]{1,40}")
    }
}
