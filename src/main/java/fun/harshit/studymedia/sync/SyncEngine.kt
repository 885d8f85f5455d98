package `fun`.harshit.studymedia.sync

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.analytics.DedupeHasher as EventIds
import app.analytics.EventUploader as SyncClient
import app.analytics.EventsDbHelper as EventDbHelper
import app.analytics.EventsRuntime as SyncHub
import app.analytics.IngestEvent
import eventqueue.EventQueue
import eventstore.EventStore
import eventsync.HttpTransport
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Sync engine: owns the process-wide client, queue and store plus the WorkManager schedule, exposes
 * `emit`/`emitAll` for record emitters, `resendAll`, and a status line built by `SyncStatus`.
 */
object SyncEngine {

    private lateinit var app: Application
    /** Set once init has created the store, queue and client. */
    @Volatile private var ready: Boolean = false
    /**
     * Used in record keys; stays "app" until init sets it.
     */
    private var appId: String = "app"
    var maxPayload: Int = 15_000
    private var hasTokenFn: () -> Boolean = { false }
    private var resolveFn: () -> Unit = {}
    private var sourcesFn: () -> List<BackfillSource> = { emptyList() }

    // Emit I/O off Main, serial so ordering holds without locks.
    private val io: ExecutorService = Executors.newSingleThreadExecutor { r ->
        Thread(r, "sync-emit").apply { isDaemon = true }
    }
    /** At most one runOnce transaction runs at a time. */
    private val runLock = Mutex()

    private val sp: SharedPreferences by lazy {
        app.getSharedPreferences("keel_sync", Context.MODE_PRIVATE)
    }

    private val net: Constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    /** Backfill cursors per source, kept in preferences so a backfill resumes across process death. */
    private val progress: SyncProgress = object : SyncProgress {
        override fun cursor(source: String) = sp.getString("cur_$source", null)
        override fun setCursor(source: String, key: String?) {
            // A null key removes the cursor so that source restarts from its beginning.
            sp.edit().also { if (key == null) it.remove("cur_$source") else it.putString("cur_$source", key) }.apply()
        }
    }

    /** Backfill generation, purely local: bumped on resend and part of every record key. */
    private val gen: Int
        get() = sp.getInt("gen", 0)

    val application: Application get() = app

    /**
     * The marker is stored as "gen:1", so bumping the generation reopens backfill without touching
     * "done": with gen 2 only "2:1" counts as finished.
     */
    val backfillPending: Boolean get() = ready && sp.getString("done", "") != "$gen:1"

    /** Master switch, default on; pausing stops enqueueing. */
    val enabled: Boolean get() = ready && sp.getBoolean("enabled", true)

    fun isReady(): Boolean = ready

    fun emit(rec: SyncRec) {
        if (!ready || !enabled) return
        io.execute {
            // A failing record is dropped silently so the flush is still scheduled; in emitAll one
            // bad record does not stop the rest.
            runCatching { put(rec, gen) }
            flushSoon()
        }
    }

    fun emitAll(rs: List<SyncRec>) {
        if (!ready || !enabled || rs.isEmpty()) return
        io.execute { for (r in rs) runCatching { put(r, gen) }; flushSoon() }
    }

    fun flushSoon() {
        if (!ready) return
        // KEEP means emits arriving while a flush is pending reuse it, so the 20 s delay is not
        // pushed back by each emit.
        WorkManager.getInstance(application).enqueueUniqueWork(
            "keel-sync-flush", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<SyncWorker>().setConstraints(net).setInitialDelay(20, TimeUnit.SECONDS).build(),
        )
    }

