// Stand-in for androidx.activity.ComponentActivity (Android-only, served as an AAR): an Activity with
// an OnBackPressedDispatcher, and the content that setContent keeps for the host to show.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composable

open class ComponentActivity : Activity(), OnBackPressedDispatcherOwner {
    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    /** What setContent was given; the host (README's start command, the tests) shows it. */
    var content: (@Composable () -> Unit)? = null

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()
}
