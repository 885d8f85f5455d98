/*
 * Adds each shelf to the enclosing lazy list through items, handing ItemShelf the shelf's title,
 * reason and item list plus the shared card width and play callback.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.unit.Dp
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtShelf

// One lazy item per suggestion shelf.
internal fun LazyListScope.ItemsShelfContent(
    shelves: List<YtShelf>,
    cardW: Dp,
    onPlay: (YtItem) -> Unit
) {
    items(shelves) { shelf ->
        ItemShelf(shelf.title, shelf.reason, shelf.items, cardW, onPlay)
    }
}
