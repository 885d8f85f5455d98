package `fun`.harshit.studymedia.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import app.analytics.HttpStatusException

import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.sync.MediaIngest

import java.net.URLEncoder
import java.util.concurrent.CancellationException

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/** Spotify over the server; failures are soft and explained through [note]. */
object SpotifyRepo {

    /**
     * edit sets this as the note when a change is refused for lack of permission.
     */
    const val RECONNECT = "Reconnect Spotify (needs wider permissions)"

    /** True when the current problem is "no active device", the UI can prompt
     *  to transfer playback here rather than just erroring. */
    @Volatile
    var noDevice = false
        private set

    /** Why the last call failed, so failures are diagnosable instead of silent. */
    var lastError by mutableStateOf<String?>(null)
        private set
    var lastErrorAt by mutableStateOf(0L)
        private set

    /** True when the server answered 404 for the last call. */
    var missing by mutableStateOf(false)
        private set

    /** A user-facing explanation of the last failure, "why it didn't work" in
     *  plain words, or null when the last call succeeded. */
    var note by mutableStateOf<String?>(null)
        private set

    // Runs a server call and turns failures into a note and a null result
    // instead of throwing into the callers.
    private suspend fun <T> call(block: suspend () -> T): T? = try {
        // Flags are cleared before each call so a stale no-device or error code from an earlier
        // call can't steer withWake or edit after this one.
        noDevice = false; lastErrorCode = 0; lastErrorScopes = false; missing = false
        val out = block(); missing = false; note = null; out
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation propagates instead of becoming a note and a null.
        throw e
    } catch (d: HttpStatusException) {
        val msg = d.message.orEmpty()
        lastErrorCode = d.status; lastErrorScopes = msg.contains("scope", ignoreCase = true)
        recordError("${d.status}: $msg")
        // The no-device check runs before the scope and status checks, so a no-device message wins
        // whatever the HTTP status is.
        if (isNoDevice(msg)) {
            noDevice = true
            note = "No active Spotify device."
            null
        } else if (msg.contains("scope", ignoreCase = true)) {
            // A permission denial, not a dead token: the fix is re-authorising
            // the server's Spotify login.
            val what = msg.substringAfter(": ", msg)
            note = "Spotify refused: $what. The server's Spotify login lacks the " +
                "permission for this (editing playlists); it must be re-authorised " +
                "on the server."
            null
        } else when (d.status) {
            // Credentials or account refused the request.
            401, 403 -> {
                // A message starting with "Token" is left out of the detail.
                val detail = if (msg.isNotBlank() && !msg.startsWith("Token")) " ($msg)" else ""
                note = "Spotify refused this$detail. Playback control needs Spotify " +
                    "Premium, and the server must be signed in to Spotify."
                null
            }
            // Missing data, not bad credentials.
            404 -> {
                missing = true
                // A 404 is not shown as a failure. Callers read missing instead.
                note = null
                null
            }
            // A 4xx is the server rejecting the request, NOT the server being
            // unreachable, so don't tell the user they have no connection. Show
            // Spotify's own reason.
            in 400..499 -> {
                // For example, "400: Bad request: bad uri" gives ": Bad request: bad uri". Without
                // ": " the detail is empty.
                val detail = msg.substringAfter(": ", "")
                    .takeIf { it.isNotBlank() && it != msg }
                    ?.let { ": $it" }.orEmpty()
                note = "Spotify said no (${d.status}$detail). Is the Spotify app " +
                    "open on a device?"
                null
            }
            else -> {
                note = "The server could not reach Spotify."
                null
            }
        }
    } catch (e: Exception) {
        // Any other exception lands here, including a parse error inside block, and is reported as
        // no connection.
        note = "No connection to the server."; recordError("No connection: ${e.message}"); null
    }

    /** Posts a playback command. Returns the call's success, which is false when
     *  the server refused (eg no active device). */
    private suspend fun cmd(action: String, data: JsonObject = JsonObject(emptyMap())): Boolean =
        call { MediaEnv.api.request("/actions/spotify/$action", "POST", data, true); true } == true

