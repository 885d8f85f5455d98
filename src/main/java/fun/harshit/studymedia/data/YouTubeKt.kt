/*
 * Reads and writes the stored JSON form of a YtCourse, formats times and dates for display, and
 * summarizes a course's progress. parseYtCourse reads the keys toJson writes and uses secs for
 * durations, positions and serverTotal, so these may be numbers, numeric strings or ISO durations.
 * ytStats walks the videos in list order and looks up each one's YtProgress record. It then
 * combines the totals with YtPrefs.dailyGoal and YtDays.streak into a YtStats.
 */
package `fun`.harshit.studymedia.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.time.LocalDate
import java.time.format.DateTimeFormatter

private val finishFmt = DateTimeFormatter.ofPattern("EEE d MMM")

fun parseYtCourse(obj: JsonObject): YtCourse? {
    val id = obj.str("id", "playlistId") ?: return null
    // Elements that are not objects or lack a video id are dropped, and a missing position
    // defaults to the element's index. The rest are sorted by position, with ties keeping array
    // order, and renumbered from 0, so stored positions 5, 2, 9 become 1, 0, 2.
    val items = (obj["items"] as? JsonArray).orEmpty().mapIndexedNotNull { i, el ->
        val o = el as? JsonObject ?: return@mapIndexedNotNull null
        val vid = o.str("videoId", "id") ?: return@mapIndexedNotNull null
        YtVideo(
            id = vid,
            title = o.str("title") ?: "Video ${i + 1}",
            durationSec = o.secs("durationSec", "duration") ?: 0,
            thumb = o.str("thumb", "thumbnail") ?: "",
            position = o.secs("position") ?: i,
            publishedAt = o.str("publishedAt") ?: ""
        )
    }.sortedBy { it.position }.mapIndexed { i, v -> v.copy(position = i) }

    // A stored total of zero or less is ignored in favour of the sum of item durations.
    val total = obj.secs("totalDurationSec")?.takeIf { it > 0 } ?: items.sumOf { it.durationSec }

    return YtCourse(
        id = id,
        title = obj.str("title", "name") ?: "Playlist",
        channel = obj.str("channel", "author") ?: "",
        thumb = obj.str("thumb", "thumbnail") ?: "",
        totalDurationSec = total,
        items = items,
        sample = (obj["sample"] as? JsonPrimitive)?.booleanOrNull == true,
        single = (obj["single"] as? JsonPrimitive)?.booleanOrNull == true,
        addedAt = (obj["addedAt"] as? JsonPrimitive)?.longOrNull ?: 0L,
        fetchedAt = (obj["fetchedAt"] as? JsonPrimitive)?.longOrNull ?: 0L,
        serverTotal = obj.secs("serverTotal") ?: 0
    )
}

// Accepts plain seconds (number or numeric string) or an ISO 8601 duration (PT#H#M#S).
internal fun JsonObject.secs(vararg ks: String): Int? {
    // A key whose value is neither numeric nor an ISO duration is skipped. Decimals truncate (90.6
    // gives 90), "PT1H2M3S" gives 3600 + 120 + 3 = 3723, and absent groups count as 0.
    for (k in ks) {
        val p = this[k] as? JsonPrimitive ?: continue
        p.intOrNull?.let { return it }
        p.doubleOrNull?.let { return it.toInt() }
        val raw = p.contentOrNull ?: continue
        raw.toDoubleOrNull()?.let { return it.toInt() }
        val iso = Regex("^PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?$").find(raw) ?: continue
        val (h, m, s) = iso.destructured
        return (h.toIntOrNull() ?: 0) * 3600 + (m.toIntOrNull() ?: 0) * 60 + (s.toIntOrNull() ?: 0)
    }
    return null
}

internal fun YtCourse.toJson(): JsonObject = buildJsonObject {
    put("id", id); put("title", title); put("channel", channel); put("thumb", thumb)
    put("totalDurationSec", totalDurationSec); put("sample", sample)
    put("single", single); put("addedAt", addedAt); put("fetchedAt", fetchedAt)
    put("serverTotal", serverTotal)
    put("items", JsonArray(items.map { v ->
        buildJsonObject {
            put("videoId", v.id); put("title", v.title); put("durationSec", v.durationSec)
            put("thumb", v.thumb); put("position", v.position); put("publishedAt", v.publishedAt)
        }
    }))
}

