/*
 * Holds one audiobook's catalog metadata with an optional chapter list, and derives display and
 * timing values from them on every access, since the derived members are getters. toJson writes
 * the fields into a JsonObject, skipping null identifiers and adding chapters only when
 * withChapters is true.
 */
package `fun`.harshit.studymedia.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

data class Audiobook(
    val id: String,
    val title: String,
    val authors: List<String>,
    val lang: String,
    val cover: String,
    val durationSec: Int,
    val sections: Int,
    val reader: String,
    val description: String,
    val gutenberg: String?,
    val bookId: String?,
    val chapters: List<AudioChapter> = emptyList(),
) {
    val author: String get() = authors.joinToString(", ")
    /**
     * bookId wins when both are set; the key is null only if both are null.
     */
    val bookKey: String? get() = bookId ?: gutenberg
    val hasChapters: Boolean get() = chapters.isNotEmpty()

    /** Cumulative start offset (seconds) per chapter. */
    val offsets: IntArray
        get() = IntArray(chapters.size).also {
            var acc = 0
            // Each entry is stored before its own duration is added, so durations 60, 90, 30 give
            // offsets 0, 60, 150.
            chapters.forEachIndexed { i, c -> it[i] = acc; acc += c.durationSec }
        }

    /** Total duration: prefer the summary figure, else the chapter sum. */
    val totalSec: Int
        get() = if (durationSec > 0) durationSec else chapters.sumOf { it.durationSec }

    // --- serialization ------------------------------------------------------

    fun toJson(withChapters: Boolean = false): JsonObject = buildJsonObject {
        put("id", id)
        put("title", title)
        put("authors", JsonArray(authors.map { JsonPrimitive(it) }))
        put("lang", lang)
        put("cover", cover)
        put("durationSec", durationSec)
        put("sections", sections)
        put("reader", reader)
        put("description", description)
        // Null identifiers are omitted instead of written as JSON null.
        gutenberg?.let { put("gutenberg", it) }
        bookId?.let { put("bookId", it) }
        if (withChapters) {
            put("chapters", JsonArray(chapters.map { c ->
                buildJsonObject {
                    put("n", c.n)
                    put("title", c.title)
                    put("durationSec", c.durationSec)
                    put("url", c.url)
                    // The chapter's reader goes out under the key readerName.
                    put("readerName", c.reader)
                }
            }))
        }
    }
}
