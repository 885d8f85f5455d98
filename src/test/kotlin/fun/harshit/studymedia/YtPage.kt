package `fun`.harshit.studymedia

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.webkit.ValueCallback
import android.webkit.WebView
import `fun`.harshit.studymedia.ui.YtBridge
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The start command's stand-in for the YouTube player page (`playerHtml` in YouTubeWeb.kt), whose script
 * Robolectric's WebView does not run: the web view takes the page's y* commands and answers through the page's
 * `Yt` bridge as its script does. Loaded, the page is ready, gives the video's length (the stand-in server's,
 * [lengthOf]; an id it does not hold fails as YouTube's 100) and plays from the start given; while it plays it
 * tells the time every two seconds of the phone's clock, moving at the set rate, and at the end it stops, or
 * starts over with loop on.
 */
@Implements(WebView::class)
class YtPage : ShadowWebView() {
    private val main = Handler(Looper.getMainLooper())
    private var length = 0f
    private var from = 0f
    private var since = 0L
    private var rate = 1f
    private var loop = false
    private var playing = false
    private val ticker = Runnable { tick() }

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        val id = Regex("videoId:'([^']*)'").find(data.orEmpty())?.groupValues?.get(1) ?: return
        send("ready", "1")
        load(id, Regex("start:(\\d+)").find(data!!)!!.groupValues[1].toFloat())
    }

    @Implementation
    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        val (name, args) = Regex("(\\w+)\\((.*)\\)").matchEntire(script.orEmpty())?.destructured ?: return
        val a = args.split(',').map { it.trim('\'') }
        when (name) {
            "yLoad" -> load(a[0], a[1].toFloat())
            "yPlay" -> play()
            "yPause" -> pause()
            "ySeek" -> seek(a[0].toFloat())
            "ySeekBy" -> seek(time() + a[0].toFloat())
            "yRate" -> { seek(time()); rate = a[0].toFloat(); send("rate", a[0]) }
            "yLoop" -> loop = a[0] == "true"
        }
    }

    private fun load(id: String, start: Float) {
        pause(quiet = true)
        length = lengthOf(id)?.toFloat() ?: 0f
        from = start
        if (length <= 0f) send("err", "100") else play()
    }

    private fun time() = if (playing) minOf(length, from + (SystemClock.uptimeMillis() - since) / 1000f * rate) else from

    private fun play() {
        if (playing || length <= 0f) return
        if (from >= length) from = 0f
        since = SystemClock.uptimeMillis()
        playing = true
        send("state", "1")
        send("dur", length.roundToInt().toString())
        tick()
    }

    private fun pause(quiet: Boolean = false) {
        if (!playing) return
        from = time()
        playing = false
        main.removeCallbacks(ticker)
        if (!quiet) { send("state", "2"); tick() }
    }

    private fun seek(to: Float) {
        from = to.coerceIn(0f, length)
        since = SystemClock.uptimeMillis()
        if (playing && from >= length) tick()
    }

    /** Tells the time; while playing, again in two seconds, or at the end stops (or starts over on loop). */
    private fun tick() {
        main.removeCallbacks(ticker)
        if (playing && time() >= length) {
            if (loop) seek(0f) else { from = length; playing = false; send("state", "0") }
        }
        send("time", "%.1f,%d".format(Locale.US, time(), length.roundToInt()))
        if (playing && getJavascriptInterface("Yt") != null) main.postDelayed(ticker, 2000)
    }

    private fun send(type: String, value: String) = (getJavascriptInterface("Yt") as? YtBridge)?.e(type, value)

    companion object {
        /** The video's length in seconds, as the page learns it from YouTube; the start command sets it. */
        var lengthOf: (String) -> Int? = { null }
    }
}
