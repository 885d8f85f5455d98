/*
 * Renders the search query as a full-width list item whose title is the query text, labelled
 * "Search all media", and hands onQ to it as the click handler.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.ui.ThemeSpacing
import app.ui.UiHelpers

/** The search field at the top of the search tab. */
@Composable
internal fun SearchAllMediaLambda(
    q: String,
    onQ: (String) -> Unit,
    margin: Dp,
) {
    // Horizontal padding comes from margin; vertical padding is the theme elevation value taken in
    // dp.
    UiHelpers.listItem(title = q, onClick = onQ, modifier = Modifier.fillMaxWidth().padding(margin, ThemeSpacing.getElevation().dp), subtitle = "Search all media")
}
