// Stand-in for androidx.activity.compose.setContent (Android-only): keeps the content on the activity,
// with the activity as the OnBackPressedDispatcherOwner, for the host to show.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    this.content = {
        CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides this) { content() }
    }
}
