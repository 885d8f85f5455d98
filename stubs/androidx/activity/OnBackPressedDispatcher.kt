// Stand-in for androidx.activity.OnBackPressedDispatcher, OnBackPressedCallback and
// OnBackPressedDispatcherOwner (Android-only): a back press goes first to Compose's back handlers on its
// navigation event dispatcher (an open dialog or modal bottom sheet, a window above the activity's on
// Android), then to the last added enabled callback, else to the fallback.
package androidx.activity

import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.OnBackCompletedFallback

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    /** Where Compose's dialogs and sheets register their back handlers (setContent hands it to the content). */
    val navigationEventDispatcher = NavigationEventDispatcher(object : OnBackCompletedFallback {
        override fun onBackCompletedFallback() {
            val top = callbacks.lastOrNull { it.isEnabled }
            if (top != null) top.handleOnBackPressed() else fallbackOnBackPressed?.run()
        }
    })
    private val input = DirectNavigationEventInput().also { navigationEventDispatcher.addInput(it) }

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        callbacks.addLast(onBackPressedCallback)
        onBackPressedCallback.dispatcher = this
    }

    fun onBackPressed() = input.backCompleted()

    private var invoker: android.window.OnBackInvokedDispatcher? = null

    /** The window's back gestures (API 33+) come here too: one callback on the activity's dispatcher. */
    fun setOnBackInvokedDispatcher(invoker: android.window.OnBackInvokedDispatcher) {
        if (this.invoker != null) return
        this.invoker = invoker
        invoker.registerOnBackInvokedCallback(android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT) { onBackPressed() }
    }

    internal fun remove(callback: OnBackPressedCallback) {
        callbacks.remove(callback)
    }
}

abstract class OnBackPressedCallback(var isEnabled: Boolean) {
    internal var dispatcher: OnBackPressedDispatcher? = null

    abstract fun handleOnBackPressed()

    fun remove() {
        dispatcher?.remove(this)
        dispatcher = null
    }
}

interface OnBackPressedDispatcherOwner {
    val onBackPressedDispatcher: OnBackPressedDispatcher
}
