/*
 * On disposal, removes the observer from the owner's lifecycle, so it stops getting events after
 * the effect leaves composition.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

class YtPlayerScreenObserverDispose(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
) : DisposableEffectResult {

    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }

}
