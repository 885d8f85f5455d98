package `fun`.harshit.studymedia.sync

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Shared diff helpers for slices whose capture state is a flat JSON map (keyed categories or a
 * field bag). [diff] upserts what is new or changed and tombstones what is gone, content-versioned
 * against those maps.
 */
object SyncDiff {
    /** Upsert every entity that is new or changed vs [old]; tombstone every entity gone from [now]. */
    fun diff(
        old: Map<String, JsonObject>,
        now: Map<String, JsonObject>,
        upKind: String,
        delKind: String,
        ts: Long,
    ): List<SyncRec> {
        val out = ArrayList<SyncRec>()
        now.forEach { (id, payload) ->
            val v = SyncKeys.contentVersion(payload.toString())
            // Both sides are compared by the version of their JSON text, so the same content with
            // its keys in another order counts as changed.
            if (old[id] == null || SyncKeys.contentVersion(old[id].toString()) != v) {
                out.add(SyncRec(upKind, id, v, ts, payload))
            }
        }
        old.keys.forEach { id ->
            if (id !in now) {
                out.add(
                    SyncRec(delKind, id, SyncKeys.tombstoneVersion(ts), ts, buildJsonObject { put("id", id) }, "delete"),
                )
            }
        }
        return out
    }

    /**
     * Flatten a captured snapshot into per-entity states for [diff]: array-valued categories whose
     * elements all carry a string "id" map each element by that id (entity `$category:$id`);
     * anything else is one bag entity.
     */
    fun entities(state: JsonObject): Map<String, JsonObject> {
        val out = LinkedHashMap<String, JsonObject>()
        for ((key, value) in state) {
            val arr = value as? JsonArray
            // all() is true for an empty array, so an emptied category yields no entities and its
            // old elements are tombstoned. A single element without a string id turns the whole
            // category into one bag entity.
            if (arr != null && arr.all { it is JsonObject && (it["id"] as? JsonPrimitive)?.isString == true }) {
                for (el in arr) {
                    val obj = el as JsonObject
                    val id = (obj["id"] as JsonPrimitive).content
                    // For example, category "notes" with id "7" becomes "notes:7". Any "field" key
                    // already in the element is overwritten.
                    out["$key:$id"] = JsonObject(obj + ("field" to JsonPrimitive(key)))
                }
            } else {
                out[key] = buildJsonObject {
                    put("field", key)
                    put("value", value)
                }
            }
        }
        return out
    }
}
