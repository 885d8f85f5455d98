package `fun`.harshit.studymedia.ui

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

// The page's script calls these methods by name, so they keep their short names.
class YtBridge(private val ctl: YtPlayerCtl) {
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun e(type: String?, v: String?) {
        // Null or over-long event names are dropped.
        if (type == null || type.length > 8) return
        val value = (v ?: "").take(40)
        // JavascriptInterface calls arrive off the main thread, so player updates are posted to
        // the main looper.
        handler.post { ctl.dispatch(type, value) }
    }

    @JavascriptInterface
    fun d(type: String?, v: String?) {
        if (type != "js") return
        val value = (v ?: "").take(160)
        handler.post { ctl.jsError = value }
    }
}