/**
 * A timestamp of zero or less reads as never. Otherwise elapsed seconds are bucketed with integer
 * division, e.g. 7,500 s gives "2 h ago" and 200,000 s gives "2 days ago".
 */
fun ytAgo(ms: Long): String {
    if (ms <= 0) return "never"
    val s = (System.currentTimeMillis() - ms) / 1000
    return when {
        s < 90 -> "just now"
        s < 3600 -> "${s / 60} min ago"
        s < 86_400 -> "${s / 3600} h ago"
        s < 172_800 -> "yesterday"
        else -> "${s / 86_400} days ago"
    }
}

/**
 * Negative input is clamped to 0, so 3725 gives "1:02:05" and 125 gives "2:05".
 */
fun ytClock(sec: Int): String {
    val s = if (sec < 0) 0 else sec
    return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, (s % 3600) / 60, s % 60)
    else "%d:%02d".format(s / 60, s % 60)
}

fun ytDate(d: LocalDate): String = d.format(finishFmt)

/**
 * Rounds to the nearest minute before splitting, so 29 s gives "<1m", 30 s gives "1m" and 5430 s
 * gives "1h 31m". Whole hours print without minutes.
 */
fun ytSpan(sec: Int): String {
    var m = (sec + 30) / 60
    if (sec <= 0) return "0m"
    if (m == 0) return "<1m"
    return when {
        m < 60 -> "${m}m"
        else -> { val h = m / 60; m %= 60; if (m == 0) "${h}h" else "${h}h ${m}m" }
    }
}

fun ytStats(c: YtCourse): YtStats {
    // A video is still open when it is neither skipped nor done.
    fun open(v: YtVideo): Boolean {
        val r = YtProgress.get(c.id, v.id)
        return (r == null || !r.skipped) && (r == null || !r.done)
    }

    var done = 0
    var finished = 0
    var skipped = 0
    var totalSec = 0
    var doneSec = 0
    var lastTs = 0L
    var resume: YtVideo? = null
    // done counts every non-skipped video and adds its effSec to totalSec, while finished counts
    // only videos marked done. A video with no record adds nothing to doneSec, and a partial one
    // adds its watched seconds capped at effSec.
    for (v in c.items) {
        val r = YtProgress.get(c.id, v.id)
        // The most recently touched video becomes the resume candidate, and skipped videos count
        // here too.
        if (r != null && r.last > lastTs) {
            lastTs = r.last
            resume = v
        }
        if (r?.skipped == true) {
            skipped++
            continue
        }
        done++
        totalSec += v.effSec
        doneSec += when {
            r?.done == true -> v.effSec
            r != null -> minOf(r.watched, v.effSec)
            else -> continue
        }
        if (r?.done == true) finished++
    }
    val remaining = (totalSec - doneSec).coerceAtLeast(0)
    val nextUp = c.items.firstOrNull { open(it) }
    val lastSeen = resume
    // If the last-touched video is skipped or done, resume moves to the first open video after it
    // by position and otherwise falls back to nextUp.
    val resumeTarget = when {
        lastSeen == null -> nextUp
        open(lastSeen) -> lastSeen
        else -> c.items.firstOrNull { it.position > lastSeen.position && open(it) } ?: nextUp
    }
    // dailyGoal is raised to at least 1 before scaling. The last value is remaining divided by
    // blockSec, rounded up, e.g. a dailyGoal of 30 makes blockSec 1800, and 5000 s remaining gives
    // (5000 + 1799) / 1800 = 3.
    val blockSec = YtPrefs.dailyGoal.coerceAtLeast(1) * 60
    return YtStats(
        done,
        finished,
        skipped,
        totalSec,
        doneSec,
        remaining,
        fraction(doneSec, totalSec),
        lastTs,
        YtDays.streak(c.id),
        nextUp,
        resumeTarget,
        if (remaining <= 0) 0 else (remaining + blockSec - 1) / blockSec
    )
}
