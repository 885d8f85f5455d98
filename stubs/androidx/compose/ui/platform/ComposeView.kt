// Stand-in for Android's androidx.compose.ui.platform.ComposeView (Compose UI for Android; the desktop
// artifacts have none): a view that keeps the content it is given, with its context as LocalContext,
// for the host (README's start command, the tests) to show.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

class ComposeView(context: Context) : FrameLayout(context) {
    var content: (@Composable () -> Unit)? = null
        private set

    fun setContent(content: @Composable () -> Unit) {
        this.content = { CompositionLocalProvider(LocalContext provides context) { content() } }
    }
}
