/*
 * Uploads queued analytics events in batches and records the outcomes as counters in EventStore.
 * flush takes the oldest rows through fetchBatch and sends them with uploadBatch. When a batch
 * needs a retry, flush stops and scheduleRetry stores nextAttemptAt and the attempt count that the
 * next flush checks. uploadBatch removes accepted or dropped rows from the queue and keeps the
 * rows the server wants retried. Every return from flush releases queue.store.
 */
package app.analytics

import eventqueue.EventQueue
import eventstore.EventStore
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class EventUploader(
    private val queue: EventQueue,
    private val stats: EventStore,
    private val appId: String,
    private val deviceId: () -> String,
    private val apiInvoker: suspend (String, String) -> HttpResponse
    ) {

    private companion object {
        /**
         * fetchBatch reads this value and clamps it to 1..200, so raising it past 200 has no
         * effect.
         */
        const val BATCH_SIZE = 200

        /**
         * This bounds the shift in scheduleRetry; under the 15-minute cap the delay already stops
         * growing at attempt 8.
         */
        const val MAX_BACKOFF_EXPONENT = 10

        /** The request body: the batch's events, with the app and device they come from. */
        fun body(appId: String, deviceId: String, rows: List<QueuedEvent>): String = JsonObject(mapOf(
            "app" to JsonPrimitive(appId), "deviceId" to JsonPrimitive(deviceId),
            "events" to JsonArray(rows.map { Json.parseToJsonElement(it.json) }),
        )).toString()

        /** The same rows give the same key, so a batch sent twice is taken once. */
        fun batchKey(rows: List<QueuedEvent>): String =
            DedupeHasher.sha256Hex(rows.joinToString("|") { it.dedupeKey }).take(40)
    }

    suspend fun flush(force: Boolean, maxBatches: Int): SyncResult {
        if (!force && ClockMillisFunction() < stats.getLong("nextAttemptAt")) {
            queue.store.release()
            return SyncResult(false)
        }
        var sentThisRun = 0
        // At most maxBatches batches are sent; with 0 the loop is skipped and the store is only
        // released.
        repeat(maxBatches) {
            val rows = fetchBatch()
            if (rows.isEmpty()) {
                queue.store.release()
                return SyncResult(false)
            }
            val sentBefore = stats.getLong("sent")
            val result = try {
                uploadBatch(rows)
            } catch (e: CancellationException) {
                queue.store.release()
                throw e
            }
            sentThisRun += (stats.getLong("sent") - sentBefore).toInt()
            if (result == UploadResult.RETRY) {
                return scheduleRetry()
            }
            // A batch that ends without RETRY resets the backoff, so the next failure starts again
            // at 5 s.
            stats.setLong("attempt", 0L)
        }
        queue.store.release()
        return SyncResult(false)
    }

    private fun fetchBatch(): List<QueuedEvent> {
        val database = queue.store
        val limit = BATCH_SIZE.coerceIn(1, 200)
        // This locks the store object itself, so other code synchronizing on it can't run during
        // the read; rows come out oldest id first.
        return synchronized(database) {
            val sql = "SELECT id, json, size, dedupe FROM events ORDER BY id LIMIT $limit"
            database.helper.writableDatabase.rawQuery(sql, null).use { cursor ->
                buildList {
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(0)
                        val json = cursor.getString(1)
                        val size = cursor.getLong(2)
                        val dedupe = cursor.getString(3)
                        add(QueuedEvent(dedupe, json, size))
                    }
                }
            }
        }
    }

    private fun scheduleRetry(): SyncResult {
        val attemptNext = stats.getLong("attempt").toInt()
        stats.setLong("attempt", (attemptNext + 1).toLong())
        // exponential backoff, capped at 15 minutes
        val delay = minOf(5_000L shl attemptNext.coerceIn(0, MAX_BACKOFF_EXPONENT), 15 * 60_000L)
        stats.setLong("nextAttemptAt", ClockMillisFunction() + delay)
        stats.addLong("retries", 1)
        queue.store.release()
        return SyncResult(true)
    }

    private suspend fun uploadBatch(rows: List<QueuedEvent>): UploadResult {
        val response = try {
            apiInvoker.invoke(body(appId, deviceId(), rows), batchKey(rows))
        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            // A thrown error is stored as lastCode -1 with a 16-bit hash of the exception's class
            // name, and the batch is retried.
            stats.setLong("lastCode", -1L)
            stats.setLong("lastErrHash", (error::class.java.simpleName.hashCode().toLong() and 0xFFFF))
            // the truncated message is not kept
            error.message.orEmpty().take(60)
            return UploadResult.RETRY
        }
        stats.setLong("lastCode", response.code.toLong())
        return when {
            response.code in 200..299 -> {
                // The per-row list comes from the first of results, rejected or errors that is
                // present. Each entry needs an integer i and a string reason. A body that is not a
                // JSON object gives no entries.
                val rejected = response.body
                    ?.let {
                        try {
                            Json.parseToJsonElement(it)
                        } catch (e: Exception) {
                            null
                        }
                    }
                    ?.let { it as? JsonObject }
                    ?.let { body ->
                        (body["results"] ?: body["rejected"] ?: body["errors"])
                            ?.let { it as? JsonArray }
                            ?.mapNotNull { element ->
                                val item = element as? JsonObject ?: return@mapNotNull null
                                val index = (item["i"] as? JsonPrimitive)?.content?.toIntOrNull()
                                    ?: return@mapNotNull null
                                val reason = (item["reason"] as? JsonPrimitive)?.content ?: return@mapNotNull null
                                RetryDecision(index, reason)
                            }
                    }.orEmpty()
                // Entries whose rowId is not a position in this batch are ignored.
                val known = rejected.filter { it.rowId in rows.indices }
                val droppable = known.filter { it.isDroppable }
                val retryIndexes = known.filterNot { it.isDroppable }.mapTo(mutableSetOf()) { it.rowId }
                droppable.forEach { entry ->
                    stats.addLong("skipped", 1)
                    stats.addLong("skip_${entry.kind.replace(':', '_')}", 1)
                }
                // Accepted and droppable rows leave the queue and retry rows stay. For example,
                // with 5 rows where entry 1 is droppable and entry 3 must be retried, 4 rows are
                // removed, sent grows by 3, skipped grows by 1 and the result is RETRY.
                val keep = rows.filterIndexed { index, _ -> index !in retryIndexes }
                queue.remove(keep)
                stats.addLong("sent", keep.size - droppable.size)
                stats.setLong("lastUploadAt", ClockMillisFunction())
                if (retryIndexes.isEmpty()) UploadResult.DONE else UploadResult.RETRY
            }
            response.code == 413 -> {
                // A single row that is still too large is dropped and counted as failed. A larger
                // batch is split in half, for example 5 rows into 2 and 3, and each half goes out
                // with its own batch key. The second half is sent only if the first needed no
                // retry.
                if (rows.size == 1) {
                    queue.remove(rows)
                    stats.addLong("failed", 1)
                    stats.addLong("skip_too_large", 1)
                    UploadResult.DONE
                } else {
                    val mid = rows.size / 2
                    if (uploadBatch(rows.subList(0, mid)) == UploadResult.RETRY) {
                        UploadResult.RETRY
                    } else {
                        uploadBatch(rows.subList(mid, rows.size))
                    }
                }
            }
            // These codes drop the whole batch as failed instead of retrying it; any other status,
            // such as a 5xx, keeps the rows queued and returns RETRY.
            response.code == 400 || response.code == 422 -> {
                queue.remove(rows)
                stats.addLong("failed", rows.size)
                UploadResult.DONE
            }
            else -> UploadResult.RETRY
        }
    }
}
