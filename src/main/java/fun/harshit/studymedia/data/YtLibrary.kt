package `fun`.harshit.studymedia.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.sync.MediaIngest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

// Saved YouTube courses, one per entry, plus an index of their ids.

object YtLibrary {

    /** Rises whenever the catalogue changes. */
    var tick by mutableIntStateOf(0)
        private set

    // Parsed courses by id.
    private val cache = HashMap<String, YtCourse>()

    private fun ids(): List<String> =
        (MediaEnv.kvGet("yt_ids") ?: "").split('|').filter { it.isNotBlank() }

    private fun putIds(l: List<String>) { MediaEnv.kvPut("yt_ids", l.joinToString("|")) }

    fun all(): List<YtCourse> = ids().mapNotNull(::get)

    /** Resolve a user-entered reference to a saved course. Tries the id, the playlist or video id in it, then the exact and loose titles. */
    fun find(q: String?): YtCourse? {
        val key = q?.trim().orEmpty()
        if (key.isEmpty()) return null
        get(key)?.let { return it }
        YtIds.playlist(key)?.let { get(it)?.let { c -> return c } }
        // Single-video courses are stored under the video id prefixed with VID_.
        YtIds.video(key)?.let { get("VID_$it")?.let { c -> return c } }
        val t = key.lowercase()
        // The case-insensitive exact title comes first; only then the first title containing the
        // text, in index order.
        return all().firstOrNull { it.title.lowercase() == t } ?: all().firstOrNull { it.title.lowercase().contains(t) }
    }

    fun get(id: String?): YtCourse? {
        if (id.isNullOrBlank()) return null
        // Only parsed courses are cached, so a missing entry is read from storage on every call.
        synchronized(cache) { cache[id] }?.let { return it }
        val s = MediaEnv.kvGet("yt_pl_$id")
        if (s.isNullOrBlank()) return null
        // A corrupt or non-object entry counts as absent instead of throwing.
        val c = runCatching { parseYtCourse(Json.parseToJsonElement(s) as JsonObject) }.getOrNull() ?: return null
        synchronized(cache) { cache[id] = c }
        return c
    }

    fun has(id: String) = id in ids()

    fun remove(id: String) {
        // This is read before the entry is blanked below, so its videos' progress and notes can
        // still be cleared.
        val existing = get(id)
        // Sample courses are not deleted from the sync hub.
        if (existing == null || !existing.sample) SyncHub.deleteCourse(id)
        MediaIngest.courseRemoved(id)
        existing?.items?.forEach { v ->
            YtProgress.clear(id, v.id, false)
            YtNotes.clearVideo(id, v.id)
        }
        // Entries are blanked rather than deleted, and get() treats a blank value as absent.
        MediaEnv.kvPut("yt_pl_$id", "")
        MediaEnv.kvPut("yt_d_$id", "")
        synchronized(cache) { cache.remove(id) }
        putIds(ids() - id)
        tick++
    }

    fun save(c0: YtCourse) {
        // Keep a known add date, else the stored one, else stamp it now.
        val added = when {
            c0.addedAt > 0L -> c0.addedAt
            else -> get(c0.id)?.addedAt?.takeIf { it > 0L } ?: System.currentTimeMillis()
        }
        // fetchedAt is always reset to now.
        val c = c0.copy(addedAt = added, fetchedAt = System.currentTimeMillis())
        MediaEnv.kvPut("yt_pl_${c.id}", c.toJson().toString())
        synchronized(cache) { cache[c.id] = c }
        val list = ids()
        // New courses go to the front of the index, while saveStub appends to the end.
        if (c.id !in list) putIds(listOf(c.id) + list)
        tick++
        MediaIngest.course(c)
    }

    /** Store without adding to the library. */
    fun saveHidden(c: YtCourse) {
        MediaEnv.kvPut("yt_pl_${c.id}", c.toJson().toString()); synchronized(cache) { cache[c.id] = c }
    }

    /**
     * Store a course with no update time, unless one with this id is already saved,
     * and append it to the index.
     */
    fun saveStub(c: YtCourse) {
        if (get(c.id) != null) return
        val ambient = c.copy(fetchedAt = 0)
        MediaEnv.kvPut("yt_pl_${c.id}", ambient.toJson().toString())
        synchronized(cache) { cache[c.id] = ambient }
        val list = ids()
        if (c.id !in list) putIds(list + c.id)
        tick++
    }
}
