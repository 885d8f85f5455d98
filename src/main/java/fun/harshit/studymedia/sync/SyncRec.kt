/*
 * Holds one entity change: its identity, version and time, a diff payload, and an optional table
 * row to upsert.
 */
package `fun`.harshit.studymedia.sync

import kotlinx.serialization.json.JsonObject

data class SyncRec(
    val kind: String,
    val id: String,
    val version: String,
    val ts: Long,
    val payload: JsonObject,
    val op: String = "upsert",
    val table: String? = null,
    val row: JsonObject? = null,
)
