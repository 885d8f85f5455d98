/*
 * Turns a SyncRec into the JSON object sent for one entity. Keys that look like secrets are
 * removed at every nesting level, and routing fields are added. Oversized parts are shrunk to a
 * character budget by dropping their largest fields. build calls strip on the payload and on the
 * row, then fit on each part, splitting the budget between the diff and an optional table upsert.
 */
package `fun`.harshit.studymedia.sync

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Builder + size governor. Strips anything key-shaped.
 */
object SyncPayload {
    /**
     * Matched anywhere in a key and ignoring case, so keys such as "accessToken" or "Set-Cookie"
     * are removed together with their whole value.
     */
    private val SECRET = Regex("token|secret|password|passwd|apikey|api_key|privatekey|private_key|presharedkey|preshared|cookie|authorization|bearer|credential", RegexOption.IGNORE_CASE)
    /**
     * Fields that fit never drops, even when the object is still over budget.
     */
    private val KEEP = setOf("entityId", "op", "version", "deviceId", "deleted", "subject", "upsert")
    /**
     * Rows for these tables get a dedupeKey and a ts added before they are fitted.
     */
    private val DEDUPE_TABLES = setOf(
        "gym.health_event", "media.listen_event", "books.reading_event",
        "market.alert_fire", "news.read_event",
    )

    fun strip(o: JsonObject): JsonObject = JsonObject(
        o.filterKeys { !SECRET.containsMatchIn(it) }
            .mapValues { (_, v) -> strip(v) },
    )

    private fun strip(e: JsonElement): JsonElement = when (e) {
        is JsonObject -> strip(e)
        is JsonArray -> JsonArray(e.map { strip(it) })
        else -> e
    }

    /**
     * Size is the length of the JSON text, not its encoded bytes. Only fields outside KEEP can be
     * dropped, and only if they are objects, arrays or primitives longer than 64 characters. When
     * none are left the loop stops, and the result can stay over maxBytes. Example: with maxBytes
     * 100, a 300-character "notes" string is dropped and truncated becomes ["notes"].
     */
    fun fit(o: JsonObject, maxBytes: Int): JsonObject {
        if (o.toString().length <= maxBytes) return o
        // Size governor: drop the largest remaining field until it fits, listing drops in `truncated`.
        val truncated = mutableListOf<String>()
        val m = LinkedHashMap(o)
        while (m.isNotEmpty()) {
            val list = truncated.map { it.asJson() }
            // The truncated list counts toward the size check because it grows with each drop.
            val candidate = JsonObject(m + mapOf("truncated" to JsonArray(list)))
            if (candidate.toString().length <= maxBytes) break
            val droppable = m.filterKeys { it !in KEEP }
                .filterValues { it !is JsonPrimitive || it.toString().length > 64 }
            val worst = droppable.maxByOrNull { it.value.toString().length }?.key ?: break
            m.remove(worst)
            truncated.add(worst)
        }
        // Once the input was over budget, the output always has a truncated array, which is empty
        // if nothing had to be dropped.
        return JsonObject(m + mapOf("truncated" to JsonArray(truncated.map { it.asJson() })))
    }

    /**
     * This device's entity record: diff stripped of secrets plus routing metadata, plus the stripped
     * table row when one is given. Total size governed to stay under `maxBytes`.
     */
    fun build(r: SyncRec, device: String, maxBytes: Int = 15_000, dedupeKey: String? = null): JsonObject {
        // Routing fields are put after the payload, so they replace any payload keys with the same
        // name.
        val base = buildJsonObject {
            for ((k, v) in strip(r.payload)) put(k, v)
            put("entityId", r.id)
            put("subject", r.id)
            put("op", r.op)
            put("version", r.version)
            put("deviceId", device)
            if (r.op == "delete") put("deleted", true)
        }
        // When a table is set, the diff gets two thirds of the budget, which is 10,000 of the
        // default 15,000.
        val withDiff = fit(base, if (r.table != null) maxBytes * 2 / 3 else maxBytes)
        val out = if (r.table != null && r.row != null) {
            var row = strip(r.row)
            if (r.table in DEDUPE_TABLES) {
                // Uses the caller's dedupeKey if one is given, else the first 40 hex characters of
                // a hash of kind, id and version. A ts already in the row is kept over r.ts.
                row = JsonObject(row + mapOf(
                    "dedupeKey" to JsonPrimitive(dedupeKey ?: SyncKeys.sha(r.kind + r.id + r.version).take(40)),
                    "ts" to (row["ts"] ?: JsonPrimitive(r.ts)),
                ))
            }
            // The row gets what the fitted diff left, minus 100 characters for the wrapper. For
            // example, a 4,000-character diff leaves 10,900.
            row = fit(row, maxBytes - withDiff.toString().length - 100)
            val upsert = buildJsonObject { put("table", r.table); put("row", row) }
            JsonObject(withDiff + mapOf("upsert" to upsert))
        } else withDiff
        return out
    }

    private fun String.asJson(): JsonElement = JsonPrimitive(this)
}
