/*
 * Keeps local playback progress and playlist membership in step with the server through a
 * persisted outbox of keyed requests. Writes go through enqueue, which replaces any older request
 * with the same key, saves the whole queue and optionally starts a drain on a background scope.
 * drainLocked sends queued requests oldest first under the mutex, while the outbox map itself is
 * guarded by its own monitor so UI writes can land mid-drain. sync drains, pulls courses and then
 * progress, merges newer-wins, queues local copies the server lacks, and drains again. The Compose
 * state fields feed the status text from line().
 */
package `fun`.harshit.studymedia.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.analytics.HttpStatusException
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.plural
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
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

/**
 * Watch-progress sync between the app and the server.
 *
 * The model is an OUTBOX, not a stopwatch. Every local progress write enqueues an
 * idempotent upsert keyed by what it's about (one entry per video, one per
 * audiobook). A drain pushes the queue; a sync PULLS remote progress and merges it
 * forward-only. Because entries replay as upserts, a duplicate delivery can't
 * corrupt anything, and a write made while offline survives in the queue until the
 * server has it.
 */
object SyncHub {
    /** One queued write. POST is an upsert; DELETE removes the server row. */
    class Op(val key: String, val method: String, val path: String, val body: JsonObject?)

    /**
     * SupervisorJob keeps one failed launched drain or sync from cancelling the scope for later
     * ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serialises drains and full syncs so two drains never send the same head entry at once; the
     * map itself is guarded separately by synchronized(outbox).
     */
    private val lock = Mutex()
    /**
     * Keys are "course:<id>", "yt:<playlist>/<video>" and "ab:<id>", so each subject holds at most
     * one pending request.
     */
    private val outbox = LinkedHashMap<String, Op>() // key -> latest op, insertion order, persisted
    private var loaded = false

    /** Last successful sync wall time. 0 until the first successful sync. */
    var lastOkAt by mutableLongStateOf(MediaEnv.kvGet("sync_ok")?.toLongOrNull() ?: 0L)
        private set
    /** Why sync is bouncing, or null when healthy. */
    var failure: String? by mutableStateOf(null)
        private set
    /**
     * Mirrors outbox.size after every load and persist, for the status line.
     */
    var pending by mutableIntStateOf(0)
        private set
    var syncing by mutableStateOf(false)
        private set

    /**
     * Stamped before the sign-in check in sync, so even a signed-out attempt starts the 30s
     * throttle.
     */
    @Volatile private var lastAttempt = 0L
    /**
     * Set by fail to 15s ahead; only kick consults it, and sync ignores it.
     */
    @Volatile private var backoffUntil = 0L

    private fun urlEncode(s: String): String = java.net.URLEncoder.encode(s, "UTF-8")

    // Top-level array, or the first array found under one of [keys].
    private fun arrayOf(el: JsonElement, vararg keys: String): List<JsonObject> {
        // A bare array wins; otherwise the first listed key holding an array is used, and a reply
        // with neither becomes a 502 that sync reports through fail.
        val arr = el as? JsonArray
            ?: keys.firstNotNullOfOrNull { (el as? JsonObject)?.get(it) as? JsonArray }
            ?: throw HttpStatusException("Unexpected answer", 502)
        return arr.mapNotNull { it as? JsonObject }
    }

    // Outbox persistence: one JSON array blob in the kv table, loaded once.
    private fun load() {
        // The loaded flag is set before parsing, so a corrupt blob is read once and not retried;
        // entries parsed before the error stay in the map.
        synchronized(outbox) {
            if (loaded) return
            loaded = true
            runCatching {
                val raw = MediaEnv.kvGet("sync_outbox").orEmpty().ifBlank { "[]" }
                for (el in Json.parseToJsonElement(raw) as JsonArray) {
                    val o = el as? JsonObject ?: continue
                    // Entries missing a key or path are skipped, and a missing method defaults to
                    // POST.
                    outbox[str(o, "k") ?: continue] = Op(
                        str(o, "k")!!, str(o, "m") ?: "POST", str(o, "p") ?: continue, o["b"] as? JsonObject
                    )
                }
            }
            // Runs even when parsing failed, so pending matches what actually loaded.
            pending = outbox.size
        }
    }

    private fun persist() {
        // Callers hold the outbox monitor, so the snapshot and the write are consistent with the
        // map.
        val arr = JsonArray(outbox.values.map { op ->
            buildJsonObject {
                put("k", op.key); put("m", op.method); put("p", op.path)
                op.body?.let { put("b", it) }
            }
        })
        // An empty queue is stored as an empty string rather than an empty array.
        MediaEnv.kvPut("sync_outbox", if (outbox.isEmpty()) "" else arr.toString())
        pending = outbox.size
    }

