/*
 * Renders the YouTube hits as one ResultGroup. Each row shows a cover, the title, and a detail
 * line of kind, channel and item count. busy holds the id of the hit currently being added, and a
 * click passes the whole hit to onYt.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import `fun`.harshit.studymedia.data.YtHit
import `fun`.harshit.studymedia.plural
import app.ui.UiHelpers

@Composable
internal fun SearchYtGroupLambda(
    state: SearchState,
    busy: String?,
    onYt: (YtHit) -> Unit,
) {
    ResultGroup(title = "YouTube", hits = state.yt, empty = "No courses or videos match.") { hit ->
        val title = hit.title
        // listOfNotNull drops a blank channel and a missing count, so a video with neither shows
        // just "Video".
        val detail = listOfNotNull(
            if (hit.isVideo) "Video" else "Playlist",
            hit.channel.ifBlank { null },
            hit.count?.let { it.plural("video", "videos") },
        ).joinToString("  \u00b7  ")
        // Videos without a thumbnail fall back to YouTube's default frame
        val cover = hit.thumb.ifBlank { if (hit.isVideo) "https://i.ytimg${".com"}/vi/${hit.id}/mqdefault.jpg" else "" }
        // The hit that is being added shows a busy marker
        val trailingIconRes = if (busy == hit.id) ComposableSingletonsMediaUi.lambda7 else null
        // Keying remember on onYt and hit keeps one click lambda per hit until either one changes.
        val action = remember(onYt, hit) { { onYt(hit) } }
        UiHelpers.showSelectableItem(title = title, subtitle = detail, leading = { MediaCover(cover, null, Modifier.size(64.dp)) }, trailing = trailingIconRes, onClick = action, maxLines = 1)
    }
}
