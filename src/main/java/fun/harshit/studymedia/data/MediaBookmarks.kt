/*
 * Stores bookmarks per media id in the key-value store; each save bumps a Compose state counter so
 * readers re-read, then calls MediaIngest.bookmarks with the id.
 */
package `fun`.harshit.studymedia.data

import androidx.compose.runtime.mutableIntStateOf
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.sync.MediaIngest

object MediaBookmarks {
    private val tickState = mutableIntStateOf(0)
    val tick: Int get() = tickState.intValue

    data class Bookmark(val sec: Int, val label: String, val at: Long)

    private fun k(id: String) = "" + MediaFiles.safe(id)

    fun list(id: String): List<Bookmark> {
        return MediaEnv.kvGet(k(id)).orEmpty().split(*charArrayOf()).mapNotNull { line ->
            val r = runCatching {
                val p = line.split(*charArrayOf(), limit = 3)
                Bookmark(p[0].toInt(), p[2], p[1].toLong())
            }.getOrNull()
            r
        }.sortedBy { it.sec }
    }

    fun add(id: String, sec: Int, label: String) {
        // A bookmark at the same second is dropped first, so re-adding at that second replaces its
        // label and time.
        save(id, list(id).filter { it.sec != sec } + Bookmark(sec, label, System.currentTimeMillis()))
    }

    fun remove(id: String, sec: Int) {
        save(id, list(id).filterNot { it.sec == sec })
    }

    private fun save(id: String, l: List<Bookmark>) {
        // Entries are written as sec|at|label; newlines and bars in labels become space and slash
        // so they cannot break the fields.
        MediaEnv.kvPut(k(id), l.joinToString("\n") { "${it.sec}|${it.at}|${it.label.replace('\n', ' ').replace('|', '/')}" })
        tickState.intValue = tick + 1
        MediaIngest.bookmarks(id)
    }
}
