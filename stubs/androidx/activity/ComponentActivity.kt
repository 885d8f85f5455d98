// Stand-in for androidx.activity.ComponentActivity (Android-only, served as an AAR): an Activity with
// an OnBackPressedDispatcher and its navigation event dispatcher, and the content that setContent keeps
// for the host to show.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigationevent.NavigationEventDispatcherOwner

open class ComponentActivity : Activity(), OnBackPressedDispatcherOwner, NavigationEventDispatcherOwner {
    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }
    override val navigationEventDispatcher get() = onBackPressedDispatcher.navigationEventDispatcher

    /** What setContent was given; the host (README's start command, the tests) shows it. */
    var content: (@Composable () -> Unit)? = null

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()
}
