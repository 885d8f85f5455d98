// Stand-in for androidx.activity.compose.BackHandler (androidx.activity-compose, Android only): hands
// the callback to Compose's own back handler, which the host's back events reach.
package androidx.activity.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.backhandler.BackHandler as ComposeBackHandler

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    ComposeBackHandler(enabled, onBack)
}
