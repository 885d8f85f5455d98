/*
 * Suspend helpers that send like, subscribe, watch-later and add-to-course requests and report the
 * result to the listener as a message. Each toggle is given the current state and passes its
 * inverse to the matching YtFeed call. The two trailing listener arguments are always null.
 */
package `fun`.harshit.studymedia.ui

import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtRepo
import `fun`.harshit.studymedia.data.YtVideo
import java.util.concurrent.CancellationException

// A null result means there is nothing to announce.
internal suspend fun toggleLike(item: YtItem, liked: Boolean, snack: OnItemSelectedListener) {
    // liked is the current state, so true sends an unlike.
    YtFeed.like(item, !liked)?.let { snack.onItemSelected(it, null, null) }
}

internal suspend fun toggleSubscribe(item: YtItem, subbed: Boolean, snack: OnItemSelectedListener) {
    YtFeed.subscribe(item.channelId, !subbed)?.let { snack.onItemSelected(it, null, null) }
}

// Without a message from the feed, the new watch-later state is announced.
private suspend fun toggleWatchLater(snack: OnItemSelectedListener, item: YtItem, later: Boolean) {
    // Example: when later is true, a removal is requested, and if the feed gives no message the
    // removal text is shown.
    snack.onItemSelected(YtFeed.later(item, !later) ?: if (later) "Removed from watch later" else "Saved to watch later", null, null)
}

internal suspend fun addToCourses(video: YtVideo, snack: OnItemSelectedListener) {
    try {
        // The course is added from a short link built from the video id, and the success message
        // names the returned course's title.
        val course = YtRepo.add("https://youtu.be/${video.id}")
        snack.onItemSelected("Added ${course.title} to your courses", null, null)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other failure shows its own message, or a fallback when it has none.
        snack.onItemSelected(e.message ?: "Could not add that", null, null)
    }
}
