/*
 * Starts playlist and video searches at the same time in the caller's scope. It then writes their
 * joined results, or an error, into the YouTube bucket state.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import `fun`.harshit.studymedia.data.YtHit
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Fill the YouTube bucket. Combines playlists + videos in one result set. */
internal suspend fun CoroutineScope.searchYt(q: String, yt: MutableState<Group<YtHit>?>) {
    yt.value = try {
        // Their own scope, so that a failed search ends here and not the caller's scope.
        coroutineScope {
            val p = async { searchPlaylists(q) }
            val v = async { searchVideos(q) }
            // Playlists come first. Only a playlist failure reaches the error branch, since video
            // errors already become an empty list.
            Group(items = p.await() + v.await())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Group(error = e.message ?: "Search failed")
    }
}
