/*
 * Chrome client for the player WebView. It copies console errors into the controller's jsError,
 * trimmed to 160 characters, and supplies a 1x1 bitmap as the default video poster. It passes
 * fullscreen views to the onShow and onHide callbacks that the host sets.
 */
package `fun`.harshit.studymedia.ui

import android.graphics.Bitmap
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

class YtChrome(private val ctl: YtPlayerCtl) : WebChromeClient() {
    var onShow: ((View, CustomViewCallback) -> Unit)? = null
    var onHide: (() -> Unit)? = null

    private val poster: Bitmap by lazy {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    override fun getDefaultVideoPoster(): Bitmap = poster

    override fun onConsoleMessage(m: ConsoleMessage?): Boolean {
        if (m != null && m.messageLevel() == ConsoleMessage.MessageLevel.ERROR)
            ctl.jsError = "${m.message()} @${m.lineNumber()}".take(160)
        return true
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        view ?: return
        callback ?: return
        // With no onShow handler set, the callback is told at once that the view is hidden, so the
        // page leaves fullscreen.
        onShow?.invoke(view, callback) ?: callback.onCustomViewHidden()
    }

    override fun onHideCustomView() {
        onHide?.invoke()
    }
}
