/*
 * Maps the two chips to kind strings: chip 0 sends "playlist" and chip 1 sends "video"; any kind
 * other than "playlist" selects chip 1.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.UiHelpers

@Composable
fun KindSelector(
    kind: () -> String,
    onKindChange: (String) -> Unit,
) {
    UiHelpers.chipGroup(
        items = listOf("Playlists", "Single videos"),
        selectedIndex = if (kind() == "playlist") 0 else 1,
        onSelected = { idx -> onKindChange(if (idx == 0) "playlist" else "video") },
    )
}
