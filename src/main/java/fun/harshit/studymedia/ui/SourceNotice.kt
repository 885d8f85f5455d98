/*
 * Shows a warning that the server library route for the given kind is not deployed, so the list
 * holds only what is stored on the phone.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.MessageKind
import app.ui.UiHelpers.statusMessage

@Composable
internal fun LazyItemScope.SourceNotice(kind: String, margin: Dp) {
    // kind is joined into the route text unchanged; with kind "video" the message shows
    // /library?kind=video.
    statusMessage(
        "The server route /library?kind=" + kind +
            " is not deployed yet, so this shows only what this phone knows.",
        Modifier.padding(horizontal = margin),
        MessageKind.Warning,
    )
}
