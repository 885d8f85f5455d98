/*
 * Holds one analytics event for ingestion. The source defaults to "phone", and a fixed set of
 * reserved key names is exposed.
 */
package app.analytics

import kotlinx.serialization.json.JsonObject

data class IngestEvent(
    val dedupeKey: String,
    val ts: Long,
    val source: String = "phone",
    val app: String,
    val kind: String,
    val payload: JsonObject,
) {
    companion object {
        @JvmField
        val RESERVED_KEYS = setOf("subject", "severity", "tags", "upsert")
    }
}
