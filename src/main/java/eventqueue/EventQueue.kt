package eventqueue

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import app.analytics.IngestEvent
import app.analytics.QueuedEvent
import eventstore.EventStore
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The upload queue in the events table: each event is stored once by its dedupe key, and past
 * [maxBytes] the oldest rows are dropped.
 */
class EventQueue {
    lateinit var store: EventStore
    /** How long the queue trusts its running byte count before counting the table again. */
    var intervalMs: Int = 0
    var maxBytes: Long = Long.MAX_VALUE
    private var countedAt = 0L

    /** Queues [e]; false when an event with the same key is already queued. */
    fun offer(e: IngestEvent): Boolean = synchronized(store) {
        // Reserved keys travel beside the payload, on the event itself.
        val top = e.payload.filterKeys { it in IngestEvent.RESERVED_KEYS }
        val json = JsonObject(mapOf(
            "dedupeKey" to JsonPrimitive(e.dedupeKey), "ts" to JsonPrimitive(e.ts),
            "source" to JsonPrimitive(e.source), "app" to JsonPrimitive(e.app), "kind" to JsonPrimitive(e.kind),
            "payload" to JsonObject(e.payload - top.keys),
        ) + top).toString()
        val db = store.helper.writableDatabase
        val row = ContentValues().apply { put("dedupe", e.dedupeKey); put("json", json); put("size", json.length) }
        if (db.insertWithOnConflict("events", null, row, SQLiteDatabase.CONFLICT_IGNORE) == -1L) return false
        val now = System.currentTimeMillis()
        if (store.cachedSize < 0 || now - countedAt >= intervalMs) {
            store.cachedSize = db.rawQuery("SELECT COALESCE(SUM(size), 0) FROM events", null).use { it.moveToFirst(); it.getLong(0) }
            countedAt = now
        } else store.cachedSize += json.length
        while (store.cachedSize > maxBytes) {
            val oldest = db.rawQuery("SELECT id, size FROM events ORDER BY id LIMIT 1", null).use {
                if (it.moveToFirst()) it.getLong(0) to it.getLong(1) else null
            } ?: break
            db.delete("events", "id = ?", arrayOf(oldest.first.toString()))
            store.cachedSize -= oldest.second
            store.addLong("dropped", 1)
        }
        true
    }

    /** Takes [rows] off the queue: they were sent, dropped or refused for good. */
    fun remove(rows: List<QueuedEvent>) = synchronized(store) {
        val db = store.helper.writableDatabase
        for (r in rows) store.cachedSize -= db.delete("events", "dedupe = ?", arrayOf(r.dedupeKey)) * r.size
    }
}
