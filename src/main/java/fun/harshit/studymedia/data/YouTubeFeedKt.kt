/*
 * Converts loosely keyed JSON feed entries into YtItem values and back, and turns an item into a
 * YtCourse. items passes each array element to parseYtItem, which reads every field through a list
 * of alternative keys and uses n for its numeric fields. json writes each field under the first
 * key parseYtItem tries, so its output can be read back by parseYtItem.
 */
package `fun`.harshit.studymedia.data

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * A missing or non-array value gives an empty list, and non-object elements and objects that
 * parseYtItem rejects are dropped, so the result can be shorter than the array.
 */
internal fun items(arr: JsonElement?, kind: String = "video"): List<YtItem> =
    (arr as? JsonArray).orEmpty().mapNotNull { (it as? JsonObject)?.let { o -> parseYtItem(o, kind) } }

/** A feed item → its YtCourse. A course already in the library yields the stored record;
 *  otherwise a single-video course is built. Either is saved hidden if not yet in the library. */
fun YtItem.asCourse(): YtCourse =
    (YtLibrary.get("VID_$id") ?: YtCourse(
        id = "VID_$id", title = title, channel = channel, thumb = thumbUrl,
        totalDurationSec = durationSec,
        items = listOf(YtVideo(id, title, durationSec, thumbUrl, 0, publishedAt)),
        single = true
    )).also { if (YtLibrary.get(it.id) == null) YtLibrary.saveHidden(it) }

/**
 * views and count are written only when non-null, and n reads an absent key back as null.
 */
internal fun YtItem.json(): JsonObject = buildJsonObject {
    put("kind", kind); put("id", id); put("title", title)
    put("channel", channel); put("channelId", channelId); put("channelThumb", channelThumb)
    put("thumb", thumb); put("durationSec", durationSec)
    views?.let { put("views", it) }; put("publishedAt", publishedAt); put("isShort", isShort)
    count?.let { put("count", it) }
}

/**
 * Keys are tried in order and the first that holds a whole number, a decimal (truncated, 9.7
 * becomes 9) or a numeric string wins; a key with non-numeric content is skipped rather than
 * ending the search.
 */
private fun JsonObject.n(vararg ks: String): Long? {
    for (k in ks) {
        val p = this[k] as? JsonPrimitive ?: continue
        (p.longOrNull ?: p.doubleOrNull?.toLong() ?: p.contentOrNull?.toLongOrNull())?.let { return it }
    }
    return null
}

/**
 * Returns null unless both an id and a title are found. Any kind other than video, playlist or
 * channel falls back to defaultKind. durationSec accepts an integer or a numeric string truncated
 * toward zero ("12.9" gives 12), otherwise 0.
 */
fun parseYtItem(o: JsonObject, defaultKind: String = "video"): YtItem? {
    val id = o.s("id", "videoId", "playlistId", "channelId") ?: return null
    val title = o.s("title", "name") ?: return null
    return YtItem(
        kind = o.s("kind")?.takeIf { it in listOf("video", "playlist", "channel") } ?: defaultKind,
        id = id,
        title = title,
        channel = o.s("channel", "channelTitle", "author") ?: "",
        channelId = o.s("channelId") ?: "",
        channelThumb = o.s("channelThumb") ?: "",
        thumb = o.s("thumb", "thumbnail") ?: "",
        durationSec = (o["durationSec"] as? JsonPrimitive)
            ?.let { it.intOrNull ?: it.contentOrNull?.toDoubleOrNull()?.toInt() } ?: 0,
        views = o.n("views", "viewCount"),
        publishedAt = o.s("publishedAt") ?: "",
        isShort = (o["isShort"] as? JsonPrimitive)?.booleanOrNull == true,
        count = o.n("count", "itemCount")?.toInt()
    )
}

