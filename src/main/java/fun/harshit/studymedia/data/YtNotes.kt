/*
 * Keeps timestamped notes for each video as a JSON array string in the kv store, keyed by playlist
 * and video. list parses that string back into YtNote values. add and delete each rebuild the
 * whole list through list and hand it to write, which serializes and stores it, bumps the tick
 * state and calls MediaIngest.note. clearVideo stores an empty string directly, without bumping
 * tick. markdown calls list for each course item to build an export.
 */
package `fun`.harshit.studymedia.data

import androidx.compose.runtime.mutableIntStateOf
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.sync.MediaIngest
import java.time.LocalDate
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Timestamped notes per video, pinned to playback time. Stored as a JSON array under
 * `yt_n_<playlist>_<video>` in the kv store; [tick] is a state revision bumped on every write.
 */
object YtNotes {

    private val tickState = mutableIntStateOf(0)
    /** Incremented on each write (add / delete) so readers recompose. */
    val tick: Int get() = tickState.intValue
    private fun setTick(v: Int) { tickState.intValue = v }

    private fun key(playlist: String, video: String) = "yt_n_${playlist}_$video"

    /** Notes for a video in stored order; empty when none are stored or the data is unreadable. */
    fun list(playlist: String, video: String): List<YtNote> {
        // A missing key and a blank value both mean no notes, since write stores an empty string
        // once the list becomes empty.
        val raw = MediaEnv.kvGet(key(playlist, video)) ?: return emptyList()
        if (raw.isBlank()) return emptyList()
        // If the top-level value is not an array, the cast throws and the result is an empty list,
        // not an exception.
        return runCatching {
            (Json.parseToJsonElement(raw) as JsonArray).mapNotNull { el ->
                val o = el as? JsonObject ?: return@mapNotNull null
                // An element without readable x text is skipped, while a missing t or at falls
                // back to 0.
                YtNote(o.secs("t") ?: 0, o.str("x") ?: return@mapNotNull null, (o["at"] as? JsonPrimitive)?.longOrNull ?: 0L)
            }
        }.getOrElse { emptyList() }
    }

    fun count(playlist: String, video: String): Int = list(playlist, video).size

    fun add(playlist: String, video: String, text: String, sec: Int) {
        // Whitespace-only input returns before any write, so tick is not bumped.
        val clean = text.trim().take(2000); if (clean.isEmpty()) return
        // The at millis are what delete later matches on. Negative seconds are clamped, so -5 is
        // stored as 0.
        val all = list(playlist, video) + YtNote(sec.coerceAtLeast(0), clean, System.currentTimeMillis())
        // sortedBy is stable, so two notes at the same second keep the order they were added in.
        write(playlist, video, all.sortedBy { it.sec })
    }

    /**
     * Every note with a matching at is removed. Even when none match, the list is rewritten and
     * tick still increments.
     */
    fun delete(playlist: String, video: String, at: Long) =
        write(playlist, video, list(playlist, video).filterNot { it.at == at })

    fun clearVideo(playlist: String, video: String) = MediaEnv.kvPut(key(playlist, video), "")

    private fun write(playlist: String, video: String, notes: List<YtNote>) {
        val arr = if (notes.isEmpty()) "" else JsonArray(notes.map {
            buildJsonObject { put("t", it.sec); put("x", it.text); put("at", it.at) }
        }).toString()
        MediaEnv.kvPut(key(playlist, video), arr)
        setTick(tick + 1)
        MediaIngest.note(playlist, video)
    }

    /** Markdown export of one course's notes, timestamps as YouTube `?t=` cross-links. */
    fun markdown(c: YtCourse): String {
        val sb = StringBuilder()
        sb.append("# ").append(c.title).append('\n')
        sb.append(listOfNotNull(c.channel.ifBlank { null }, "${c.total} videos",
            "notes exported ${LocalDate.now()}").joinToString(" · ")).append("\n\n")
        var any = false
        for (it in c.items) {
            val notes = list(c.id, it.id)
            if (notes.isEmpty()) continue
            any = true
            // position is zero-based, so the first item gets the heading "1.".
            sb.append("## ").append(it.position + 1).append(". ").append(it.title).append('\n')
            sb.append("https://youtu.be/").append(it.id).append("\n\n")
            // The link text uses ytClock, but ?t= takes the raw seconds. Newlines in a note get
            // two spaces after them so continuation lines stay inside the list item.
            for (n in notes) sb.append("- [").append(ytClock(n.sec)).append("](https://youtu.be/")
                .append(it.id).append("?t=").append(n.sec).append(") ")
                .append(n.text.replace("\n", "\n  ")).append('\n')
            sb.append('\n')
        }
        if (!any) sb.append("No notes yet.\n")
        return sb.toString()
    }
}
