package `fun`.harshit.studymedia.sync

import android.content.Context

import java.util.HashMap

/**
 * Deletion detector for state-replace slices that cannot emit per-item deletes themselves.
 *
 * Each group's current items are diffed against the last capture (persisted in SharedPreferences):
 * items that changed are emitted, and any id gone since the last pass becomes a tombstone. The
 * snapshot is only updated while the sync engine is ready.
 */
object Snap {
    /**
     * The preferences are opened on first use, so SyncEngine.application must be set before any
     * load or save.
     */
    private val sp by lazy {
        SyncEngine.application.getSharedPreferences("keel_sync_snap", Context.MODE_PRIVATE)
    }

    /** The stored capture of [group]: id → version of the last capture. */
    @Synchronized private fun load(group: String): Map<String, String> {
        val m = HashMap<String, String>()
        // Each item is stored as one "id<TAB>version" line. Lines without a tab or with an empty
        // id are skipped, and a missing group reads as empty.
        sp.getString(group, "")!!.split('\n').forEach { line ->
            val r = line.indexOf('\t')
            if (r > 0) m[line.substring(0, r)] = line.substring(r + 1)
        }
        return m
    }

    @Synchronized private fun save(group: String, m: Map<String, String>) {
        sp.edit()
            .putString(
                group,
                m.entries.joinToString("\n") { e ->
                    "${e.key.replace('\t', ' ').replace('\n', ' ')}\t${e.value}"
                },
            )
            .apply()
    }

    /**
     * Diff [current] against the stored capture for [group]: the records of new/changed items plus
     * id-only tombstones ([delKind]) for ids that disappeared are emitted, and the snapshot is
     * advanced. Does nothing unless the sync engine is ready.
     */
    @Synchronized
    fun apply(group: String, current: List<SyncRec>, delKind: String, now: Long = System.currentTimeMillis()) {
        // While the engine is not ready, nothing is loaded, saved or emitted. The changes are
        // picked up by the first later pass that runs.
        if (!SyncEngine.isReady()) return
        val old = load(group)
        val out = ArrayList<SyncRec>()
        val cur = HashMap<String, String>()
        for (rec in current) {
            cur[rec.id] = rec.version
            if (old[rec.id] != rec.version) out.add(rec)
        }
        for (id in old.keys) {
            if (id !in cur) out.add(Rec.del(delKind, id, now))
        }
        // With no change, the stored capture is left as it is.
        if (out.isEmpty()) return
        save(group, cur)
        SyncEngine.emitAll(out)
    }

    /** Drop a group's stored capture. */
    @Synchronized
    fun forget(group: String) {
        sp.edit().remove(group).apply()
    }

    /**
     * Record the current state of [group] without emitting anything, so only deletions that
     * happen from now on become tombstones.
     */
    fun seed(group: String, current: List<SyncRec>) {
        save(group, current.associate { it.id to it.version })
    }
}