    private fun enqueue(key: String, method: String, path: String, body: JsonObject?, send: Boolean = true) {
        load()
        synchronized(outbox) {
            // LinkedHashMap keeps a replaced key in its old position, so the remove is what moves
            // the newest write to the back.
            outbox.remove(key)              // re-insert so the newest write for a key drains last
            outbox[key] = Op(key, method, path, body)
            persist()
        }
        // send = false lets sync batch its corrections and leave them to its final drain.
        if (send) kick()
    }

    // Queues an upsert of a playlist's metadata; sample courses are never synced.
    fun pushCourse(c: YtCourse, send: Boolean = true) {
        // Nothing is queued while signed out, so offline writes made before any sign-in are not
        // kept.
        if (c.sample || MediaEnv.token == null) return
        enqueue(
            "course:${c.id}", "POST", "/actions/media/youtube/courses",
            buildJsonObject {
                put("playlistId", c.id); put("title", c.title); put("channel", c.channel)
                put("thumb", c.thumb); put("totalDurationSec", c.totalDurationSec)
                // A stub course has no items yet, so its server-reported total is echoed back
                // instead of the local count.
                put("total", if (c.items.isEmpty()) c.serverTotal else c.total)
                put("addedAt", c.addedAt)
            }, send,
        )
    }

    fun deleteCourse(id: String) {
        if (MediaEnv.token == null) return
        load()
        // Queued progress for the course's videos is dropped first so the drain sends no progress
        // for a playlist being deleted.
        synchronized(outbox) { outbox.keys.filter { it.startsWith("yt:$id/") }.forEach(outbox::remove) }
        enqueue("course:$id", "DELETE", "/actions/media/youtube/courses?playlistId=${urlEncode(id)}", null)
    }

    // Fire-and-forget enqueue + drain. updatedAt = the LOCAL stamp at the moment of
    // the change.
    fun queueYoutube(playlistId: String, videoId: String, seconds: Int, done: Boolean, updatedAt: Long = System.currentTimeMillis(), send: Boolean = true) {
        if (MediaEnv.token == null) return
        enqueue(
            "yt:$playlistId/$videoId", "POST", "/actions/media/progress",
            buildJsonObject {
                put("kind", "youtube"); put("playlistId", playlistId); put("videoId", videoId)
                put("seconds", seconds); put("done", done); put("updatedAt", updatedAt)
            }, send,
        )
    }

    fun queueAudiobook(id: String, seconds: Int, chapter: Int, total: Int, updatedAt: Long = System.currentTimeMillis(), send: Boolean = true) {
        if (MediaEnv.token == null) return
        enqueue(
            "ab:$id", "POST", "/actions/media/progress",
            buildJsonObject {
                put("kind", "audiobook"); put("id", id); put("seconds", seconds)
                put("chapter", chapter); put("total", total); put("updatedAt", updatedAt)
            }, send,
        )
    }

    /** Push the backlog without waiting for the 30s throttle. Skipped while backing
     *  off or signed out. */
    fun kick() {
        // Writes still land in the outbox during backoff; they wait for the next sync or a later
        // kick.
        if (System.currentTimeMillis() < backoffUntil || MediaEnv.token == null) return
        scope.launch { lock.withLock { drainLocked() } }
    }

    /** Drain the queue front to back. 401, 403, 404, 408 and 429 stop the drain and
     *  keep the op; any other 4xx is a bad op that is dropped rather than wedging
     *  the queue behind it forever. True when the queue is empty. */
    private suspend fun drainLocked(): Boolean {
        load()
        if (MediaEnv.token == null) return false
        while (true) {
            // Only the head is read; it stays queued until the request settles, so a crash
            // mid-send replays it, which is harmless for an upsert.
            val op = synchronized(outbox) { outbox.values.firstOrNull() } ?: return true
            try {
                if (op.method == "DELETE") MediaEnv.api.request(op.path, "DELETE", null, true)
                else MediaEnv.api.request(op.path, "POST", op.body ?: JsonObject(emptyMap()), true)
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: HttpStatusException) {
                // A 404 on DELETE means it's already gone — the intent is met.
                val goneAnyway = op.method == "DELETE" && e.status == 404
                // For example 400 or 422 counts as a bad op and is dropped, while 429 stops the
                // drain with the op kept.
                val badOp = e.status in 400..499 && e.status !in listOf(401, 403, 404, 408, 429)
                if (!goneAnyway && !badOp) {
                    fail(e)
                    return false
                }
            } catch (e: Exception) {
                fail(e)
                return false
            }
            synchronized(outbox) {
                // Identity check: if enqueue replaced this key during the request, the newer op
                // survives and is sent on a later pass.
                if (outbox[op.key] === op) outbox.remove(op.key)
                persist()
            }
        }
    }

