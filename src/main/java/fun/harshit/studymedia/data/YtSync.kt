package `fun`.harshit.studymedia.data

import `fun`.harshit.studymedia.MediaEnv

// Non-blocking progress mirror with a 30s-per-video throttle. `force`
// bypasses the throttle.
object YtSync {
    private val sent = HashMap<String, Long>()

    fun push(c: YtCourse, videoId: String, seconds: Int, done: Boolean, force: Boolean = false) {
        if (c.sample || MediaEnv.token == null) return
        // The throttle is keyed per course and video, so the same video id in two courses is
        // throttled separately.
        val key = "${c.id}/$videoId"
        val now = System.currentTimeMillis()
        // Checking and stamping under one lock keeps two callers within 30 s from both queuing the
        // same video.
        synchronized(sent) { if (!force && now - (sent[key] ?: 0L) < 30_000L) return; sent[key] = now }
        SyncHub.queueYoutube(c.id, videoId, seconds, done, now)
    }

    // Queues the stored progress of every listed video in one pass, then one
    // kick drains the whole batch.
    fun pushMany(c: YtCourse, ids: Collection<String>) {
        if (c.sample) return
        for (id in ids) {
            val p = YtProgress.get(c.id, id) ?: continue
            SyncHub.queueYoutube(c.id, id, p.pos, p.done, p.stamp, false)
        }
        SyncHub.kick()
    }
}
