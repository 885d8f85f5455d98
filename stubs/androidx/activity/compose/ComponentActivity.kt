// Stand-in for androidx.activity.compose.setContent (Android-only): keeps the content on the activity,
// with the activity as its LocalContext, LocalLifecycleOwner, OnBackPressedDispatcherOwner and
// NavigationEventDispatcherOwner, for the host to show.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    this.content = {
        CompositionLocalProvider(
            LocalContext provides this,
            LocalLifecycleOwner provides this,
            LocalOnBackPressedDispatcherOwner provides this,
            LocalNavigationEventDispatcherOwner provides this,
        ) { content() }
    }
}