    private fun startBackfill() {
        // KEEP leaves an already queued or running backfill in place; retries back off
        // exponentially from 30 s.
        WorkManager.getInstance(application).enqueueUniqueWork(
            "keel-sync-backfill", ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<SyncWorker>().setConstraints(net)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS).build(),
        )
    }

    fun init(
        app: Application, appId: String, baseUrl: String,
        deviceId: () -> String, token: () -> String?, resolve: () -> Unit,
        sources: () -> List<BackfillSource>,
    ) {
        // Init runs once; later calls keep the first app, appId and callbacks.
        if (ready) return
        this.app = app; this.appId = appId
        hasTokenFn = { !token().isNullOrBlank() }
        resolveFn = resolve; sourcesFn = sources
        // Process-wide SQLite store, queue and client, created only once.
        if (SyncHub.store == null) {
            val store = EventStore()
            store.helper = EventDbHelper(app.applicationContext, "keel_events.db", null, 1)
            store.cachedSize = -1L
            SyncHub.store = store
            SyncHub.appId = appId
            // Interval is 300,000 ms (5 minutes); the byte cap is 250 × 1024 × 1024 = 262,144,000.
            val s = EventQueue(); s.store = store; s.intervalMs = 5 * 60 * 1000; s.maxBytes = 250L * 1024 * 1024
            SyncHub.queue = s; SyncHub.deviceId = deviceId
            SyncHub.client = SyncClient(s, store, appId, { deviceId() }, HttpTransport(token, baseUrl, null))
        }
        // Must precede the next line: `enabled` reads false until `ready` is set, which would
        // leave the hub paused.
        ready = true
        SyncHub.paused = !enabled
        schedule()
    }

    /** Bump the generation, clear the per-source cursors and start a fresh backfill. No-op while paused. */
    fun resendAll() {
        if (!ready || !enabled) return
        sp.edit().putInt("gen", gen + 1).remove("done").apply()
        // Cursors are cleared only for the sources listed now.
        for (src in sourcesFn()) progress.setCursor(src.name, null)
        startBackfill()
    }

    /**
     * Run the sync transaction inline: resolve a missing token, drain a pending backfill, then upload
     * one batch. Returns false when the backfill is unfinished or the upload result asks for a retry,
     * true otherwise (also while not ready or paused).
     */
    suspend fun runOnce(): Boolean {
        runLock.withLock {
            if (!ready || !enabled) return true
            // Resolve a missing token on the IO dispatcher before backfill and upload.
            withContext(Dispatchers.IO) {
                // A failing resolve is swallowed so backfill and upload still run, possibly
                // without a token.
                if (!hasTokenFn()) runCatching { resolveFn() }
            }
            var ok = true
            if (backfillPending) {
                val g = gen // snapshot: a concurrent resendAll must not get our `done` marked against the new gen
                val r = BackfillRunner(
                    sourcesFn(), progress, { rec -> put(rec, g) },
                    { runCatching { SyncHub.client?.flush(false, 50) } },
                    { SyncHub.stats()?.pending ?: 0 },
                    { delay(it) },
                ).run()
                // The marker is written against the snapshot, and only if the generation did not
                // move during the run.
                if (r.complete && g == gen) sp.edit().putString("done", "$g:1").apply()
                if (!r.complete) ok = false
            }
            // A null result (no client, or flush threw) counts as success here; only an explicit
            // retry flag fails the run.
            val res = runCatching { SyncHub.client?.flush(false, 50) }.getOrNull()
            return ok && res?.retry != true
        }
    }

    fun schedule() {
        val wm = WorkManager.getInstance(application)
        wm.enqueueUniquePeriodicWork(
            "keel-sync-periodic", ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<SyncWorker>(15, TimeUnit.MINUTES).setConstraints(net).build(),
        )
        // Restarts an unfinished backfill, for example after process death.
        if (backfillPending && enabled) startBackfill()
    }

    fun setEnabled(v: Boolean) {
        if (!ready) return
        sp.edit().putBoolean("enabled", v).apply()
        SyncHub.paused = !v // a paused engine stops enqueueing in put()
        // Re-enabling clears the marker so backfill reruns under the same generation, producing
        // the same record keys.
        if (v) { sp.edit().remove("done").apply(); startBackfill() }
    }

    fun statusLine(): String = SyncHub.stats().let { stats ->
        SyncStatus.line(
            enabled,
            hasTokenFn(),
            stats?.pending ?: 0,
            stats?.sent ?: 0L,
            stats?.failed ?: 0L,
            stats?.lastUploadAt ?: 0L,
            backfillPending,
            System.currentTimeMillis(),
        )
    }

    /**
     * Build the payload JSON and offer it to the queue. Returns whether it was enqueued; false when
     * there is no queue yet, while paused, or when enqueueing fails.
     */
    private fun put(rec: SyncRec, g: Int): Boolean {
        // A blank device id falls back to "unknown", which then appears in the record key.
        val id = SyncHub.deviceId().ifBlank { "unknown" }
        val key = SyncKeys.key(appId, id, rec.kind, rec.id, rec.version, g)
        val kind = rec.kind
        val payload = SyncPayload.build(rec, id, maxPayload, key)
        val ts = rec.ts; val hubAppId = SyncHub.appId; val queue = SyncHub.queue
        // With no queue or while paused the payload is built but never offered.
        return queue != null && !SyncHub.paused && try {
            // Records without a key get one derived from device, kind, time and payload.
            val eventId = key ?: EventIds.derive(SyncHub.deviceId().ifBlank { "unknown" }, kind, ts, payload.toString())
            queue.offer(IngestEvent(eventId, ts, app = hubAppId, kind = kind, payload = payload))
        } catch (e: Exception) {
            false
        }
    }
}
