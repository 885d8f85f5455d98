/*
 * Flips the subscription to the item's channel by passing YtFeed the opposite of subbed, and shows
 * a message through snack only when YtFeed returns one that is not null.
 */
package `fun`.harshit.studymedia

import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtItem
import kotlinx.coroutines.CoroutineScope

class PageSubscribeTask(
    private val item: YtItem,
    private val subbed: Boolean,
    private val snack: OnItemSelectedListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        YtFeed.subscribe(item.channelId, !subbed)?.let { message -> snack.onItemSelected(message, null, null) }
    }
}
