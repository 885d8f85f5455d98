/*
 * Draws the lazy-list card at a given index of the related items and hands that item to onPlay
 * when tapped.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.AppDimens
import `fun`.harshit.studymedia.data.YtItem

class YtRelatedItem(
    val items: List<YtItem>,
    val onPlay: (YtItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The card width is half of Large plus four times Large, so 4.5 × Large in all. For
        // example, a Large of 40.dp gives 180.dp.
        val half = AppDimens.Large / 2
        YtItemCard(
            item,
            width = half + AppDimens.Large * 4,
            onClick = remember(onPlay, item) { { onPlay(item) } },
        )
    }
}
