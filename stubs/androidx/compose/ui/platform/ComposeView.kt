// Stand-in for Android's androidx.compose.ui.platform.ComposeView (Compose UI for Android; the desktop
// artifacts have none): a view that keeps the content it is given, with its context as LocalContext,
// for the host (README's start command, the tests) to show. On Android a dialog or modal sheet that such
// content opens is a window above the activity and takes the back press first: here the views of one
// activity hand their content one navigation event dispatcher for those, which the host's back press
// ([onBackPressed]) reaches before the activity.
package androidx.compose.ui.platform

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigationevent.DirectNavigationEventInput
import androidx.navigationevent.NavigationEventDispatcher
import androidx.navigationevent.NavigationEventDispatcherOwner
import androidx.navigationevent.OnBackCompletedFallback
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner

class ComposeView(context: Context) : FrameLayout(context), NavigationEventDispatcherOwner {
    override val navigationEventDispatcher: NavigationEventDispatcher = (context as? NavigationEventDispatcherOwner)?.navigationEventDispatcher
        ?: windows.getOrPut(context) { Windows(context) }.dispatcher

    var content: (@Composable () -> Unit)? = null
        private set

    fun setContent(content: @Composable () -> Unit) {
        this.content = { CompositionLocalProvider(LocalContext provides context, LocalNavigationEventDispatcherOwner provides this) { content() } }
    }

    /** The back handlers of the dialogs and sheets over one activity; what none of them takes goes to the activity. */
    private class Windows(context: Context) {
        val dispatcher = NavigationEventDispatcher(OnBackCompletedFallback { (context as? Activity)?.onBackPressed() })
        val input = DirectNavigationEventInput().also { dispatcher.addInput(it) }
    }

    companion object {
        private val windows = mutableMapOf<Context, Windows>()

        /** A back press on [activity]'s window: an open dialog or sheet of its views' content takes it first, else the activity. */
        fun onBackPressed(activity: Activity) = windows[activity]?.input?.backCompleted() ?: activity.onBackPressed()
    }
}
