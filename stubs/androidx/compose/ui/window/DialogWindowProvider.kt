// Stand-in for Android's androidx.compose.ui.window.DialogWindowProvider (Compose UI for Android): the
// view that hosts a Dialog's content and hands out its window. No host here provides one, so callers
// find none and leave the window as it is.
package androidx.compose.ui.window

import android.view.Window

interface DialogWindowProvider {
    val window: Window
}
