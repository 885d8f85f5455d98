/*
 * Shows the locally saved watch-later items as one shelf, reusing ItemShelf with the given card
 * width and play callback.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import `fun`.harshit.studymedia.data.YtItem

@Composable
internal fun LazyItemScope.WatchLaterSection(
    later: List<YtItem>,
    cardW: Dp,
    onPlay: (YtItem) -> Unit
) {
    ItemShelf("Watch later", "Saved on this phone", later, cardW, onPlay)
}
