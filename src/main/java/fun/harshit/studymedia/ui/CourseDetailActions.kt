/*
 * Shows a full-width row of two equally wide ghost chips for selection mode. All selection state
 * belongs to the caller through MutableState, so writes here recompose whatever reads it.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ButtonStyle
import app.ui.StyledChip
import app.ui.ThemeSpacing
import `fun`.harshit.studymedia.data.YtVideo

/**
 * Actions shown while picking videos: select every row, or leave selection mode.
 */
@Composable
internal fun CourseDetailActions(
    picked: MutableState<Set<String>>,
    rows: List<YtVideo>,
    selecting: MutableState<Boolean>,
    anchor: MutableState<String?>,
) {
    // The chips split the width evenly through weight(1f); the gap between them is
    // ThemeSpacing.getRadius() converted to dp.
    Row(
        Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.getRadius().dp),
    ) {

        // Replaces the picked set rather than adding to it, so ids not in rows are dropped; an
        // empty rows list clears the selection.
        StyledChip(
            "Select all",
            onClick = { picked.value = rows.map { it.id }.toSet() },
            modifier = Modifier.weight(1f),
            style = ButtonStyle.Ghost,
        )

        // Hands all three states to endSelect; this composable never writes selecting or anchor
        // itself.
        StyledChip(
            "Done",
            onClick = { endSelect(selecting, picked, anchor) },
            modifier = Modifier.weight(1f),
            style = ButtonStyle.Ghost,
        )
    }
}
