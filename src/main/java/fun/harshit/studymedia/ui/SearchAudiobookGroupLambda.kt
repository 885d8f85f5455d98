/*
 * Renders the audiobook results held in SearchState as one ResultGroup. Each row shows the book's
 * cover, its title, and a detail line of author and duration. Books whose id is in locals get a
 * trailing marker, and a click passes the book id to onAudio.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import `fun`.harshit.studymedia.data.fmtHours
import app.ui.UiHelpers

@Composable
internal fun SearchAudiobookGroupLambda(
    state: SearchState,
    locals: Set<String>,
    onAudio: (String) -> Unit,
) {
    ResultGroup(title = "Audiobooks", hits = state.audio, empty = "No audiobooks match.") { book ->
        val title = book.title
        // Blank parts are dropped before joining, so a book with a blank author shows only its
        // duration, with no separator dot.
        val detail = listOf(book.author, fmtHours(book.totalSec)).filter { it.isNotBlank() }.joinToString("  \u00b7  ")
        // Books in the local set get a trailing marker
        val icon = if (book.id in locals) ComposableSingletonsMediaUi.lambda6 else null
        // Keying remember on onAudio and book keeps the same click lambda across recompositions
        // until either one changes.
        val action = remember(onAudio, book) { { onAudio(book.id) } }
        UiHelpers.showSelectableItem(title = title, subtitle = detail, leading = { MediaCover(cover = book.cover, contentDescription = book.title, modifier = Modifier.size(40.dp)) }, trailing = icon, onClick = action, maxLines = 1)
    }
}
