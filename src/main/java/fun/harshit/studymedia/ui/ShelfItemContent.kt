/*
 * Draws one row of an audiobook grid from a list of ready-made rows. The composable invoke takes
 * the row at the given index and lays its books out as equally weighted tiles, each shown with its
 * progress, whether its id is in locals and whether it is the selected book. The four-argument
 * invoke casts its untyped arguments back and forwards them to the composable invoke.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.ui.ThemeSpacing
import `fun`.harshit.studymedia.data.Audiobook

/**
 * One grid row of audiobook tiles; missing tiles are filled with spacers.
 */
class ShelfItemContent(
    private val items: List<List<Audiobook>>,
    private val margin: Dp,
    private val per: Int,
    private val progress: Map<String, Float>,
    private val locals: Set<String>,
    private val selId: String?,
    private val onOpen: (Audiobook) -> Unit
) : p3.g_2 {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Each entry of items is already one row of books; an index outside items throws
        // IndexOutOfBoundsException.
        val chunk = items[index]
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = margin)
                .padding(bottom = ThemeSpacing.getPadding().dp),
            horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.getPadding().dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (book in chunk) {
                val on = book.id == selId
                // Remembering the click lambda per onOpen and book reuses it across recompositions
                // until either of them changes.
                AudioTile(
                    book,
                    Modifier.weight(1f),
                    progress[book.id],
                    book.id in locals,
                    on,
                    remember(onOpen, book) { { onOpen(book) } }
                )
            }
            // Padding a short last row keeps tile widths equal to a full row's: with per = 3 and
            // two books, one spacer takes the third share. If chunk.size is per or more, repeat
            // runs zero times.
            repeat(per - chunk.size) { Spacer(Modifier.weight(1f)) }
        }
    }

    /** The row in the minified form (scope, index, composer, changed) in which ListenTabContent hands it to the list. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The first argument supplies the scope through real and the second is the row index;
        // other argument types make the casts throw ClassCastException.
        o.S_2.run(p3 as O.n_2) { this((p1 as w.c_2).real, p2 as Int) }
        // Returns the same fixed value on every call.
        return c3.F_2.a
    }
}
