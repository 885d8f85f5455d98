/*
 * Renders the Spotify section of the search results inside a lazy list item. It hands ResultGroup
 * the heading, the optional state.sp group, a no-match message and a builder for one track's row.
 * Tapping a row passes that row's track to onSp.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.UiHelpers.showSelectableItem
import `fun`.harshit.studymedia.data.SpTrack

@Composable
internal fun LazyItemScope.SearchTabResultGroupContent(state: SearchState, onSp: (SpTrack) -> Unit) {
    ResultGroup(
        "Spotify",
        state.sp,
        "No tracks match.",
    ) { track: SpTrack ->
        val supportingText =
            listOf(track.artists, track.album).filter { it.isNotBlank() }.joinToString("  ·  ")
        // Captures this row's own track, so a tap reports the tapped item.
        val onClick: () -> Unit = { onSp.invoke(track) }
        // The subtitle joins only the non-blank parts, so artists "A" with album "" gives "A" with
        // no dangling separator.
        showSelectableItem(
            title = track.name,
            subtitle = supportingText,
            leading = {
                MediaCover(
                    track.cover,
                    track.name,
                    Modifier.size(40.dp),
                )
            },
            trailing = { Icon(Icons.Filled.PlayArrow, contentDescription = null) },
            onClick = onClick,
            maxLines = 1,
        )
    }
}
