package `fun`.harshit.studymedia.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import `fun`.harshit.studymedia.MediaEnv
import app.analytics.HttpStatusException
import java.net.URLEncoder
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/**
 * Loads YouTube playlists, single videos and search results from the backend, falling back to
 * the built-in sample catalogue where the sample-mode preference allows it.
 */
object YtRepo {
    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    // ── Offline sample mode ────────────────────────────────────────────────
    /** True when the shown results came from the offline sample catalogue rather than the server. */
    var usingMock: Boolean by mutableStateOf(false)
        private set

    /// Pending request to open a course; null when there is none.
    val openRequest = MutableStateFlow<YtOpen?>(null)

    private fun searchMock(q: String, type: String) = MockYouTube.search(q, type).also { usingMock = true }

    /// Key-value entry for sample mode: "1" always answers from the sample catalogue, "0" never
    /// falls back to it.
    private const val MOCK_KEY = "youtube_mock"

    /// Current sample-mode preference, trimmed; null when unset.
    private fun pref(): String? =
        MediaEnv.kvGet(MOCK_KEY)?.trim()

    /**
     * Adds a playlist or a single video to the library from a public YouTube link or bare id,
     * keeping the original `addedAt` of a course that was already there.
     */
    suspend fun add(input: String): YtCourse {
        val q = input.trim()
        if (q.isEmpty()) throw HttpStatusException("Paste a YouTube playlist link or id.", 0)

        val playlistId = YtIds.playlist(q)
        val videoId = YtIds.video(q)
        // A link carrying both a playlist and a video id is added as the playlist. Input with
        // neither id is passed on whole and treated as a bare playlist id.
        val course = if (playlistId != null || videoId == null) {
            fetchPlaylist(q)
        } else {
            fetchVideoCourse(videoId)
        }

        // A course already in the library keeps its addedAt; a new one is saved with 0.
        YtLibrary.get(course.id).let { prior ->
            YtLibrary.save(course.copy(addedAt = prior?.addedAt ?: 0L))
        }
        // Re-read so the caller gets what the library stored, or the fetched course if the lookup
        // finds nothing.
        val finalCourse = YtLibrary.get(course.id) ?: course
        // Mirror the added course to the signed-in account.
        SyncHub.pushCourse(finalCourse)
        return finalCourse
    }

    /**
     * Requests a YouTube playlist from the backend. When the server can't be reached, a matching
     * sample course is returned instead, unless sample mode is turned off ("0").
     */
    suspend fun fetchPlaylist(input: String): YtCourse {
        val id = YtIds.playlist(input) ?: input.trim()

        // Explicit mock mode answers from the bundled catalogue.
        val mockMode = pref()
        if (mockMode == "1") {
            val sample = MockYouTube.playlist(id)
                ?: throw HttpStatusException("That is not one of the sample courses.", 404)
            usingMock = true
            return sample
        }

        return try {
            val result = MediaEnv.api.fetch(
                "/actions/media/youtube/playlist?id=${enc(YtIds.playlist(input)?.let { id } ?: input.trim())}",
            )
            val obj = result as? JsonObject ?: throw HttpStatusException("Unexpected answer", 502)
            val course = withContext(Dispatchers.Default) { parseYtCourse(obj) }
                ?: throw HttpStatusException("The server did not return a playlist", 502)
            if (course.items.isEmpty()) {
                throw HttpStatusException("That playlist has no public videos.", 404)
            }
            usingMock = false
            course
        } catch (e: CancellationException) {
            throw e // never swallow cooperative cancellation
        } catch (e: Exception) {
            if (mockMode == "0") throw e
            // A sample stands in only for status 0 and only when the id matches a sample course;
            // other failures go on to the mapping below.
            val generic = e is HttpStatusException && e.status == 0
            val fallback = if (generic) MockYouTube.playlist(id) else null
            if (fallback != null) {
                usingMock = true
                return fallback
            }
            // Only 4xx answers other than 401 and 403 keep their status, under a not-found
            // message; this also rewrites the empty-playlist 404 above. Everything else, including
            // 5xx and non-HTTP errors, becomes status 0.
            if (e is HttpStatusException && e.status != 401 && e.status != 403 && e.status in 400..499) {
                throw HttpStatusException("The server could not find that playlist.", e.status)
            }
            throw HttpStatusException(
                "The server did not answer, so only the sample courses can be added for now.", 0,
            )
        }
    }

