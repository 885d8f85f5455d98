/*
 * Formats second counts as clock or runtime text, and builds an Audiobook from loosely shaped
 * JSON. Each field may appear under several alternative keys, and the str and int helpers return
 * the first usable value. Missing numbers become 0, which the parser then treats as "derive from
 * chapters".
 */
package `fun`.harshit.studymedia.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull

/** Seconds → "m:ss" / "h:mm:ss". */
fun fmtClock(sec: Long): String {
    // Negative input is clamped to 0. For example, 3725 gives h=1, m=2, s=5 and prints "1:02:05",
    // while 125 prints "2:05".
    val t = sec.coerceAtLeast(0L)
    val h = t / 3600; val m = (t % 3600) / 60; val s = t % 60
    return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
}

/** Human runtime string, e.g. "12 h 40 min". */
fun fmtHours(sec: Int): String = when {
    // Zero or negative input gives an empty string. Below an hour, minutes are truncated, so 59
    // prints "0 min".
    sec <= 0 -> ""
    sec < 3600 -> "${sec / 60} min"
    else -> "${sec / 3600} h ${(sec % 3600) / 60} min"
}

// ---- JSON ↔ model ----

fun parseAudiobook(o: JsonObject): Audiobook? {
    // A missing or blank id or title returns null, so callers drop that entry.
    val id = o.str("id") ?: return null
    val title = o.str("title", "name") ?: return null
    // "authors" wins over "author". Array elements may be plain strings or objects with a name,
    // and blank names are removed.
    val authors = o["authors"] ?: o["author"]
    val authorList = when (authors) {
        is JsonArray -> authors.mapNotNull { el -> (el as? JsonPrimitive)?.contentOrNull ?: (el as? JsonObject)?.str("name") }
        is JsonPrimitive -> listOfNotNull(authors.contentOrNull)
        else -> emptyList()
    }.filter { it.isNotBlank() }
    // Chapters that are not objects or have no url are skipped, but the index i still counts them,
    // so the fallback numbers and titles keep each chapter's original position.
    val chapters = (o["chapters"] as? JsonArray)?.mapIndexedNotNull { i, el ->
        val c = el as? JsonObject ?: return@mapIndexedNotNull null
        val url = c.str("url", "listen_url") ?: return@mapIndexedNotNull null
        // A missing or non-positive number falls back to i + 1.
        AudioChapter(c.int("n", "number").let { if (it > 0) it else i + 1 },
            c.str("title") ?: "Part ${i + 1}", c.int("durationSec", "playtime"),
            url, c.str("readerName", "reader") ?: "")
    } ?: emptyList()
    // A positive stored total is used, otherwise the sum of the chapter durations.
    val dur = o.int("durationSec", "totalSec").takeIf { it > 0 } ?: chapters.sumOf { it.durationSec }
    // The section count falls back to the chapter count, and the reader falls back to the first
    // chapter's reader.
    return Audiobook(
        id = id, title = title, authors = authorList,
        lang = o.str("lang", "language") ?: "",
        cover = o.str("cover", "image") ?: "",
        durationSec = dur,
        sections = o.int("sections", "num_sections").takeIf { it > 0 } ?: chapters.size,
        reader = o.str("reader") ?: chapters.firstOrNull()?.reader ?: "",
        description = o.str("description") ?: "",
        gutenberg = o.str("gutenberg"), bookId = o.str("bookId"),
        chapters = chapters,
    )
}

// First non-blank value among several possible JSON keys.
internal fun JsonObject.str(vararg k: String): String? =
    k.firstNotNullOfOrNull { (this[it] as? JsonPrimitive)?.contentOrNull?.ifBlank { null } }
/**
 * Accepts ints, doubles truncated toward zero, and numeric strings, so "12.7" gives 12. The result
 * is 0 when no key parses.
 */
private fun JsonObject.int(vararg k: String): Int =
    k.firstNotNullOfOrNull {
        val p = this[it] as? JsonPrimitive ?: return@firstNotNullOfOrNull null
        p.intOrNull ?: p.doubleOrNull?.toInt() ?: p.contentOrNull?.toDoubleOrNull()?.toInt()
    } ?: 0
