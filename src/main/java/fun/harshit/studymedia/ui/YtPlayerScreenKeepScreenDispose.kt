/*
 * On disposal, sets the view's keep-screen-on flag back to prev, the value given at creation.
 */
package `fun`.harshit.studymedia.ui

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

class YtPlayerScreenKeepScreenDispose(
    private val view: View,
    private val prev: Boolean,
) : DisposableEffectResult {

    override fun dispose() {
        view.keepScreenOn = prev
    }

}