    /**
     * Builds a one-video course from a bare video id.
     */
    suspend fun fetchVideoCourse(videoId: String): YtCourse {
        val mockMode = pref()
        // Mode "1" has no video lookup here, so every video is reported as not found.
        if (mockMode == "1") throw HttpStatusException("The server could not find that video.", 404)
        return try {
            val result = MediaEnv.api.fetch("/actions/media/youtube/video?id=${enc(videoId)}")
            val obj = result as? JsonObject
                ?: throw HttpStatusException("The server could not find that video.", 404)
            val id = obj.str("id") ?: videoId
            val title = obj.str("title") ?: throw HttpStatusException("The server could not find that video.", 404)
            val channel = obj.str("channel").orEmpty()
            val thumb = obj.str("thumb").orEmpty()
            // A missing duration counts as 0 seconds.
            val duration = obj.secs("durationSec") ?: 0
            val video = YtVideo(id, title, duration, thumb, 0)
            YtCourse(
                id = "VID_$id",
                title = title,
                channel = channel,
                thumb = thumb,
                totalDurationSec = duration,
                items = listOf(video),
                single = true,
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpStatusException) {
            throw e
        } catch (e: Exception) {
            throw HttpStatusException("The server did not answer.", 0)
        }
    }

    /**
     * The signed-in account's items of the given [kind] from the backend; "liked" gives single
     * videos.
     */
    suspend fun mine(kind: String): YtHitPage {
        val result = MediaEnv.api.fetch("/actions/media/youtube/mine?kind=${enc(kind)}")
        // Accept a bare array, or an object holding it under `items`, the kind itself, or `data`.
        val items = (result as? JsonArray)
            ?: (result as? JsonObject)?.let { it["items"] ?: it[kind] ?: it["data"] } as? JsonArray
            ?: throw HttpStatusException("Unexpected answer", 502)
        val hits = withContext(Dispatchers.Default) {
            items.mapNotNull { item ->
                val o = item as? JsonObject ?: return@mapNotNull null
                val id = o.str("id", "playlistId", "videoId", "channelId") ?: return@mapNotNull null
                val title = o.str("title", "name") ?: return@mapNotNull null
                YtHit(
                    id = id,
                    title = title,
                    channel = o.str("channel", "channelTitle", "author").orEmpty(),
                    thumb = o.str("thumb", "thumbnail").orEmpty(),
                    count = o.secs("count", "itemCount", "videoCount"),
                    durationSec = o.secs("durationSec", "duration"),
                    isVideo = kind == "liked",
                )
            }
        }
        // This endpoint has no paging and no sample fallback, and leaves usingMock as it is.
        return YtHitPage(hits, next = null)
    }

    suspend fun refresh(course: YtCourse): YtCourse {
        // A single-video course is refetched only when it holds no items.
        if (course.single && course.items.isNotEmpty()) return course // nothing to refresh
        return try {
            // The VID_ test also routes a course not flagged single but carrying the prefix to the
            // video lookup.
            val newer = if (course.single || course.id.startsWith("VID_")) {
                fetchVideoCourse(course.id.removePrefix("VID_"))
            } else {
                fetchPlaylist(course.id)
            }
            // A sample result only replaces a real entry when that entry was already a sample.
            if (newer.sample && !course.sample) return course
            YtLibrary.save(newer.copy(addedAt = course.addedAt))
            YtLibrary.get(course.id) ?: course
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any failure leaves the stored course as it was.
            course
        }
    }

    /**
     * Searches YouTube through the backend; `page` carries the next-page token from the previous
     * page. Sample results are given on explicit request, or when the server can't be reached
     * (unless sample mode is "0"); [usingMock] then turns true.
     */
    suspend fun search(q: String, type: String, page: String?): YtHitPage {
        val mockMode = pref()
        if (mockMode == "1") return searchMock(q, type)
        return try {
            val result = MediaEnv.api.fetch(
                "/actions/media/youtube/search?q=${enc(q)}&type=${enc(type)}&page=${enc(page.orEmpty())}",
            )
            val obj = result as? JsonObject ?: throw HttpStatusException("Unexpected answer", 502)
            val hits = withContext(Dispatchers.Default) {
                // A missing or non-array items field gives an empty page rather than an error.
                val arr: List<JsonElement> = obj["items"] as? JsonArray ?: emptyList()
                arr.mapNotNull { item ->
                    val o = item as? JsonObject ?: return@mapNotNull null
                    val id = o.str("id") ?: return@mapNotNull null
                    val title = o.str("title") ?: return@mapNotNull null
                    YtHit(
                        id = id,
                        title = title,
                        channel = o.str("channel").orEmpty(),
                        thumb = o.str("thumb").orEmpty(),
                        count = o.secs("count"),
                        durationSec = o.secs("durationSec"),
                        isVideo = type == "video",
                    )
                }
            }
            // A real answer clears the sample flag set by an earlier fallback.
            usingMock = false
            YtHitPage(
                hits,
                next = (obj["next"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() },
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An unreachable server falls back to the built-in sample catalogue.
            if (mockMode != "0" && e is HttpStatusException && e.status == 0) {
                val fb = searchMock(q, type)
                return fb
            }
            throw e
        }
    }
}
