// Stand-in for androidx.activity.ComponentActivity (Android-only, served as an AAR): an Activity with
// an OnBackPressedDispatcher and its navigation event dispatcher, the lifecycle its callbacks drive (the
// LifecycleOwner that setContent hands to Compose), the content that setContent keeps for the host to show,
// and the results of the activities its launchers (compose.rememberLauncherForActivityResult) started.
package androidx.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.navigationevent.NavigationEventDispatcherOwner

open class ComponentActivity : Activity(), OnBackPressedDispatcherOwner, NavigationEventDispatcherOwner, LifecycleOwner {
    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }
    override val navigationEventDispatcher get() = onBackPressedDispatcher.navigationEventDispatcher

    // Robolectric's main thread is not the desktop's UI thread, so the registry skips its thread check.
    private val registry = LifecycleRegistry.createUnsafe(this)
    override val lifecycle: Lifecycle get() = registry

    /** What setContent was given; the host (README's start command, the tests) shows it. */
    var content: (@Composable () -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onStart() {
        super.onStart()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onResume() {
        super.onResume()
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun onPause() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onStop() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    /** The launchers' result callbacks, by request code, until their result comes. */
    internal val results = mutableMapOf<Int, (Int, Intent?) -> Unit>()

    @Deprecated("Use a launcher")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        results.remove(requestCode)?.invoke(resultCode, data) ?: super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()
}
