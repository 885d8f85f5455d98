package `fun`.harshit.studymedia.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.sync.MediaIngest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Where the listener left off, plus the cached book summaries, encoded into
 * the shared `kvPut`/`kvGet` store. [tick] changes on each write so observers
 * can refresh.
 */
object MediaProgress {
    data class PlaybackPosition(
        val seconds: Int,
        val chapter: Int,
        val total: Int,
        val posMs: Long,
        val at: Long
    ) {
        /** Progress as a fraction, from [seconds] and [total]. */
        val frac: Float get() = fraction(seconds, total)
    }

    var tick by mutableIntStateOf(0)
        private set

    private fun keyFor(id: String) = "" + MediaFiles.safe(id)

    /** Position index, newest first. */
    fun ids(): List<String> =
        (MediaEnv.kvGet("md_idx") ?: "").split(*charArrayOf()).filter { !it.isBlank() }

    private fun touchIndex(id: String) {
        val next = (listOf(id) + ids().filter { it != id }).take(40)
        MediaEnv.kvPut("md_idx", next.joinToString("\n"))
    }

    /** Forget one book's position. */
    fun clear(id: String) {
        MediaEnv.kvPut(keyFor(id), "")
        MediaEnv.kvPut("md_idx", ids().filter { it != id }.joinToString("\n"))
        tick++
    }

    fun get(id: String): PlaybackPosition? {
        val raw = MediaEnv.kvGet(keyFor(id)) ?: return null
        return runCatching {
            val p = raw.split(*charArrayOf())
            PlaybackPosition(
                p[0].toInt(), p[1].toInt(), p[2].toInt(),
                p[3].toLong(), p[4].toLong()
            )
        }.getOrNull()
    }

    /**
     * Persist a position, stamped with the current time.
     */
    fun put(id: String, seconds: Int, chapter: Int, total: Int, posMs: Long) =
        putAt(id, seconds, chapter, total, posMs, System.currentTimeMillis())

    /**
     * [put] at an explicit timestamp [at].
     */
    fun putAt(id: String, seconds: Int, chapter: Int, total: Int, posMs: Long, at: Long) {
        MediaEnv.kvPut(keyFor(id), "$seconds|$chapter|$total|$posMs|$at")
        touchIndex(id)
        tick++
    }

    /**
     * Books with real listening progress, most-recently-played first:
     * skips books played only a few seconds and near-finished ones.
     */
    fun recent(): List<Pair<String, PlaybackPosition>> =
        ids().mapNotNull { id ->
            get(id)?.takeIf { it.seconds > 5 && it.frac < 0.98f }?.let { id to it }
        }.sortedByDescending { it.second.at }

    /**
     * Cache the browsed book's summary, keyed per book, and hand the book
     * to the ingest.
     */
    fun remember(b: Audiobook) {
        MediaEnv.kvPut("" + MediaFiles.safe(b.id), b.toJson().toString())
        MediaIngest.book(b)
    }

    fun summary(id: String): Audiobook? = kotlin.runCatching {
        val raw = MediaEnv.kvGet("" + MediaFiles.safe(id)) ?: return null
        parseAudiobook(Json.parseToJsonElement(raw) as JsonObject)
    }.getOrNull()

}
