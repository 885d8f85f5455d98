/*
 * Fetches a video's details and its comment pages from the backend API as JSON, and maps them into
 * YtDetails and YtCommentPage values. Both calls return null when MediaEnv has no token, when the
 * response is not an object, or when any other exception occurs. Coroutine cancellation is
 * rethrown instead. Details are cached per video id in a map guarded by its own lock, while
 * comment pages are fetched fresh each time.
 */
package `fun`.harshit.studymedia.data

import `fun`.harshit.studymedia.MediaEnv
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import app.analytics.HttpStatusException

/**
 * YouTube watch-page data loaded through the backend API.
 * No token → null.
 */
object YtWatchRepo {
    /**
     * Keyed by the requested id, not the id in the response. Entries are never removed, and the
     * lock covers only map access, so two concurrent misses may both fetch and the last write
     * wins.
     */
    private val cache = HashMap<String, YtDetails>()

    /**
     * Percent-encodes ids and page tokens so characters like & or = cannot split the query string.
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    suspend fun details(videoId: String): YtDetails? {
        // Checked before the token, so details cached earlier are still returned after the token
        // is cleared.
        synchronized(cache) { cache[videoId]?.let { return it } }
        if (MediaEnv.token == null) return null
        return try {
            val json = MediaEnv.api.fetch("/actions/media/youtube/video?id=${enc(videoId)}")
            val o = json as? JsonObject ?: return null
            val desc = o.s("description").orEmpty()
            val stats = o["statistics"] as? JsonObject
            val chapters = (o["chapters"] as? JsonArray)
                ?.mapNotNull {
                    val c = it as? JsonObject ?: return@mapNotNull null
                    // Chapter entries lacking a start value or a title are dropped rather than
                    // failing the whole response.
                    val s = c.l("startSec", "start") ?: return@mapNotNull null
                    YtChapter(s.toInt(), c.s("title") ?: return@mapNotNull null)
                }
                .orEmpty()
                .sortedBy { it.startSec }
            // Listed chapters are used only when there are at least two. For example, a response
            // with one chapter at 0 s falls back to ytChaptersFrom on the description.
            YtDetails(
                id = o.s("id") ?: videoId,
                title = o.s("title").orEmpty(),
                channel = o.s("channel").orEmpty(),
                channelThumb = o.s("channelThumb").orEmpty(),
                description = desc,
                publishedAt = o.s("publishedAt").orEmpty(),
                views = stats?.l("viewCount"),
                likes = stats?.l("likeCount"),
                comments = stats?.l("commentCount"),
                chapters = if (chapters.size >= 2) chapters else ytChaptersFrom(desc),
                channelId = o.s("channelId").orEmpty(),
            ).also { d -> synchronized(cache) { cache[videoId] = d } }
        } catch (e: CancellationException) {
            // Without this rethrow, the generic catch below would turn cancellation into a null
            // result.
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun comments(videoId: String, order: String, pageToken: String?): YtCommentPage? {
        if (MediaEnv.token == null) return null
        return try {
            // Any order other than "time", including unknown values, is sent as relevance.
            val qs = "videoId=${enc(videoId)}&order=${if (order == "time") "time" else "relevance"}" +
                if (pageToken != null) "&pageToken=${enc(pageToken)}" else ""
            val o = MediaEnv.api.fetch("/actions/media/youtube/comments?$qs") as? JsonObject
                ?: return null
            val items = (o["items"] as? JsonArray)?.mapNotNull { el ->
                val c = el as? JsonObject ?: return@mapNotNull null
                YtComment(
                    id = c.s("id") ?: return@mapNotNull null,
                    author = c.s("author").orEmpty(),
                    authorThumb = c.s("authorThumb").orEmpty(),
                    text = c.s("text") ?: return@mapNotNull null,
                    likeCount = c.l("likeCount") ?: 0L,
                    replyCount = c.l("replyCount") ?: 0L,
                    publishedAt = c.s("publishedAt").orEmpty(),
                )
            }.orEmpty()
            // The "next" value is what a caller passes back as pageToken to get the following
            // page.
            YtCommentPage(items, o.s("next"))
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpStatusException) {
            // A 401/403 whose message points to re-authorization yields an empty
            // page flagged so the UI can ask the user to reconnect.
            if (e.status in listOf(401, 403)) {
                val message = e.message.orEmpty()
                // Matching ignores case, so a 403 with message "Google token expired" gives the
                // flagged empty page, while a 401 with an unrelated message gives null.
                if (message.contains("reconnect", true) ||
                    message.contains("google", true) ||
                    message.contains("oauth", true)
                ) {
                    YtCommentPage(emptyList(), null, true)
                } else {
                    null
                }
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }
}
