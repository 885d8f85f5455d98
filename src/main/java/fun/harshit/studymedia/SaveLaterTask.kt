/*
 * Toggles the item's watch later state by passing YtFeed the opposite of later, then always shows
 * a message. That message is YtFeed's text if it is not null, otherwise fixed text; for example,
 * later = true with a null result shows "Removed from watch later".
 */
package `fun`.harshit.studymedia

import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtItem
import kotlinx.coroutines.CoroutineScope

class SaveLaterTask(
    private val snack: OnItemSelectedListener,
    private val item: YtItem,
    private val later: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        snack.onItemSelected(
            YtFeed.later(item, !later)
                ?: if (later) "Removed from watch later" else "Saved to watch later",
            null,
            null,
        )
    }
}
