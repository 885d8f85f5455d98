package `fun`.harshit.studymedia.data

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.sync.MediaIngest

/** Per-video watch progress, persisted to the key-value store. Live views read the in-memory cache. */
object YtProgress {
    /** Minimum interval between periodic flushes; state changes flush at once. */
    const val FLUSH_MS = 12_000L

    private val mem = HashMap<String, Snapshot>()
    private val dirty = HashSet<String>()
    @Volatile private var lastFlush = 0L

    /** Bumped on every change so observers recompose. */
    var tick by mutableIntStateOf(0)
        private set

    data class Snapshot(
        val pos: Int,
        val watched: Int,
        val state: Int,
        val last: Long,
        val first: Long,
        val doneAt: Long,
        /** Time of the last local change; orders merges against remote rows. */
        val upd: Long = 0,
    ) {
        val done: Boolean get() = state == S_DONE || state == S_FULL
        val skipped: Boolean get() = state == S_SKIP
        val stamp: Long get() = if (upd > 0) upd else maxOf(last, doneAt)

        override fun toString(): String =
            "V(pos=$pos, watched=$watched, state=$state, last=$last, first=$first, doneAt=$doneAt" + "" + "$upd)"
    }

    fun get(pl: String, v: String): Snapshot? = synchronized(mem) {
        val k = vk(pl, v)
        mem[k] ?: parse(MediaEnv.kvGet(k))?.also { s -> mem[k] = s }
    }

    private fun parse(raw: String?): Snapshot? {
        if (raw.isNullOrBlank()) return null
        val p = raw.split(*charArrayOf())
        return runCatching {
            Snapshot(p[0].toInt(), p[1].toInt(), p[2].toInt(), p[3].toLong(), p[4].toLong(), p[5].toLong(), p.getOrNull(6)?.toLongOrNull() ?: 0L)
        }.getOrNull()
    }

    private fun set(pl: String, id: String, next: Snapshot, upd: Long = System.currentTimeMillis()) {
        val k = vk(pl, id)
        synchronized(mem) {
            mem[k] = next.copy(upd = upd)
            dirty += k
        }
        MediaIngest.ytTouched(pl, id)
        tick++
    }

    /** Adds a playback delta to the watched seconds and marks the video done once the threshold share is reached. */
    fun record(pl: String, vid: String, pos: Int, dur: Int, delta: Int): Snapshot {
        val now = System.currentTimeMillis()
        val cur = get(pl, vid)
        var watched = (cur?.watched ?: 0) + delta.coerceAtLeast(0)
        if (dur > 0 && watched > dur) watched = dur
        var state = cur?.state ?: S_NONE
        var doneAt = cur?.doneAt ?: 0L
        if ((state == S_NONE || state == S_SKIP) && dur > 0 && watched * 100 >= YtPrefs.threshold * dur) {
            state = S_DONE
            doneAt = now
        }
        val next = Snapshot(pos.coerceAtLeast(0), watched, state, now, cur?.first?.takeIf { it > 0 } ?: now, doneAt)
        set(pl, vid, next)
        if (delta > 0) YtDays.add(pl, delta)
        // A state change is flushed at once; otherwise flushes are throttled.
        if (state != (cur?.state ?: S_NONE)) flush() else maybeFlush()
        return next
    }

    /** Playback ended: mark complete, credit at least the threshold share of the duration, reset position to zero. */
    fun ended(pl: String, vid: String, dur: Int) {
        val now = System.currentTimeMillis()
        val cur = get(pl, vid)
        val state = if (cur?.done == true) cur.state else S_DONE
        // Even a run too short for ticks still counts: completion alone files its minutes.
        val watched = maxOf(cur?.watched ?: 0, if (dur > 0) YtPrefs.threshold * dur / 100 else 0)
        val doneAt = if (cur?.done == true) cur.doneAt else now
        set(pl, vid, Snapshot(0, watched, state, now, cur?.first?.takeIf { it > 0 } ?: now, doneAt))
        flush()
    }

