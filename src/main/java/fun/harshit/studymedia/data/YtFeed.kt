/*
 * Turns the server's YouTube feed routes into typed results for the app, with a demo mode that
 * answers from MockYtFeed when the "youtube_mock" key holds "1". Reads go through call, which
 * checks sign-in, GETs the route and maps the JSON object into a YtResult, marking a 404 as
 * missing and any other failure as an error text. Writes first change the copy kept on this device
 * through YtSaved, then POST through post, whose reason code note turns into a message for the
 * user. library chains its sources: the server, then device copies, then YtRepo.
 */
package `fun`.harshit.studymedia.data

import `fun`.harshit.studymedia.MediaEnv
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import app.analytics.HttpStatusException
import java.net.URLEncoder
import java.util.concurrent.CancellationException

/** Feed actions served under the server's /actions/media/youtube/ routes. */
object YtFeed {

    /**
     * Every path given to call and post is appended to this prefix, so "home" is requested as
     * "/actions/media/youtube/home".
     */
    private const val BASE = "/actions/media/youtube/"

    /**
     * Encodes in form style, so a space becomes "+": "lo fi" is sent as "lo+fi".
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    /**
     * The value is trimmed, so " 1 " also turns demo mode on; a missing key or any other value
     * leaves it off.
     */
    private fun mock(): Boolean = MediaEnv.kvGet("youtube_mock")?.trim() == "1"

    /** GETs [path] and maps the answer on a background thread. A 404 comes back
     *  as [YtResult.missing]; every other failure as an error message. */
    private suspend fun <T> call(
        path: String,
        useCache: Boolean = true,
        mapper: (JsonObject) -> T
    ): YtResult<T> {
        // Checked before any request, so no network call is made while signed out.
        if (MediaEnv.token == null) {
            return YtResult(null, error = "Not signed in to your server yet")
        }
        return try {
            val raw = MediaEnv.api.request(BASE + path, "GET", null, useCache)
            // A JSON array or primitive answer becomes an error without the mapper being called.
            val o = raw as? JsonObject ?: return YtResult(null, error = "Unexpected answer")
            YtResult(withContext(Dispatchers.Default) { mapper(o) })
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpStatusException) {
            // Only a 404 counts as missing; a 401, 500 or any other status keeps the server's
            // message.
            if (e.status == 404) {
                YtResult(null, missing = true)
            } else {
                YtResult(null, error = e.message ?: "Server error")
            }
        } catch (e: Exception) {
            YtResult(null, error = "The server did not answer")
        }
    }

    /** Null when the server took the write, else a reason: not signed in,
     *  "missing", "reconnect", "offline" or the server's message. */
    private suspend fun post(path: String, body: JsonObject): String? {
        if (MediaEnv.token == null) return "Not signed in to your server yet"
        return try {
            MediaEnv.api.request(BASE + path, "POST", body, true)
            null
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpStatusException) {
            // The order of checks matters: a 404 is "missing" even if its message mentions
            // reconnecting, and only non-404 failures are tested with isReconnect before falling
            // back to the message.
            if (e.status == 404) "missing" else if (isReconnect(e)) "reconnect" else e.message
        } catch (e: Exception) {
            "offline"
        }
    }

    /**
     * True for a 401 whose message mentions "google", or for any status whose message mentions
     * "reconnect", both ignoring case; a 403 with "Please reconnect" counts.
     */
    fun isReconnect(e: HttpStatusException): Boolean =
        (e.status == 401 && (e.message ?: "").contains("google", ignoreCase = true)) ||
            (e.message ?: "").contains("reconnect", ignoreCase = true)

    suspend fun home(): YtResult<List<YtShelf>> = if (mock()) {
        YtResult(MockYtFeed.shelves(), sample = true)
    } else {
        call("home") { o ->
            val shelves = o["shelves"] as? JsonArray ?: emptyList<JsonElement>()
            shelves.mapNotNull { element ->
                val shelf = element as? JsonObject ?: return@mapNotNull null
                val list = items(shelf["items"])
                // Shelves with no usable items are dropped from the result.
                if (list.isEmpty()) return@mapNotNull null
                YtShelf(
                    shelf.s("id") ?: shelf.s("title") ?: "",
                    shelf.s("title") ?: "For you",
                    shelf.s("reason") ?: "",
                    list
                )
            }
        }
    }

    suspend fun related(id: String): YtResult<List<YtItem>> = if (mock()) {
        // Demo mode reuses the first mock shelf's items as the related videos.
        YtResult(MockYtFeed.shelves().firstOrNull()?.items ?: emptyList(), sample = true)
    } else {
        call("related?id=" + enc(id)) { o -> items(o["items"]) }
    }

