/*
 * Renders the failed state of the suggestion shelves in one of two forms chosen by result.missing:
 * a labelled section explaining that the home route is not on the server yet, with a Check again
 * row, or a general error block. Both forms hand onReload to the user so a retry can be started
 * from either.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.UiHelpers.ErrorContent
import androidx.compose.ui.unit.dp
import app.ui.ThemeSpacing
import ui.UiHelpers.labeledSection
import app.ui.UiHelpers.showSelectableItem
import `fun`.harshit.studymedia.data.YtResult
import `fun`.harshit.studymedia.data.YtShelf

// Shown when the suggestion shelves could not be loaded.
@Composable
internal fun LazyItemScope.SuggestionsSection(
    result: YtResult<List<YtShelf>>,
    margin: Dp,
    onReload: () -> Unit
) {
    // missing is checked first, so when it is true any error text in the result is not shown.
    if (result.missing) {
        labeledSection(
            Modifier.padding(top = ThemeSpacing.getGutter().dp),
            "Suggestions need a server update",
            "Recommended, trending and subscription shelves come from the server route /actions/media/youtube/home, which is not deployed yet. Continue watching, your courses and watch later above work without it.",
        ) {
            showSelectableItem(
                title = "Check again",
                leading = { Icon(Icons.Default.Refresh, contentDescription = null) },
                onClick = onReload,
            )
        }
    } else {
        val error = result.error
        // A null error falls back to a fixed message, so the block always has text to show.
        ErrorContent(
            error ?: "Could not load suggestions",
            Modifier.padding(horizontal = margin),
            onReload,
            "Suggestions did not load",
        )
    }
}
