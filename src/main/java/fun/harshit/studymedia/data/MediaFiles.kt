/*
 * Tracks which chapter audio files of each book are downloaded, exposing the inventory as a
 * StateFlow and persisting it to index.json in the audiobooks folder. The index is read lazily,
 * once, by load; markDone and delete call load first, then rewrite the whole list through save,
 * which updates the flow and the file, and then notify MediaIngest.download. File paths come from
 * the sanitized book id plus a zero-padded chapter number.
 */
package `fun`.harshit.studymedia.data

import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.sync.MediaIngest
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/** Downloaded, per-chapter audio on disk + its inventory, persisted as a small index. */
object MediaFiles {
    val list = MutableStateFlow<List<LocalAudio>>(emptyList())
    /**
     * Prefers app external storage and falls back to internal files. The folder is created on
     * every call.
     */
    fun dir(): File =
        (MediaEnv.app.getExternalFilesDir("audiobooks") ?: File(MediaEnv.app.filesDir, "audiobooks")).apply { mkdirs() }
    fun bookDir(id: String) = File(dir(), safe(id)).apply { mkdirs() }
    /**
     * Chapter 7 maps to "007.mp3". partOf names the same file with a ".part" suffix.
     */
    fun fileOf(id: String, n: Int) = File(bookDir(id), "%03d.mp3".format(n))
    fun partOf(id: String, n: Int) = File(bookDir(id), "%03d.mp3.part".format(n))
    /**
     * Returns a file only when the chapter is recorded as done and the file still exists.
     */
    fun fileIfDone(id: String, n: Int): File? =
        local(id)?.takeIf { n in it.done }?.let { fileOf(id, n) }?.takeIf { it.exists() }

    /**
     * Calls load first so the lookup never runs against the empty initial list.
     */
    fun local(id: String) = load().let { list.value.find { it.id == id } }
    fun totalBytes() = list.value.sumOf { it.bytes }

    /**
     * Loading first prevents saving over entries that have not been read yet. Bytes are recomputed
     * from the current lengths of every done file, and the updated entry moves to the end of the
     * list.
     */
    @Synchronized fun markDone(book: Audiobook, n: Int) {
        load()
        val cur = list.value.find { it.id == book.id }
        val done = (cur?.done ?: emptySet()) + n
        val rest = list.value.filter { it.id != book.id }
        val la = LocalAudio(book, done, done.sumOf { fileOf(book.id, it).length() }, System.currentTimeMillis())
        save(rest + la)
        MediaIngest.download(book.id)
    }

    fun delete(id: String) {
        load()
        // The bottom-up walk deletes files before their folders, and any failure is swallowed.
        // bookDir recreates the folder just before the walk removes it.
        runCatching { bookDir(id).walkBottomUp().forEach { it.delete() || !it.exists() } }
        save(list.value.filterNot { it.id == id })
        MediaIngest.download(id)
    }

    /**
     * loaded is set before parsing, so a failed read is not retried; any parse error leaves an
     * empty list.
     */
    @Synchronized fun load() {
        if (loaded) return
        loaded = true
        list.value = runCatching {
            val arr = Json.parseToJsonElement(index().takeIf { it.exists() }?.readText() ?: "[]") as JsonArray
            arr.toList().mapNotNull { el ->
                val o = el as? JsonObject ?: return@mapNotNull null
                val book = (o["book"] as? JsonObject)?.let { parseAudiobook(it) } ?: return@mapNotNull null
                val doneList = (o["done"] as? JsonArray)?.toList()?.mapNotNull { (it as? JsonPrimitive)?.intOrNull } ?: emptyList()
                // only keep chapters whose audio file is actually still on disk
                val done = doneList.filter { fileOf(book.id, it).exists() }.toSet()
                LocalAudio(book, done, done.sumOf { fileOf(book.id, it).length() },
                    (o["at"] as? JsonPrimitive)?.longOrNull ?: 0L)
            }.filter { it.done.isNotEmpty() }
        }.getOrDefault(emptyList())
    }

    /**
     * The flow is updated even if writing the file fails, because write errors are ignored.
     */
    @Synchronized private fun save(l: List<LocalAudio>) {
        list.value = l
        runCatching {
            index().writeText(buildJsonArray {
                l.forEach { e ->
                    add(buildJsonObject {
                        put("book", e.book.toJson(true))
                        put("done", JsonArray(e.done.map { JsonPrimitive(it) }))
                        put("at", e.at)
                    })
                }
            }.toString())
        }
    }

    private fun index() = File(dir(), "index.json")
    /**
     * Characters outside letters, digits, dot, underscore and hyphen become underscores, and the
     * result is capped at 120, so "a/b c" becomes "a_b_c".
     */
    fun safe(id: String) = id.replace(Regex("[^A-Za-z0-9._-]"), "_").take(120)
    @Volatile private var loaded = false
}
