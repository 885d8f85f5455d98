package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import android.webkit.WebView

class WebCtl {
    var canBack by mutableStateOf(false)
    var canForward by mutableStateOf(false)
    var loading by mutableStateOf(true)
    var progress by mutableFloatStateOf(0f)
    var url by mutableStateOf("")
    var title by mutableStateOf("")
    /**
     * A plain field, not Compose state, so writing it triggers no recomposition.
     */
    var scroll = 0
    /**
     * While null, snapshot() returns the stored url and scroll.
     */
    var web: WebView? = null

    // The view's own http(s) URL if it has one, else the last known URL,
    // paired with the view's scroll Y, else the last stored scroll.
    fun snapshot(): Pair<String, Int> {
        val u = web?.url?.takeIf { it.startsWith("http") } ?: url
        return Pair(u, web?.scrollY ?: scroll)
    }
}
