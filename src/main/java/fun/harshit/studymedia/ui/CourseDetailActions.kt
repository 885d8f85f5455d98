package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.ui.ButtonStyle
import app.ui.StyledChip
import app.ui.ThemeSpacing
import `fun`.harshit.studymedia.data.YtVideo

/**
 * Actions shown while picking videos: select every row, or leave selection mode.
 */
@Suppress("unused")
@Composable
private fun CourseDetailActions(
    picked: MutableState<Set<String>>,
    rows: List<YtVideo>,
    selecting: MutableState<Boolean>,
    anchor: MutableState<Int?>,
) {
    // Both buttons take weight 1f, so they split the row width equally around the theme gap.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.gap()),
    ) {

        // Builds the set from the ids of the rows passed in, so duplicate ids collapse to a single
        // entry.
        StyledChip(
            "Select all",
            onClick = { YtCourseDetailSetPicked(picked, rows.map { it.id }.toSet()) },
            modifier = Modifier.weight(1f),
            style = ButtonStyle.Ghost,
        )

        // Passes the selecting flag, the picked set and the anchor together, so leaving selection
        // can reach all three states.
        StyledChip(
            "Done",
            onClick = { YtCourseDetailEndSelect(selecting, picked, anchor) },
            modifier = Modifier.weight(1f),
            style = ButtonStyle.Ghost,
        )
    }
}