    // ===== Library & search =====
    suspend fun playlists(): List<SpPlaylist>? =
        call {
            list(MediaEnv.api.get("/actions/spotify/list_playlists"), "playlists", "items").mapNotNull { it: JsonObject ->
                val id = str(it, "id") ?: return@mapNotNull null
                val name = str(it, "name") ?: "Playlist"
                // The count is either a plain number or nested as tracks.total.
                var count = long(it, "trackCount", "tracks", "total").toInt()
                if (count == 0) {
                    count = ((it["tracks"] as? JsonObject)?.let { t -> long(t, "total") } ?: 0L).toInt()
                }
                SpPlaylist(id, name, count, cover(it), str(it, "uri") ?: "spotify:playlist:$id")
            }
        }?.also { MediaIngest.spotifyPlaylists(it) }

    suspend fun playlistTracks(id: String): List<SpTrack>? =
        call {
            list(MediaEnv.api.get("/actions/spotify/get_playlist_tracks?playlistId=${enc(id)}"), "tracks", "items").mapNotNull(::parseTrack)
        }

    suspend fun search(q: String): List<SpTrack>? =
        call {
            list(MediaEnv.api.get("/actions/spotify/search_tracks?query=${enc(q)}&limit=20"), "tracks", "items").mapNotNull(::parseTrack)
        }

    // ===== Playback =====
    suspend fun nowPlaying(): SpNow? =
        call { parseNow(MediaEnv.api.get("/actions/spotify/now_playing")) }
            .also { fresh -> MediaIngest.spotify(fresh) }

    suspend fun play(contextUri: String? = null, uris: List<String> = emptyList(), deviceId: String? = null): Boolean =
        cmd("play", buildJsonObject {
            contextUri?.let { put("contextUri", it) }
            if (uris.isNotEmpty()) put("trackUris", JsonArray(uris.map { JsonPrimitive(it) }))
            deviceId?.let { put("deviceId", it) }
        })

    /** Resumes what was playing, on [deviceId] when given. */
    suspend fun resume(deviceId: String? = null): Boolean = play(deviceId = deviceId)
    suspend fun playTrack(t: SpTrack, deviceId: String? = null): Boolean = play(uris = listOf(t.uri), deviceId = deviceId)
    /** Plays [tracks] in order; with none, the whole playlist. */
    suspend fun playTracks(tracks: List<SpTrack>, playlistId: String, deviceId: String? = null): Boolean =
        play("spotify:playlist:$playlistId".takeIf { tracks.isEmpty() }, tracks.map { it.uri }, deviceId)

    suspend fun pause(deviceId: String? = null): Boolean = cmd("pause", device(deviceId))
    suspend fun next(deviceId: String? = null): Boolean = cmd("next", device(deviceId))
    suspend fun previous(deviceId: String? = null): Boolean = cmd("previous", device(deviceId))
    private fun device(id: String?) = buildJsonObject { id?.let { put("deviceId", it) } }

    /**
     * Same fetch as devicesChecked, but any failure except cancellation becomes null.
     */
    suspend fun devices(): List<SpDevice>? = try {
        devicesChecked()
    } catch (e: CancellationException) {
        throw e
    } catch (_: Exception) {
        null
    }

    suspend fun devicesChecked(): List<SpDevice> = try {
        val devs = list(MediaEnv.api.request("/actions/spotify/devices", "GET", null, false), "devices", "items").mapNotNull {
            val id = str(it, "id") ?: return@mapNotNull null
            SpDevice(id, str(it, "name") ?: "Device", str(it, "type") ?: "", bool(it, "active", "is_active"))
        }
        lastDevices = devs; lastDevicesAt = System.currentTimeMillis(); lastDevicesError = null; devs
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Non-HTTP failures are wrapped with status 0, so callers of devicesChecked handle one
        // exception type.
        val d = e as? HttpStatusException ?: HttpStatusException(e.message ?: "No connection to the server", 0)
        // lastDevices keeps the previous good list on failure. Only the time and the error change.
        lastDevicesAt = System.currentTimeMillis(); lastDevicesError = "${d.status}: ${d.message}"
        recordError("devices: ${d.status}: ${d.message}"); throw d
    }
    /** Last device list fetched successfully. */
    var lastDevices by mutableStateOf<List<SpDevice>?>(null)
        private set
    var lastDevicesAt by mutableStateOf(0L)
        private set
    /** The last device-list call's failure as "status: message", or null. */
    var lastDevicesError by mutableStateOf<String?>(null)
        private set

