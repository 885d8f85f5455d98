// Stand-in for androidx.activity.OnBackPressedDispatcher, OnBackPressedCallback and
// OnBackPressedDispatcherOwner (Android-only): a back press goes to the last added enabled callback,
// else to the fallback.
package androidx.activity

class OnBackPressedDispatcher(private val fallbackOnBackPressed: Runnable? = null) {
    private val callbacks = ArrayDeque<OnBackPressedCallback>()

    fun addCallback(onBackPressedCallback: OnBackPressedCallback) {
        callbacks.addLast(onBackPressedCallback)
        onBackPressedCallback.dispatcher = this
    }

    fun onBackPressed() {
        val top = callbacks.lastOrNull { it.isEnabled }
        if (top != null) top.handleOnBackPressed() else fallbackOnBackPressed?.run()
    }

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
