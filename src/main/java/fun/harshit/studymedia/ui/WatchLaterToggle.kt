package `fun`.harshit.studymedia.ui

import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtItem

/**
 * later is the current state, so true asks YtFeed to remove the item and false asks it to add it.
 */
suspend fun watchLaterToggle(
    snack: OnItemSelectedListener,
    item: YtItem,
    later: Boolean,
) {
    // A null result means success; otherwise it is the message to show
    val message = YtFeed.later(item, !later)
        ?: if (later) {
            "Removed from watch later"
        } else {
            "Saved to watch later"
        }
    snack.onItemSelected(message, null, null)
}
