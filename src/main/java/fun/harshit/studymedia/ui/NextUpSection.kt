/*
 * Lays out a horizontally scrolling row of video tiles, one per nextUp entry, each showing the
 * video's place in its course and the course's done-of-total progress; tapping a tile passes the
 * course id and entry to playCourse.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.ThemeSpacing

// Horizontal row of "Up next" tiles, one per course.
@Composable
internal fun LazyItemScope.NextUpSection(
    margin: Dp,
    nextUp: List<YtTileData>,
    cardW: Dp,
    playCourse: (String, YtTileData) -> Unit,
) {
    LazyRow(
        contentPadding = PaddingValues(horizontal = margin),
        horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.getPadding().dp),
    ) {
        // Keys are the course id with an n prefix, so a tile keeps its state when the list changes
        // order, and two entries for one course would collide; the position is shown 1-based, so
        // position 0 reads #1; the click lambda is remembered on playCourse and data, so each tile
        // keeps the same instance until either changes.
        items(nextUp, key = { data -> "n${data.course.id}" }) { data ->
            YtVideoTile(
                data.video,
                "#${data.video.position + 1} ${data.video.title}",
                "${data.course.title}  \u00b7  ${data.stats.done} of ${data.stats.total} done",
                cardW,
                0f,
                "Up next",
                remember(playCourse, data) { { playCourse(data.course.id, data) } },
            )
        }
    }
}
