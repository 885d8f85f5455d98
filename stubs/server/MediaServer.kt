/*
 * Stand-in for the app's own server (BuildConfig.BASE_URL), which no registry serves: the
 * /actions/media/audiobooks, /actions/media/youtube, /actions/media/progress and /actions/spotify
 * routes that the repositories in data/ call, and /actions/events/ingest, where the event sync
 * posts. It runs on 127.0.0.1 on a free port. Every answer is computed from media-data.json beside
 * this file and from the state the calls change (progress rows, courses, saved and liked videos,
 * subscribed channels, ingested events, and a plain Spotify player with no sound). Bodies over
 * 256 KiB are refused (413).
 *
 *   val server = MediaServer().start()
 *   System.setProperty("studymedia.baseUrl", server.url)   // read by ApiClient.baseUrl
 *   ...
 *   server.stop()
 */
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class MediaServer {
    private class Status(val code: Int, message: String) : Exception(message)

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
    val url: String get() = "http://127.0.0.1:${http.address.port}"

    private val data = Json.parseToJsonElement(
        MediaServer::class.java.getResource("media-data.json")!!.readText()).jsonObject
    private val books = data["books"]!!.jsonArray.map { it.jsonObject }
    private val playlists = data["playlists"]!!.jsonArray.map { it.jsonObject }
    private val videos = playlists.flatMap { pl -> pl.arr("videos").map { it.jsonObject to pl } }
    private val shorts = playlists.flatMap { pl -> pl.arr("shorts").map { it.jsonObject to pl } }
    private val clips = videos + shorts

    /** A video's or a short's length in seconds, or null for an id the data does not hold. */
    fun lengthOf(id: String): Int? = clips.find { it.first.s("id") == id }?.first?.get("durationSec")?.jsonPrimitive?.int
    private val comments = data["comments"]!!.jsonObject
    private val spotify = data["spotify"]!!.jsonObject
    private val tracks = spotify.arr("tracks").associate { it.jsonObject.s("uri") to it.jsonObject }
    private val spPlaylists = spotify.arr("playlists").associate {
        it.jsonObject.s("id") to it.jsonObject.arr("tracks").map { u -> u.jsonPrimitive.content }.toMutableList()
    }

    // State the calls change.
    private val ingested = LinkedHashMap<String, JsonObject>()
    /** The events taken by /actions/events/ingest, each once by its dedupe key. */
    val events: List<JsonObject> get() = synchronized(this) { ingested.values.toList() }
    private val progress = LinkedHashMap<String, JsonObject>()
    private val courses = LinkedHashMap<String, JsonObject>()
    private val saved = HashMap<String, MutableSet<String>>()
    private var device: String? = null
    private var queue: List<String> = emptyList()
    private var index = 0
    private var playing = false
    private var positionMs = 0L
    private var since = System.currentTimeMillis()

    fun start(): MediaServer {
        http.createContext("/") { ex -> synchronized(this) { answer(ex) } }
        http.start()
        return this
    }

    fun stop() = http.stop(0)

    private fun answer(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val text = ex.requestBody.readBytes().decodeToString()
        val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text).jsonObject
        try {
            if (path.startsWith("/audio/")) return send(ex, 200, audio(path), "audio/mpeg")
            if (ex.requestHeaders.getFirst("Authorization")?.startsWith("Bearer ") != true) throw Status(401, "Sign in first")
            if (text.length > 256 * 1024) throw Status(413, "Batch too large")
            val out = route(ex.requestMethod, path.removePrefix("/actions/"), q, body)
            send(ex, 200, out.toString().toByteArray(), "application/json")
        } catch (e: Status) {
            send(ex, e.code, buildJsonObject { put("error", e.message) }.toString().toByteArray(), "application/json")
        }
    }

    private fun send(ex: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, path: String, q: Map<String, String>, body: JsonObject): JsonElement = when {
        path == "media/audiobooks/shelves" -> obj("shelves", data.arr("shelves").map { sh ->
            val id = sh.jsonObject.s("id")
            JsonObject(sh.jsonObject + ("items" to JsonArray(books.filter { b -> b.arr("shelves").any { it.jsonPrimitive.content == id } }.map { book(it, false) })))
        })
        path == "media/audiobooks/search" -> {
            val hits = books.filter { b ->
                "${b.s("title")} ${b.arr("authors").joinToString(" ")}".contains(q["q"].orEmpty().trim(), true) &&
                    (q["lang"].isNullOrBlank() || b.s("lang") == q["lang"])
            }
            val page = q["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            buildJsonObject {
                put("items", JsonArray(hits.drop((page - 1) * 10).take(10).map { book(it, false) }))
                if (page * 10 < hits.size) put("next", page + 1)
                put("total", hits.size)
            }
        }
        path.startsWith("media/audiobooks/item/") ->
            book(books.find { it.s("id") == URLDecoder.decode(path.substringAfterLast('/'), "UTF-8") } ?: throw Status(404, "No such book"), true)
        path == "media/progress" && method == "POST" -> {
            val key = if (body.s("kind") == "youtube") "yt:${body.s("playlistId")}/${body.s("videoId")}" else "ab:${body.s("id")}"
            progress[key] = body
            obj("ok", listOf(JsonPrimitive(key)))
        }
        path == "media/progress" -> obj("entries", progress.values.toList())
        path == "media/youtube/courses" && method == "POST" -> body.also { courses[body.s("playlistId")] = it }
        path == "media/youtube/courses" && method == "DELETE" -> courses.remove(q["playlistId"]) ?: throw Status(404, "No such course")
        path == "media/youtube/courses" -> obj("courses", courses.values.toList())
        path.startsWith("media/youtube/") -> youtube(path.removePrefix("media/youtube/"), q, body)
        path.startsWith("spotify/") -> spotify(path.removePrefix("spotify/"), q, body)
        path == "events/ingest" && method == "POST" -> ingest(body.arr("events").map { it.jsonObject })
        else -> throw Status(404, "No route $method /actions/$path")
    }

    /** Stores each event once by its key; an event without a kind is refused as "bad_kind". */
    private fun ingest(batch: List<JsonObject>): JsonElement {
        var taken = 0
        val refused = batch.mapIndexedNotNull { i, e ->
            if (e.s("kind").isBlank() || e.s("dedupeKey").isBlank()) return@mapIndexedNotNull buildJsonObject { put("i", i); put("reason", "bad_kind") }
            if (ingested.putIfAbsent(e.s("dedupeKey"), e) == null) taken++
            null
        }
        return buildJsonObject { put("accepted", taken); put("duplicates", batch.size - refused.size - taken); put("rejected", JsonArray(refused)) }
    }

    private fun book(b: JsonObject, chapters: Boolean): JsonObject {
        val list = b.arr("chapters").mapIndexed { i, c ->
            JsonObject(c.jsonObject + mapOf("n" to JsonPrimitive(i + 1), "url" to JsonPrimitive("$url/audio/${b.s("id")}/${i + 1}.mp3")))
        }
        return JsonObject(b - "chapters" - "shelves" + mapOf(
            "durationSec" to JsonPrimitive(list.sumOf { it.jsonObject["durationSec"]!!.jsonPrimitive.int }),
            "sections" to JsonPrimitive(list.size)) + (if (chapters) mapOf("chapters" to JsonArray(list)) else emptyMap()))
    }

    /** A chapter's "audio": bytes made from its path, as long as a short file. */
    private fun audio(path: String): ByteArray {
        val (id, n) = path.removePrefix("/audio/").removeSuffix(".mp3").split('/')
        if (books.none { it.s("id") == id } || n.toIntOrNull() == null) throw Status(404, "No such file")
        return ByteArray(4096) { (path.hashCode() + it).toByte() }
    }

    private fun youtube(action: String, q: Map<String, String>, body: JsonObject): JsonElement = when (action) {
        "playlist" -> playlists.find { it.s("id") == q["id"] }?.let { pl ->
            buildJsonObject {
                put("id", pl.s("id")); put("title", pl.s("title")); put("channel", pl.s("channel"))
                put("items", JsonArray(pl.arr("videos").mapIndexed { i, v ->
                    JsonObject(v.jsonObject + mapOf("videoId" to v.jsonObject["id"]!!, "position" to JsonPrimitive(i)))
                }))
            }
        } ?: throw Status(404, "No such playlist")
        "video" -> clips.find { it.first.s("id") == q["id"] }?.let { (v, pl) ->
            JsonObject(video(v, pl) + mapOf("description" to v["description"]!!, "statistics" to buildJsonObject {
                // likeCount here is always views / 50 (5000 views give 100), a fixed ratio,
                // whereas YouTube's video statistics report the likes actually counted.
                put("viewCount", v["views"]!!); put("likeCount", v["views"]!!.jsonPrimitive.long / 50); put("commentCount", comments.arr(v.s("id")).size)
            }))
        } ?: throw Status(404, "No such video")
        "search" -> {
            val words = q["q"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
            fun hit(t: String) = words.all { it in t.lowercase() }
            val all = if (q["type"] == "playlist") playlists.filter { hit(it.s("title") + " " + it.s("channel")) }.map { playlist(it) }
            else videos.filter { (v, pl) -> hit(v.s("title") + " " + pl.s("channel")) && fits(v, q["duration"]) }.map { (v, pl) -> video(v, pl) }
            page(all, q["page"], 3)
        }
        "home" -> obj("shelves", listOf(
            buildJsonObject { put("id", "popular"); put("title", "Most watched"); put("reason", "Across your channels")
                put("items", JsonArray(videos.sortedByDescending { it.first["views"]!!.jsonPrimitive.long }.take(4).map { video(it.first, it.second) })) }) +
            playlists.map { pl -> buildJsonObject { put("id", pl.s("id")); put("title", pl.s("channel")); put("reason", "New from the channel")
                put("items", JsonArray(pl.arr("videos").map { video(it.jsonObject, pl) })) } })
        "related" -> obj("items", videos.filter { it.first.s("id") != q["id"] }.map { video(it.first, it.second) })
        "suggest" -> obj("items", videos.map { JsonPrimitive(it.first.s("title")) }.filter { it.content.startsWith(q["q"].orEmpty(), true) })
        "shorts" -> page(shorts.sortedByDescending { it.first["views"]!!.jsonPrimitive.long }.map { video(it.first, it.second) }, q["pageToken"], 3)
        // Top orders by likes, newest by time; five a page.
        "comments" -> {
            if (clips.none { it.first.s("id") == q["videoId"] }) throw Status(404, "No such video")
            val all = comments.arr(q["videoId"].orEmpty()).map { it.jsonObject }
            page(if (q["order"] == "time") all.sortedByDescending { it.s("publishedAt") }
                else all.sortedByDescending { it["likeCount"]!!.jsonPrimitive.long }, q["pageToken"], 5)
        }
        "library", "mine" -> obj("items", when (q["kind"]) {
            "playlists" -> playlists.map { playlist(it) }
            "subscriptions" -> playlists.filter { "UC" + it.s("id") in saved["subscriptions"].orEmpty() }.map { pl ->
                buildJsonObject { put("kind", "channel"); put("id", "UC" + pl.s("id")); put("title", pl.s("channel")) }
            }
            // The videos whose progress was posted, the latest first.
            "history" -> progress.values.filter { it.s("kind") == "youtube" }.sortedByDescending { it["updatedAt"]!!.jsonPrimitive.long }
                .mapNotNull { p -> clips.find { it.first.s("id") == p.s("videoId") } }.distinct().map { video(it.first, it.second) }
            else -> clips.filter { it.first.s("id") in saved[q["kind"]].orEmpty() }.map { video(it.first, it.second) }
        })
        "watchlater", "rate", "subscribe" -> {
            val (kind, id, on) = when (action) {
                "rate" -> Triple("liked", body.s("videoId"), body.s("rating") == "like")
                "subscribe" -> Triple("subscriptions", body.s("channelId"), body["subscribe"]!!.jsonPrimitive.boolean)
                else -> Triple("watchlater", body.s("videoId"), body["add"]!!.jsonPrimitive.boolean)
            }
            saved.getOrPut(kind) { mutableSetOf() }.apply { if (on) add(id) else remove(id) }
            obj("items", saved[kind]!!.map { JsonPrimitive(it) })
        }
        else -> throw Status(404, "No YouTube route $action")
    }

    // YouTube's duration filter: under 4 minutes, 4 to 20, over 20.
    private fun fits(v: JsonObject, duration: String?): Boolean {
        val sec = v["durationSec"]!!.jsonPrimitive.int
        return when (duration) {
            "short" -> sec < 240
            "medium" -> sec in 240..1200
            "long" -> sec > 1200
            else -> true
        }
    }

    private fun playlist(pl: JsonObject) = buildJsonObject {
        put("kind", "playlist"); put("id", pl.s("id")); put("title", pl.s("title"))
        put("channel", pl.s("channel")); put("count", pl.arr("videos").size)
    }

    /** The page of [all] from the offset in [token], with the next offset while more are left. */
    private fun page(all: List<JsonElement>, token: String?, size: Int): JsonObject {
        val from = token?.toIntOrNull() ?: 0
        return buildJsonObject {
            put("items", JsonArray(all.drop(from).take(size)))
            if (from + size < all.size) put("next", (from + size).toString())
        }
    }

    private fun video(v: JsonObject, pl: JsonObject) = buildJsonObject {
        put("kind", "video"); put("id", v.s("id")); put("title", v.s("title")); put("channel", pl.s("channel"))
        put("channelId", "UC" + pl.s("id")); put("durationSec", v["durationSec"]!!); put("views", v["views"]!!)
        put("publishedAt", v.s("publishedAt"))
    }

    // ---- Spotify: one player, its devices, playlists and tracks ----

    private fun position(): Long = if (!playing) positionMs else positionMs + System.currentTimeMillis() - since

    private fun moveTo(i: Int, play: Boolean = playing) {
        index = i; positionMs = 0; playing = play; since = System.currentTimeMillis()
    }

    private fun spotify(action: String, q: Map<String, String>, body: JsonObject): JsonElement {
        body.s("deviceId").takeIf { it.isNotEmpty() }?.let { device = it }
        val needsDevice = action in setOf("play", "pause", "next", "previous")
        if (needsDevice && device == null) throw Status(404, "Player command failed: No active device found")
        when (action) {
            "list_playlists" -> return obj("playlists", spPlaylists.map { (id, list) ->
                buildJsonObject {
                    put("id", id); put("name", spotify.arr("playlists").first { it.jsonObject.s("id") == id }.jsonObject.s("name"))
                    put("trackCount", list.size); put("uri", "spotify:playlist:$id")
                }
            })
            "get_playlist_tracks" -> return obj("tracks", (spPlaylists[q["playlistId"]] ?: throw Status(404, "No such playlist"))
                .map { buildJsonObject { put("track", tracks[it]!!) } })
            "search_tracks" -> return obj("tracks", tracks.values.filter {
                "${it.s("name")} ${it.arr("artists").joinToString(" ")}".contains(q["query"].orEmpty(), true)
            }.take(q["limit"]?.toIntOrNull() ?: 20))
            "devices" -> return obj("devices", spotify.arr("devices").map { JsonObject(it.jsonObject + ("active" to JsonPrimitive(it.jsonObject.s("id") == device))) })
            "now_playing" -> return buildJsonObject {
                queue.getOrNull(index)?.let { put("track", tracks[it]!!) }
                put("playing", playing); put("progressMs", position())
                spotify.arr("devices").find { it.jsonObject.s("id") == device }?.let { put("device", it) }
            }
            "play" -> {
                val uris = body["trackUris"]?.jsonArray?.map { it.jsonPrimitive.content }
                val context = body.s("contextUri").removePrefix("spotify:playlist:")
                when {
                    uris != null -> { queue = uris; moveTo(0, true) }
                    context.isNotEmpty() -> { queue = spPlaylists[context] ?: throw Status(400, "Bad context uri"); moveTo(0, true) }
                    queue.isEmpty() -> { queue = spPlaylists.values.first(); moveTo(0, true) }
                    else -> { since = System.currentTimeMillis(); playing = true }
                }
            }
            "pause" -> { positionMs = position(); playing = false }
            "next" -> moveTo((index + 1).coerceAtMost(queue.lastIndex.coerceAtLeast(0)))
            "previous" -> if (position() > 3000) moveTo(index) else moveTo((index - 1).coerceAtLeast(0))
            "transfer" -> { device = body.s("deviceId"); if (body["play"]?.jsonPrimitive?.booleanOrNull == true) spotify("play", q, JsonObject(emptyMap())) }
            "add_to_playlist", "remove_from_playlist" -> {
                val list = spPlaylists[body.s("playlistId")] ?: throw Status(404, "No such playlist")
                val uris = body["trackUris"]!!.jsonArray.map { it.jsonPrimitive.content }
                if (action == "add_to_playlist") list += uris.filter { it in tracks } else list -= uris.toSet()
            }
            else -> throw Status(404, "No Spotify route $action")
        }
        return buildJsonObject { put("ok", true) }
    }

    private fun obj(key: String, items: List<JsonElement>) = buildJsonObject { put(key, JsonArray(items)) }
    private fun JsonObject.s(k: String) = (this[k] as? JsonPrimitive)?.contentOrNull.orEmpty()
    private fun JsonObject.arr(k: String) = this[k]?.jsonArray ?: JsonArray(emptyList())
}
