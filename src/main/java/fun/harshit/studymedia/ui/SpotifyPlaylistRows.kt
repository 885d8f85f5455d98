/*
 * Renders one selectable row per playlist, showing its cover, name and track count, and opens that
 * playlist when the row is tapped.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.UiHelpers.showSelectableItem
import `fun`.harshit.studymedia.data.SpPlaylist

@Composable
fun SpotifyPlaylistRows(playlists: List<SpPlaylist>, actions: SpActions) {
    // Keying by id ties each row's composition state to its playlist rather than to its position
    // when the list changes.
    playlists.forEach { p ->
        key(p.id) {
            // The fixed 40.dp cover and one-line limit keep every row the same height.
            showSelectableItem(
                p.name,
                subtitle = tracksText(p.count),
                leading = {
                    MediaCover(
                        p.cover,
                        p.name,
                        Modifier.size(40.dp)
                    )
                },
                showChevron = true,
                onClick = { actions.openPlaylist(p) },
                maxLines = 1
            )
        }
    }
}
