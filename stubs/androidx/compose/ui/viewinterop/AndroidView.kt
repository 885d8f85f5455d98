// Stand-in for androidx.compose.ui.viewinterop.AndroidView (Compose UI for Android; the desktop artifacts
// have none): makes the view once with the composition's context, hangs it under LocalView when that is
// a ViewGroup, as Android's host does, and releases it when it leaves the composition. Desktop Compose
// draws no Android view, so its place on screen stays empty.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, onRelease: (T) -> Unit = {}) {
    val context = LocalContext.current
    val host = LocalView.current as? ViewGroup
    val view = remember { factory(context) }
    DisposableEffect(view) {
        host?.addView(view)
        onDispose {
            host?.removeView(view)
            onRelease(view)
        }
    }
    Box(modifier)
}