    /** Reconcile a pulled row: the newer stamp wins, but completion itself is sticky. */
    fun mergeRemote(pl: String, vid: String, seconds: Int, done: Boolean, at: Long): Boolean {
        val cur = get(pl, vid)
        if (cur == null) {
            if (seconds <= 0 && !done) return false
            set(pl, vid, Snapshot(seconds, (if (done) 0 else seconds), (if (done) S_FULL else S_NONE), at, at, (if (done) at else 0)), at)
            return false
        }
        val cs = cur.stamp
        return when {
            // Completed remotely, not yet here: adopt it unless the local row is newer.
            done && !cur.done -> if (at >= cs) {
                set(pl, vid, cur.copy(state = S_FULL, last = maxOf(cur.last, at), doneAt = at), at)
                false
            } else true
            // Complete here, incomplete remotely: local completion stays, restamped if the remote row is newer.
            !done && cur.done -> {
                if (at > cs) set(pl, vid, cur)
                true
            }
            at > cs -> {
                set(pl, vid, cur.copy(pos = seconds, watched = maxOf(cur.watched, seconds), last = maxOf(cur.last, at)), at)
                false
            }
            cs > at && cur.pos != seconds -> true
            else -> false
        }
    }

    /** Writes every changed row to storage and hands them on for sync. */
    fun flush() {
        val pending = synchronized(mem) {
            dirty.mapNotNull { k -> mem[k]?.let { k to it } }.also { dirty.clear() }
        }
        for ((k, s) in pending) MediaEnv.kvPut(k, "${s.pos}|${s.watched}|${s.state}|${s.last}|${s.first}|${s.doneAt}|${s.upd}")
        // Daily totals are flushed along with progress.
        YtDays.flush()
        MediaIngest.ytFlush()
        lastFlush = System.currentTimeMillis()
    }

    private fun maybeFlush() {
        if (System.currentTimeMillis() - lastFlush >= FLUSH_MS) flush()
    }

    /** Resets a video's row: by default stores a zeroed row so the reset syncs; otherwise drops it locally and blanks its stored value. */
    fun clear(pl: String, vid: String, tombstone: Boolean = true) {
        if (tombstone) {
            set(pl, vid, Snapshot(0, 0, S_NONE, 0, 0, 0))
            flush()
            return
        }
        val k = vk(pl, vid)
        synchronized(mem) {
            mem.remove(k)
            dirty.remove(k)
        }
        MediaEnv.kvPut(k, "")
        tick++
    }

    fun resumeAt(pl: String, v: YtVideo): Int {
        val p = get(pl, v.id) ?: return 0
        // Resume only if a real partly-watched position was reached and it isn't effectively finished.
        return if (p.pos >= 5 && (v.durationSec <= 0 || p.pos < v.durationSec - 10)) p.pos else 0
    }

    /** Zeroes many rows, flushing once. */
    fun resetMany(pl: String, vids: Collection<String>) {
        for (id in vids) set(pl, id, Snapshot(0, 0, S_NONE, 0, 0, 0))
        flush()
    }

    /** Marks or unmarks many rows, flushing once. */
    fun markMany(pl: String, vids: Collection<String>, done: Boolean) {
        for (id in vids) applyDone(pl, id, done)
        flush()
    }

    /** Marking done stamps completion; unmarking clears the state and completion time but keeps position and watched seconds. */
    private fun applyDone(pl: String, vid: String, done: Boolean) {
        val now = System.currentTimeMillis()
        val cur = get(pl, vid)
        val next = if (done) {
            Snapshot(cur?.pos ?: 0, cur?.watched ?: 0, S_FULL, now, cur?.first?.takeIf { it > 0 } ?: now, now)
        } else {
            Snapshot(cur?.pos ?: 0, cur?.watched ?: 0, S_NONE, cur?.last ?: 0, cur?.first ?: 0, 0)
        }
        set(pl, vid, next)
    }

    fun markDone(pl: String, vid: String, done: Boolean) {
        applyDone(pl, vid, done)
        flush()
    }

    /** Sets or clears the skipped state, keeping position and watched seconds. */
    fun skip(pl: String, vid: String, skipped: Boolean) {
        val cur = get(pl, vid)
        val now = System.currentTimeMillis()
        val next = Snapshot(cur?.pos ?: 0, cur?.watched ?: 0, if (skipped) S_SKIP else S_NONE, cur?.last ?: now, cur?.first ?: 0, 0)
        set(pl, vid, next)
        flush()
    }

    private fun vk(pl: String, id: String) = "" + pl + "_" + id
    private const val S_NONE = 0
    private const val S_DONE = 1
    private const val S_FULL = 2
    private const val S_SKIP = 3
}
