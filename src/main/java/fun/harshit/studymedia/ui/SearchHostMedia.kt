/*
 * Runs one media search for the query and puts its hits or its error into the audio bucket.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.MediaRepo
import kotlin.coroutines.cancellation.CancellationException

/** Fill the audio bucket via the media backend. */
internal suspend fun searchMedia(q: String, audio: MutableState<Group<Audiobook>?>) {
    // The state is written once, after the search finishes or fails, so it never holds a partial
    // result.
    audio.value = try {
        Group(items = MediaRepo.search(q, "", 1).items.take(5))
    } catch (e: CancellationException) {
        // Cancellation is rethrown, not shown as an error.
        throw e
    } catch (e: Exception) {
        // A failed search shows as this bucket's error.
        Group(error = e.message ?: "Search failed")
    }
}