    suspend fun search(
        q: String,
        type: String,
        duration: String,
        whenF: String,
        page: String?
    ): YtResult<YtPage> = if (mock()) {
        YtResult(MockYtFeed.search(q, type), sample = true)
    } else {
        val params = buildString {
            append("search?q=").append(enc(q)).append("&type=").append(enc(type))
            if (duration.isNotEmpty()) append("&duration=").append(duration)
            if (whenF.isNotEmpty()) append("&when=").append(whenF)
            // The page token is added only when given, so a null page asks for the first page.
            if (page != null) append("&page=").append(enc(page))
        }
        // The search type is passed on to items, unlike in home and related.
        call(params) { o -> YtPage(items(o["items"], type), o.s("next")) }
    }

    /** Typeahead: an empty list whenever the call fails. Demo mode answers
     *  from [MockYtFeed]. */
    suspend fun suggest(q: String): List<String> {
        // Blank input returns before demo mode or the network is checked.
        if (q.isBlank()) return emptyList()
        if (mock()) return MockYtFeed.suggest(q)
        if (MediaEnv.token == null) return emptyList()
        val result = call("suggest?q=" + enc(q)) { o ->
            (o["items"] as? JsonArray ?: emptyList<JsonElement>())
                .mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
        }
        // A failed call has null data and yields an empty list; otherwise at most 8 suggestions
        // are kept.
        return (result.data ?: emptyList()).take(8)
    }

    /**
     * Every item is copied with isShort set to true, whatever the server sent.
     */
    suspend fun shorts(token: String?): YtResult<YtPage> = if (mock()) {
        YtResult(MockYtFeed.shorts(), sample = true)
    } else {
        // Only the first page is served through the cache.
        call("shorts" + (token?.let { "?pageToken=" + enc(it) } ?: ""),
            useCache = token == null) { o ->
            YtPage(items(o["items"]).map { it.copy(isShort = true) }, o.s("next"))
        }
    }

    /** Falls back to the copies kept on this device, or to [YtRepo], when the
     *  server has no answer. */
    suspend fun library(kind: String): YtResult<List<YtItem>> {
        if (mock()) {
            return YtResult(MockYtFeed.shelves().flatMap { it.items }.take(8), sample = true)
        }
        // Not cached, so each library view asks the server again; subscriptions are mapped as
        // channels, all other kinds as videos.
        val result = call("library?kind=" + kind, useCache = false) { o ->
            items(o["items"], if (kind == "subscriptions") "channel" else "video")
        }
        // Any server answer with data wins, even an empty list.
        if (result.data != null) return result
        val local = when (kind) {
            "watchlater" -> YtSaved.watchLater()
            "history" -> YtSaved.history()
            else -> null
        }
        // Only watchlater and history have device copies; they come back with the server's missing
        // and error flags still set.
        if (local != null && (result.missing || result.error != null)) {
            return YtResult(local, missing = result.missing, error = result.error)
        }
        // Other kinds end here with the server's result; only subscriptions and liked go on to
        // YtRepo.
        if (kind != "subscriptions" && kind != "liked") return result
        return try {
            val fromGoogle = YtRepo.mine(kind)
            YtResult(fromGoogle.items.map {
                // A missing duration from YtRepo becomes 0.
                YtItem(
                    kind = if (kind == "subscriptions") "channel" else "video",
                    id = it.id,
                    title = it.title,
                    channel = it.channel,
                    thumb = it.thumb,
                    durationSec = it.durationSec ?: 0
                )
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The YtRepo failure message replaces the server's error, while the server's missing
            // flag is kept.
            YtResult(null, missing = result.missing, error = e.message)
        }
    }

    /** Save or drop a video from Watch Later; the change is kept on this
     *  device too. */
    suspend fun later(i: YtItem, on: Boolean): String? {
        // The device copy changes before the POST, so it stays changed even when the server write
        // fails.
        YtSaved.setLater(i, on)
        val reason = post("watchlater", buildJsonObject {
            put("videoId", i.id)
            put("add", on)
        })
        return note(reason, "Saved")
    }

    suspend fun like(i: YtItem, on: Boolean): String? {
        YtSaved.setLiked(i.id, on)
        val reason = post("rate", buildJsonObject {
            put("videoId", i.id)
            // Turning a like off sends the rating "none" to the same rate route.
            put("rating", if (on) "like" else "none")
        })
        return note(reason, "Liked")
    }

    suspend fun subscribe(channelId: String, on: Boolean): String? {
        // A blank channel id stops before the device copy or the server is touched.
        if (channelId.isBlank()) return "No channel for this video"
        YtSaved.setSubscribed(channelId, on)
        val reason = post("subscribe", buildJsonObject {
            put("channelId", channelId)
            put("subscribe", on)
        })
        return note(reason, "Subscribed")
    }

    /** A note worth showing, or null for a clean server save. */
    private fun note(reason: String?, done: String): String? = when {
        // With done "Saved" and reason "offline" the note reads "Saved on this phone; server:
        // offline".
        reason == null -> null
        reason == "missing" -> "$done on this phone only: the server has no route for it yet"
        reason == "reconnect" -> "$done on this phone. Reconnect Google on the server to sync it to YouTube"
        else -> "$done on this phone; server: $reason"
    }
}
