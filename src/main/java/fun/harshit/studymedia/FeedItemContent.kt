/*
 * Draws one pager page: it looks up the item at the page index in the activity's feed, works out
 * whether that page has settled on screen, and hands it to activity.Page with comment and save
 * callbacks. Those callbacks only write the item into the shared comments or save state, and
 * whoever reads that state reacts to it.
 */
package `fun`.harshit.studymedia

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import `fun`.harshit.studymedia.data.YtItem
import kotlinx.coroutines.CoroutineScope

class FeedItemContent(
    private val activity: YtShortsActivity,
    private val pager: PagerState,
    private val scope: CoroutineScope,
    private val commentsState: MutableState<YtItem?>,
    private val saveState: MutableState<YtItem?>,
) {

    private fun onComments(item: YtItem) {
        commentsState.value = item
    }

    private fun onSave(item: YtItem) {
        saveState.value = item
    }

    @Composable
    operator fun invoke(pageScope: PagerScope, index: Int) {
        val item = activity.feed[index]
        // A page counts as visible only when it is the current page and the pager is not
        // mid-swipe; for example, an offset fraction of 0.3 during a drag leaves every page not
        // visible.
        val visible = index == pager.currentPage && pager.currentPageOffsetFraction == 0f
        // Keyed on item, so both lambdas are rebuilt only when this page shows a different item
        // and keep stable references across recompositions.
        val comments = remember(item) { { onComments(item) } }
        val save = remember(item) { { onSave(item) } }
        activity.Page(item, visible, comments, save, scope)
    }
}