    /**
     * Unlike call, this throws and leaves note and noDevice untouched.
     */
    suspend fun transfer(deviceId: String, play: Boolean) {
        try {
            MediaEnv.api.request("/actions/spotify/transfer", "POST", buildJsonObject {
                put("deviceId", deviceId); put("play", play)
            }, true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpStatusException) {
            recordError("transfer: ${e.status}: ${e.message}")
            throw e
        } catch (e: Exception) {
            recordError("transfer: ${e.message}")
            throw HttpStatusException(e.message ?: "No connection to the server", 0)
        }
    }

    /**
     * Runs [block] without a device first. When that fails for lack of an
     * active device, asks [SpotifyWake] for one and retries on it.
     */
    suspend fun withWake(play: Boolean, block: suspend (String?) -> Boolean): Boolean {
        if (block(null)) return true
        // Only a no-device failure is worth waking a device for. Any other failure keeps the note
        // call already set.
        if (!noDevice) return false
        val deviceId = SpotifyWake.ensure(play)
        if (deviceId == null) {
            // SpotifyWake offered no device, so the no-device note is cleared.
            note = null
            return false
        }
        // call resets noDevice, so the checks below reflect only this retry.
        val ok = block(deviceId)
        if (ok) {
            SpotifyWake.playing()
        } else {
            SpotifyWake.fail(
                if (noDevice) "Playback was moved to this phone but Spotify again reports no active device. Open Spotify, start any song once, then try again."
                else note ?: "Spotify accepted the transfer but the command still failed."
            )
        }
        return ok
    }

    // ===== Library editing (server Spotify connection required) =====
    suspend fun addToPlaylist(playlistId: String, uris: List<String>): Boolean =
        edit("add_to_playlist", playlistId, uris)

    suspend fun removeFromPlaylist(playlistId: String, uris: List<String>): Boolean =
        edit("remove_from_playlist", playlistId, uris)

    /** Last call's HTTP code + whether its error was a scope rejection, the
     *  pair needed to interpret a returned false. */
    private var lastErrorCode = 0
    private var lastErrorScopes = false

    private suspend fun edit(action: String, playlistId: String, uris: List<String>): Boolean {
        val ok = cmd(action, buildJsonObject {
            put("playlistId", playlistId); put("trackUris", JsonArray(uris.map { JsonPrimitive(it) }))
        })
        // A scope rejection or a 401/403 means the grant is too narrow.
        if (!ok) when {
            lastErrorScopes -> note = RECONNECT
            lastErrorCode == 401 || lastErrorCode == 403 -> note = RECONNECT
        }
        return ok
    }

    fun recordError(text: String) {
        lastError = text
        lastErrorAt = System.currentTimeMillis()
    }

    private fun isNoDevice(m: String): Boolean =
        m.contains("no active", ignoreCase = true) || m.contains("NO_ACTIVE_DEVICE", ignoreCase = true) ||
            m.contains("active device", ignoreCase = true) || m.contains("no device", ignoreCase = true)

    /**
     * Form encoding turns spaces into "+", for example "lo fi" becomes "lo+fi".
     */
    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")

    // ===== Parsing =====
    /** First non-blank string among [ks]. */
    private fun str(o: JsonObject, vararg ks: String): String? {
        // Blank values are skipped, so "" on one key falls through to the next.
        for (k in ks) {
            val v = (o[k] as? JsonPrimitive)?.contentOrNull
            if (v != null && v.isNotBlank()) return v
        }
        return null
    }

    /** First key holding a boolean decides; "true"/"playing" text also counts as true. */
    private fun bool(o: JsonObject, vararg ks: String): Boolean {
        for (k in ks) {
            val p = o[k] as? JsonPrimitive ?: continue
            // A boolean on an earlier key decides even when false, and later keys are not
            // consulted. A string such as "paused" moves on to the next key.
            p.booleanOrNull?.let { return it }
            val text = p.contentOrNull?.lowercase()
            if (text == "true" || text == "playing") return true
        }
        return false
    }

    /** First numeric value among [ks], decimals truncated; 0 when none. */
    private fun long(o: JsonObject, vararg ks: String): Long {
        for (k in ks) {
            val p = o[k] as? JsonPrimitive ?: continue
            // Decimals are truncated, for example 1234.9 becomes 1234.
            val n = p.longOrNull ?: p.doubleOrNull?.toLong()
            if (n != null) return n
        }
        return 0L
    }

    private fun artists(o: JsonObject): String =
        when (val a = o["artists"] ?: o["artist"]) {
            is JsonArray -> a.mapNotNull {
                (it as? JsonPrimitive)?.contentOrNull ?: (it as? JsonObject)?.let { x -> str(x, "name") }
            }.joinToString(", ")
            is JsonPrimitive -> a.contentOrNull ?: ""
            is JsonObject -> str(a, "name") ?: ""
            else -> ""
        }

    /** Cover URL from the item itself, its album, or the first entry of an images array. */
    private fun cover(o: JsonObject): String {
        str(o, "cover", "image", "albumArt", "albumImage", "imageUrl", "artwork")?.let { return it }
        val album = o["album"] as? JsonObject
        album?.let { str(it, "cover", "image", "imageUrl") }?.let { return it }
        // Album images are preferred over the item's own images. The result is "" when neither
        // exists.
        val images = (album?.get("images") ?: o["images"]) as? JsonArray ?: return ""
        return images.firstNotNullOfOrNull { (it as? JsonObject)?.let { img -> str(img, "url") } } ?: ""
    }

    /**
     * Accepts a bare array, or an object holding one under the first matching key. Non-object
     * entries are dropped.
     */
    private fun list(el: JsonElement?, vararg keys: String): List<JsonObject> {
        val arr = el as? JsonArray
            ?: (el as? JsonObject)?.let { o -> keys.firstNotNullOfOrNull { o[it] as? JsonArray } }
            ?: return emptyList()
        return arr.mapNotNull { it as? JsonObject }
    }

    fun parseTrack(el: JsonElement?): SpTrack? {
        val o = (el as? JsonObject) ?: return null
        // Playlist entries wrap the track as {"track": {...}}. Some responses use "item" instead.
        val t = (o["track"] as? JsonObject)
            ?: (o["item"] as? JsonObject)
            ?: o
        // An id alone becomes a URI, for example "abc" becomes "spotify:track:abc". Without a URI
        // or id, or without a name, the entry is dropped.
        val uri = str(t, "uri") ?: str(t, "id")?.let { "spotify:track:$it" } ?: return null
        val name = str(t, "name", "title") ?: return null
        val album = t["album"] as? JsonObject
        return SpTrack(
            uri = uri,
            name = name,
            artists = artists(t),
            album = (album?.let { str(it, "name") } ?: str(t, "album").orEmpty()),
            cover = cover(t),
            durationMs = long(t, "durationMs", "duration_ms", "duration")
        )
    }

    private fun parseNow(el: JsonElement?): SpNow? {
        var o = (el as? JsonObject) ?: return null
        // Unwraps a nowPlaying or data envelope when present.
        o = (o["nowPlaying"] as? JsonObject) ?: (o["data"] as? JsonObject) ?: o
        val device = o["device"] as? JsonObject
        val t = o["track"] ?: o["item"]
            ?: o.takeIf { str(it, "name", "title") != null }
        return SpNow(
            track = parseTrack(t),
            playing = bool(o, "playing", "isPlaying", "is_playing", "status"),
            progressMs = long(o, "progressMs", "progress_ms", "progress"),
            device = device?.let { str(it, "name") } ?: str(o, "device").orEmpty(),
            deviceId = device?.let { str(it, "id") }.orEmpty(),
            at = System.currentTimeMillis()
        )
    }
}