    /**
     * The first non-blank primitive wins, and a numeric value comes back as its text, so an id of
     * 42 reads as "42".
     */
    private fun str(o: JsonObject, vararg fields: String): String? =
        fields.firstNotNullOfOrNull { (o[it] as? JsonPrimitive)?.contentOrNull?.takeIf { s -> s.isNotBlank() } }

    private fun fail(e: Exception) {
        // Non-HTTP failures such as I/O errors map to status 0 and the connection message.
        val status = (e as? HttpStatusException)?.status ?: 0
        failure = when {
            status == 0 -> "No connection to the server"
            status == 401 || status == 403 -> "Not signed in to the server"
            status == 404 -> "The server has no sync routes yet"
            else -> e.message ?: "Server error"
        }
        backoffUntil = System.currentTimeMillis() + 15_000
    }

    /**
     * Full reconcile: drain the backlog, pull remote state, merge newer-wins, then
     * drain again (the pull queues corrections for anything remote was missing).
     * Throttled to one attempt per 30s unless [force].
     */
    suspend fun sync(force: Boolean = false) {
        val now = System.currentTimeMillis()
        // With force false, a call 10s after the last attempt returns at once.
        if (!force && now - lastAttempt < 30_000) return
        lastAttempt = now
        if (MediaEnv.token == null) MediaEnv.resolveToken()
        if (MediaEnv.token == null) {
            failure = "Not signed in to the server"; return
        }
        lock.withLock {
            syncing = true
            try {
                // Its result is ignored: a failed first drain still lets the pull run, and only
                // the second drain decides success.
                drainLocked()
                val remoteCourses = pullCourses()
                pullProgress(remoteCourses)
                // True only when the queue fully empties, so failure is cleared and lastOkAt saved
                // only then.
                if (drainLocked()) {
                    failure = null
                    lastOkAt = System.currentTimeMillis()
                    MediaEnv.kvPut("sync_ok", lastOkAt.toString())
                }
            } catch (ce: CancellationException) {
                throw ce           // don't swallow structured cancellation — let the coroutine unwind
            } catch (e: Exception) {
                fail(e)
            } finally {
                syncing = false
            }
        }
    }

    fun syncSoon(force: Boolean = false) {
        // runCatching keeps a thrown sync from reaching the scope; sync itself already routes
        // ordinary errors through fail.
        scope.launch { runCatching { sync(force) } }
    }

    // A queued DELETE means the playlist's removal hasn't reached the server yet,
    // so pull must not resurrect it.
    private fun pendingDelete(id: String): Boolean = synchronized(outbox) { outbox["course:$id"]?.method == "DELETE" }

    /**
     * Stamps below 100,000,000,000 are taken as seconds: 1,700,000,000 becomes 1,700,000,000,000
     * ms, while 0 and millisecond values pass through unchanged.
     */
    private fun ms(t: Long): Long = if (t in 1 until 100_000_000_000L) t * 1000L else t

    private suspend fun pullCourses(): Set<String> {
        // A GET error propagates to sync, which reports it and skips the rest of the reconcile.
        val profile = MediaEnv.api.request("/actions/media/youtube/courses", "GET", null, false)
        val remote = arrayOf(profile, "courses", "items", "data")
        val seen = HashSet<String>()
        for (o in remote) {
            val pl = str(o, "playlistId", "id") ?: continue
            seen.add(pl)
            // Deletion wins: never resurrect a course a queued DELETE is about to remove.
            if (pendingDelete(pl)) continue
            // Courses already in the library are left alone; only unknown ones become item-less
            // stubs.
            if (YtLibrary.get(pl) != null) continue
            YtLibrary.saveStub(YtCourse(
                id = pl, title = str(o, "title") ?: "Playlist", channel = str(o, "channel") ?: "",
                thumb = str(o, "thumb") ?: "", totalDurationSec = num(o, "totalDurationSec").toInt(),
                items = emptyList(), sample = pl.startsWith("VID_"),
                addedAt = ms(num(o, "addedAt")),
                serverTotal = num(o, "total", "itemCount").toInt(),
            ))
        }
        // Local courses the server doesn't list yet are pushed.
        val local = YtLibrary.all().filter { !it.sample }
        // Queued without sending; the final drain in sync pushes them.
        for (c in local) if (c.id !in seen) pushCourse(c, send = false)
        // Known courses: remote ones not being deleted, plus every local one.
        return (seen.filter { !pendingDelete(it) } + local.map { it.id }).toSet()
    }

    fun line(): String {
        // Example: pending 3 with a recent success gives "Synced <ago> · 3 changes waiting",
        // assuming plural joins the count and noun.
        val tail = if (pending > 0) " · ${pending.plural("change", "changes")} waiting" else ""
        return when {
            // Syncing outranks an earlier failure, which stays set until a sync succeeds.
            syncing -> "Syncing…"
            failure != null -> "Offline" +
                (if (lastOkAt > 0L) " · last synced ${ytAgo(lastOkAt)}" else "") + tail
            lastOkAt > 0L -> "Synced ${ytAgo(lastOkAt)}$tail"
            else -> "Not synced yet$tail"
        }
    }

