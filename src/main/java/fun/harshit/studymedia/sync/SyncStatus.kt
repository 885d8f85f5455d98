package `fun`.harshit.studymedia.sync

/**
 * Compact, human summary of the sync state: on/off, whether it has a token yet, the
 * backlog + failures, and how recently something actually uploaded.
 */
object SyncStatus {

    fun line(
        enabled: Boolean,
        hasToken: Boolean,
        queued: Int,
        sent: Long,
        failed: Long,
        lastUploadAt: Long,
        backfillPending: Boolean,
        now: Long,
    ): String {
        if (!enabled) return "Off. Nothing is sent."
        val parts = buildList {
            // Without a device token there is no upload at all, so this is called out first.
            if (!hasToken) {
                add("Waiting for the server token (open Study Home once)")
            }
            add("$queued queued, $sent sent, $failed failed")
            // A non-positive timestamp means nothing has uploaded yet.
            add(if (lastUploadAt <= 0) "no upload yet" else "last upload ${ago(now - lastUploadAt)} ago")
            if (backfillPending) add("sending existing data")
        }
        return parts.joinToString(" \u00b7 ")
    }

    /** Coarse "time ago" for a millisecond duration; negative durations count as zero. */
    fun ago(ms: Long): String {
        // Integer division truncates, so 1999 ms reads as "1s".
        val s = (ms / 1000).coerceAtLeast(0)
        return when {
            s < 90 -> "${s}s"
            // Minutes start at 90 seconds, which shows as "1m".
            s < 90 * 60 -> "${s / 60}m"
            // Hours continue up to 35h before switching to days, so 40 hours shows "1d" rather
            // than "40h".
            s < 36 * 3600 -> "${s / 3600}h"
            else -> "${s / 86400}d"
        }
    }
}
