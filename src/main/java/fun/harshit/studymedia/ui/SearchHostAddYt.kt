/*
 * Adds a YouTube search hit as a course through YtRepo, then reports the course to onYouTube. Any
 * other failure is shown through snack.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import `fun`.harshit.studymedia.data.YtHit
import `fun`.harshit.studymedia.data.YtRepo
import java.util.concurrent.CancellationException

internal suspend fun addYtHit(
    hit: YtHit,
    onYouTube: (String, String?) -> Unit,
    snack: (String) -> Unit,
    busy: MutableState<String?>,
) {
    try {
        // A video id becomes a short video link; a playlist hit passes its id through unchanged.
        val url = if (hit.isVideo) "https://youtu${".be"}/${hit.id}" else hit.id
        val course = YtRepo.add(url)
        // A single video also opens its first item; a playlist opens the course only
        onYouTube(course.id, if (hit.isVideo) course.items.firstOrNull()?.id else null)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, which also skips the busy reset below.
        throw e
    } catch (e: Exception) {
        snack(e.message ?: "Could not add that")
    }
    // Runs after both success and a reported error, so the busy marker clears either way.
    busy.value = null
}