    /**
     * Tries fields in order; "12.7" yields 12, and a field that is missing or non-numeric falls
     * through to the next, ending at 0.
     */
    private fun num(o: JsonObject, vararg f: String): Long {
        for (k in f) {
            val p = o[k] as? JsonPrimitive ?: continue
            p.longOrNull?.let { return it }
            p.doubleOrNull?.let { return it.toLong() }
        }
        return 0L
    }

    private fun flag(o: JsonObject, k: String): Boolean {
        val p = o[k] as? JsonPrimitive ?: return false
        // Accepts a JSON boolean or the text "1"; anything else, including "true" as quoted text,
        // reads false.
        return p.booleanOrNull ?: (p.contentOrNull == "1")
    }

    private suspend fun pullProgress(knownCourses: Set<String>) {
        val entries = MediaEnv.api.request("/actions/media/progress", "GET", null, false)
        val remote = arrayOf(entries, "entries", "progress", "items", "data")
        val remoteYt = HashMap<String, Long>() // "pl/vid" -> stamp
        val remoteAb = HashMap<String, Long>() // audiobook id -> stamp
        for (o in remote) {
            // Stamps may arrive in seconds or milliseconds and are normalised before comparing
            // with local ones.
            val stamp = ms(num(o, "updatedAt", "at"))
            when (str(o, "kind")) {
                "youtube" -> {
                    val pl = str(o, "playlistId") ?: continue
                    val vid = str(o, "videoId") ?: continue
                    if (pl !in knownCourses) continue // course not adopted yet
                    remoteYt["$pl/$vid"] = stamp
                    // A true result queues the local copy, per the note below.
                    if (YtProgress.mergeRemote(pl, vid, num(o, "seconds").toInt(), flag(o, "done"), stamp)) {
                        queueYtLocal(pl, vid) // local was ahead — push it so the two converge
                    }
                }
                "audiobook" -> {
                    val id = str(o, "id") ?: continue
                    remoteAb[id] = stamp
                    mergeAudio(id, num(o, "seconds").toInt(), num(o, "chapter").toInt(), num(o, "total").toInt(), stamp)
                }
            }
        }
        // Flushes after the merge loop, presumably writing the merges made there before the
        // local-versus-remote pass reads them.
        YtProgress.flush()
        // Anything local that the server doesn't have yet — or that's newer than the
        // remote copy — goes out.
        for (c in YtLibrary.all()) {
            if (c.sample) continue
            for (v in c.items) {
                val local = YtProgress.get(c.id, v.id) ?: continue
                val rs = remoteYt["${c.id}/${v.id}"]
                // Untouched local entries (state, watched and pos all zero) with no remote row are
                // not pushed.
                if (rs == null && (local.state != 0 || local.watched > 0 || local.pos > 0) ||
                    (rs != null && local.stamp > rs)) queueYtLocal(c.id, v.id)
            }
        }
        for (id in MediaProgress.ids()) {
            val p = MediaProgress.get(id) ?: continue
            // The comparison is null when the server has no row, and null != false, so the local
            // copy is queued; with a row it is queued only if p.at is strictly newer.
            if (remoteAb[id]?.let { p.at > it } != false) queueAudiobook(id, p.seconds, p.chapter, p.total, p.at, send = false)
        }
    }

    private fun queueYtLocal(pl: String, vid: String) {
        // Re-reads the merged local state so the queued body carries its current position and
        // stamp.
        val p = YtProgress.get(pl, vid) ?: return
        queueYoutube(pl, vid, p.pos, p.done, p.stamp, send = false)
    }

    // Forward-only: adopt the remote position only when it's newer than the local one.
    private fun mergeAudio(id: String, seconds: Int, chapter: Int, total: Int, at: Long) {
        val local = MediaProgress.get(id)
        // A zero position is never adopted, and with no local entry any positive stamp wins.
        if (seconds <= 0 || at <= (local?.at ?: 0L)) return
        val book = MediaProgress.summary(id)
        // take(chapter) sums the chapters before this index: chapters of 600s and 900s with
        // chapter 1 give before = 600.
        val before = book?.chapters?.take(chapter.coerceAtLeast(0))?.sumOf { it.durationSec } ?: 0
        // Continuing that example, seconds 700 gives 100 s into the chapter, stored as 100,000 ms;
        // without chapter data the offset is 0.
        val inChMs = if (book != null && book.chapters.isNotEmpty())
            ((seconds - before).coerceAtLeast(0) * 1000L) else 0L
        MediaProgress.putAt(id, seconds, chapter.coerceAtLeast(0), total, inChMs, at)
    }
}
