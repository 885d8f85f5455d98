// Stand-in for androidx.activity.compose.BackHandler and LocalOnBackPressedDispatcherOwner
// (Android-only): while in composition, back presses on the owner's dispatcher call onBack.
package androidx.activity.compose

import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

val LocalOnBackPressedDispatcherOwner = compositionLocalOf<OnBackPressedDispatcherOwner?> { null }

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    val currentOnBack by rememberUpdatedState(onBack)
    val callback = remember {
        object : e.d_2(enabled) {
            override fun handleOnBackPressed() = currentOnBack()
        }
    }
    // The callback follows enabled through the app's ToggleAction (kind 1 sets it).
    SideEffect(app.callbacks.ToggleAction(1, callback, enabled))
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    DisposableEffect(dispatcher) {
        dispatcher?.addCallback(callback)
        onDispose { callback.remove() }
    }
}
