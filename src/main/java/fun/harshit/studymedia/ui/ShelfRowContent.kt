/*
 * Shows one shelf as a horizontally scrolling row of audiobook tiles, each marked with its
 * progress, whether it is local and whether it is selected. The row's item-building lambda is
 * remembered against the shelf, progress, locals, selection and onOpen, so LazyRow is handed the
 * same content until one of these changes. The three-argument invoke adapts the composable invoke
 * to the untyped form.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.ui.ThemeSpacing
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.MediaShelf

/**
 * Horizontally scrolling row with the audiobooks of one shelf.
 */
internal class ShelfRowContent(
    private val margin: Dp,
    private val shelf: MediaShelf,
    private val progress: Map<String, Float>,
    private val locals: Set<String>,
    private val selId: String?,
    private val onOpen: (Audiobook) -> Unit
) : p3.f_2 {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The row content is rebuilt only when one of its inputs changes.
        val content = remember(shelf, progress, locals, selId, onOpen) {
            // Keying items by book id keeps each tile's state tied to its book when the shelf
            // changes, but two books with the same id make the lazy row throw.
            val rowItems: LazyListScope.() -> Unit = {
                items(shelf.items, key = { it.id }) { book ->
                    AudioTile(
                        book,
                        Modifier,
                        progress[book.id],
                        book.id in locals,
                        book.id == selId,
                        remember(onOpen, book) { { onOpen(book) } }
                    )
                }
            }
            // The remembered value is the lambda itself, not built items; LazyRow runs it when it
            // lays out.
            rowItems
        }
        // Using contentPadding instead of a padding modifier insets the first and last tiles by
        // margin while letting tiles scroll through that margin.
        LazyRow(
            contentPadding = PaddingValues(horizontal = margin),
            horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.getPadding().dp),
            content = content,
        )
    }

    /** The item in the minified form (scope, composer, changed) in which ListenTabContent hands it to the list. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = w.c_2.Content { this@ShelfRowContent(this) }.invoke(p1, p2, p3)
}
