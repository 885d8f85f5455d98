/*
 * Turns the pager's current page into a snapshot flow and passes the first value, and each later
 * change, to activity.onPage; invoke suspends until its coroutine is cancelled.
 */
package `fun`.harshit.studymedia

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class FeedPageCollector(private val pager: PagerState, private val activity: YtShortsActivity) {
    private fun currentPage() = pager.currentPage

    suspend operator fun invoke(scope: CoroutineScope) {
        snapshotFlow { currentPage() }.collect { page -> activity.onPage(page) }
    }
}
