package `fun`.harshit.studymedia.sync

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Convenience builders for the common record shapes (an upsert, an event, a tombstone).
 */
object Rec {
    /**
     * An upsert record whose version is derived from the content of [payload] and [row].
     * [table]/[row] are optional and default to null.
     */
    fun up(
        kind: String,
        id: String,
        ts: Long,
        payload: JsonObject,
        table: String? = null,
        row: JsonObject? = null,
    ): SyncRec =
        SyncRec(
            kind, id, SyncKeys.contentVersion("$payload${row ?: ""}"), ts, payload,
            "upsert", table, row,
        )

    /** An event record; its version is "e" followed by [ts]. */
    fun ev(
        kind: String,
        id: String,
        ts: Long,
        payload: JsonObject,
        table: String? = null,
        row: JsonObject? = null,
    ): SyncRec =
        SyncRec(kind, id, "e$ts", ts, payload, "upsert", table, row)

    /** An id-only tombstone record. */
    fun del(kind: String, id: String, ts: Long): SyncRec =
        SyncRec(kind, id, SyncKeys.tombstoneVersion(ts), ts, buildJsonObject { put("id", id) }, "delete")

    /** Convert a primitive, collection, map or JsonElement value to a JsonElement (null stays null). */
    fun el(v: Any?): JsonElement? = when (v) {
        // Null yields null, so null list items and map entries with null values are dropped. A
        // JsonNull passed in is kept as is.
        null -> null
        is JsonElement -> v
        is Boolean -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is String -> JsonPrimitive(v)
        is Iterable<*> -> JsonArray(v.mapNotNull { el(it) })
        is Map<*, *> -> JsonObject(
            v.entries.mapNotNull { (k, value) ->
                el(value)?.let { k.toString() to it }
            }.toMap(),
        )
        else -> JsonPrimitive(v.toString())
    }

    /** Build a JsonObject from key/value pairs; null and JSON null values are skipped. */
    fun obj(vararg e: Pair<String, Any?>): JsonObject {
        // Insertion order keeps the keys in argument order, which fixes the text that up hashes
        // into a version. A repeated key keeps its first position but takes the last value.
        val m = linkedMapOf<String, JsonElement>()
        for ((k, v) in e) {
            val element = el(v)
            if (element != null && element !is JsonNull) m[k] = element
        }
        return JsonObject(m)
    }

    /** Trim text to at most [max] characters; blank text becomes null. */
    fun txt(s: String?, max: Int = 600): String? {
        // Blank covers empty and whitespace-only text. Other text is cut, not stripped, so 750
        // characters with max 600 keep the first 600.
        val r = s?.takeUnless { it.isBlank() } ?: return null
        return if (r.length > max) r.take(max) else r
    }
}
