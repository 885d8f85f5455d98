/*
 * Draws the lazy-list row at a given index of items. A tap plays the item through playYtItem with
 * ctx, but only when the item is a video; taps on other items do nothing.
 */
package `fun`.harshit.studymedia.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import `fun`.harshit.studymedia.data.YtItem

class YtListTabItem(
    val items: List<YtItem>,
    val ctx: Context,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        YtItemRow(item, onClick = remember(item, ctx) {
            { if (item.isVideo) playYtItem(ctx, item) }
        })
    }
}
