/*
 * Reads values loosely from JSON objects and builds YouTube display data from them. It turns
 * description timestamps into chapters and clock strings into seconds, and it formats compact view
 * counts and publish dates.
 */
package `fun`.harshit.studymedia.data

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

/**
 * Returns the value of the first key that holds a number or a numeric string, so {"n":"42"} yields
 * 42; values that are not primitives are skipped.
 */
internal fun JsonObject.l(vararg ks: String): Long? {
  for (k in ks) {
    (get(k) as? JsonPrimitive)?.let {
      val n = it.longOrNull ?: it.contentOrNull?.toLongOrNull()
      if (n != null) return n
    }
  }
  return null
}

internal fun JsonObject.s(vararg ks: String): String? {
  for (k in ks) {
    (get(k) as? JsonPrimitive)?.contentOrNull?.let { if (it.isNotBlank()) return it }
  }
  return null
}

/**
 * Matches m:ss or h:mm:ss only when the time is not part of a longer run of digits and colons.
 */
val YT_CLOCK: Regex = Regex("(?<![\\d:])(?:\\d{1,2}:)?\\d{1,2}:\\d{2}(?![\\d:])")

// Chapters are only accepted with at least 3 entries, the first at 0:00 and
// start times strictly ascending.
fun ytChaptersFrom(description: String): List<YtChapter> {
    val out = ArrayList<YtChapter>()
    for (line in description.lines()) {
        // Allows up to three leading symbols, such as bullets or brackets, before the time; the
        // rest of the line becomes the title.
        val m = Regex("^\\W{0,3}((?:\\d{1,2}:)?\\d{1,2}:\\d{2})\\W*\\s+(.+)$").find(line.trim()) ?: continue
        out.add(
            YtChapter(
                ytParseClock(m.groupValues[1]),
                m.groupValues[2].trim().trimStart('-', '\u2013', '\u2014', ':', ' ').take(80)
            )
        )
    }
    if (out.size < 3 || out.first().startSec != 0) return emptyList()
    // For example, 0:00, 5:10, 3:00 fails here at index 2.
    for (i in 1 until out.size) if (out[i].startSec <= out[i - 1].startSec) return emptyList()
    return out
}

fun ytParseClock(t: String): Int {
    val p = t.split(':').mapNotNull { it.toIntOrNull() }
    // For example, "1:02:03" gives 3723, and any other part count gives 0.
    return when (p.size) { 2 -> p[0] * 60 + p[1]; 3 -> p[0] * 3600 + p[1] * 60 + p[2]; else -> 0 }
}

fun ytCount(n: Long): String = when {
    n >= 1_000_000_000 -> "%.1fB".format(n / 1e9)
    n >= 1_000_000 -> "%.1fM".format(n / 1e6)
    // Integer division drops the decimal, so 12_345 shows as 12K, while 1_234 shows as 1.2K; a
    // trailing ".0" is removed, so 2_000_000 shows as 2M.
    n >= 10_000 -> "${n / 1000}K"
    n >= 1_000 -> "%.1fK".format(n / 1e3)
    else -> n.toString()
}.replace(".0", "")

private val pubFmt = DateTimeFormatter.ofPattern("d MMM yyyy")
/**
 * Parses only the leading yyyy-MM-dd; input it can't parse gives an empty string.
 */
fun ytPublished(iso: String): String =
  runCatching { LocalDate.parse(iso.take(10)).format(pubFmt) }.getOrDefault("")
