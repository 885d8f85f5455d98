// Stand-in for androidx.activity.ComponentActivity (Android-only, served as an AAR): an Activity with
// an OnBackPressedDispatcher, the content that setContent keeps for the host to show, and the results
// of the activities its launchers (compose.rememberLauncherForActivityResult) started.
package androidx.activity

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable

open class ComponentActivity : Activity(), OnBackPressedDispatcherOwner {
    override val onBackPressedDispatcher = OnBackPressedDispatcher { super.onBackPressed() }

    /** What setContent was given; the host (README's start command, the tests) shows it. */
    var content: (@Composable () -> Unit)? = null

    /** The launchers' result callbacks, by request code, until their result comes. */
    internal val results = mutableMapOf<Int, (Int, Intent?) -> Unit>()

    @Deprecated("Use a launcher")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        results.remove(requestCode)?.invoke(resultCode, data) ?: super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Use onBackPressedDispatcher")
    override fun onBackPressed() = onBackPressedDispatcher.onBackPressed()
}
