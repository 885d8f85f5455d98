package `fun`.harshit.studymedia.sync

import kotlin.math.min

/**
 * The resume/chunk/throttle loop of the backfill sweep. It has no clock or sleep of its own —
 * every effect is an injected callback, so it can be driven with in-memory fakes.
 */
class BackfillRunner(
    private val sources: List<BackfillSource>,
    private val progress: SyncProgress,
    private val emit: (SyncRec) -> Boolean,   // enqueues one record; true counts it as emitted
    private val flush: suspend () -> Unit,
    private val backlog: () -> Int,           // current backlog size
    private val pause: suspend (Long) -> Unit, // throttle pause between chunks
    private val chunk: Int = 200,
    private val throttleMs: Long = 400L,
    private val maxBacklog: Int = 2000,
) {
    class Result(val emitted: Int, val chunks: Int, val complete: Boolean)

    suspend fun run(): Result {
        var emitted = 0
        var chunks = 0
        for (src in sources) {
            val recs = src.load()
            var start = 0
            // The stored cursor is the "kind|id" key of the last record of the last enqueued page.
            // If that key is no longer in the reloaded list, the source starts over from its first
            // record.
            progress.cursor(src.name)?.let { key ->
                val idx = recs.indexOfFirst { "${it.kind}|${it.id}" == key }
                start = if (idx >= 0) idx + 1 else 0 // resume just after the stored cursor
            }
            var i = start
            while (i < recs.size) {
                if (backlog() > maxBacklog) {
                    flush()
                    // Still over budget after a flush: stop right away. The cursor already marks
                    // the last enqueued chunk, so a later run resumes right where this one left off.
                    if (backlog() > maxBacklog) return Result(emitted, chunks, complete = false)
                }
                // With 450 records and chunk 200, the pages are 0–200, 200–400 and 400–450, giving
                // three chunks and two pauses.
                val end = min(recs.size, i + chunk)
                val page = recs.subList(i, end)
                // Only records that emit accepts count as emitted, while chunks counts every page.
                for (r in page) if (emit(r)) emitted++
                i = end
                chunks++
                // The cursor advances only after the page has been handed to emit.
                progress.setCursor(src.name, "${page.last().kind}|${page.last().id}")
                flush()
                if (i < recs.size) pause(throttleMs) // throttle between pages
            }
            // This is also reached for an empty source, so a leftover cursor is cleared there too.
            progress.setCursor(src.name, null) // source finished — its backfill is complete
        }
        return Result(emitted, chunks, complete = true)
    }
}
