/*
 * Turns media playback and library changes into sync records for SyncEngine, and builds the
 * full-state backfill lists that the engine pulls through sources(). init stores the Application,
 * which is the readiness flag the ingestion calls check before touching any store, then registers
 * the engine with lazy callbacks. The nested Recs builders make every record shape and are shared
 * by live ingestion and backfill, so both paths produce the same keys and payloads. Set-valued
 * data (bookmarks, notes, Spotify playlists, settings) goes through Snap.apply with a deletion
 * type, while YouTube progress is buffered per video until ytFlush.
 */
package `fun`.harshit.studymedia.sync

import android.app.Application
import android.provider.Settings
import app.analytics.SuiteIdentity as IdentityKit
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.MediaBookmarks
import `fun`.harshit.studymedia.data.MediaFiles
import `fun`.harshit.studymedia.data.MediaPrefs
import `fun`.harshit.studymedia.data.MediaProgress
import `fun`.harshit.studymedia.data.MediaRepo
import `fun`.harshit.studymedia.data.SpNow
import `fun`.harshit.studymedia.data.SpPlaylist
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtNote
import `fun`.harshit.studymedia.data.YtNotes
import `fun`.harshit.studymedia.data.YtPrefs
import `fun`.harshit.studymedia.data.YtProgress
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/** The media side of sync: every sync write goes through here and is a
 *  best-effort no-op before [init]. Also sets up the sync engine and the
 *  backfill sources. */
object MediaIngest {
    /** Backfill sources: audiobooks, YouTube and settings. */
    fun sources(): List<BackfillSource> = listOf(
        BackfillSource("audiobooks") { audiobookSources() },
        BackfillSource("youtube") { youtubeSources() },
        BackfillSource("settings") { settingsSources() })
    /**
     * Set only by init and never cleared; its non-null value is what ready reports.
     */
    private var app: Application? = null
    private val ready get() = app != null

    /** Runs [b] once initialised; any exception is swallowed. */
    private inline fun safe(b: () -> Unit) {
        // Before init this returns without running b, so neither the store reads nor the emits
        // inside the lambda happen.
        if (!ready) return
        // Only Exception is caught, and nothing is logged or rethrown, so the caller never learns
        // that an emit failed.
        try { b() } catch (e: Exception) {}
    }

    /**
     * Handed to SyncEngine.init as the setup callback; the result of isSuiteInstalled is ignored.
     */
    private fun identitySetup() { IdentityKit.isSuiteInstalled(MediaEnv.identity) }

    /** Per-device id: the value cached in the identity store, else the
     *  Android id, else empty. */
    private fun deviceId(app: Application): String =
        MediaEnv.identity.store["deviceId"]
            ?: (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: "")

    /**
     * Null when the identity holds no token; given to the engine as its identity provider.
     */
    private fun studyIdentity(): String? = MediaEnv.identity.token

    /**
     * A second call replaces the stored Application and calls SyncEngine.init again.
     */
    fun init(a: Application) {
        app = a
        // The id, identity and sources arguments are lambdas, so the engine reads them when it
        // calls them; sources() therefore rebuilds backfill lists from current store state on each
        // call.
        SyncEngine.init(
            a, "studymedia", "https://sync.example",
            { deviceId(a) },
            { studyIdentity() },
            { identitySetup() },
            { sources() },
        )
        // Assigned after SyncEngine.init returns, so it overrides any value init may assign.
        SyncEngine.maxPayload = 3_800
    }

    /**
     * Null when the id is not in MediaRepo; callers pass that null on to Rec.txt as the title.
     */
    private fun titleOf(id: String): String? =
        MediaRepo.find(id)?.title

    // ── record builders (also used by the backfill) ────────────────────────
    object Recs {
        /** Current audiobook progress, plus its `media.progress` row. */
        fun audiobook(id: String, title: String?, p: MediaProgress.PlaybackPosition?, now: Long): SyncRec {
            // A missing position still yields a record, with seconds and total 0, so completed is
            // false.
            val sec = p?.seconds ?: 0; val total = p?.total ?: 0
            // The position's own time is preferred, so a backfilled progress keeps its saved time
            // rather than the pass time.
            val updated = p?.at ?: now
            // Counts as done from 98% of the total on.
            val completed = total > 0 && sec >= total * .98
            // Example: total 3600 s gives a threshold of 3528, so 3528 s or more marks the row
            // completed; total 0 is never completed. Event and row share the id and the updated
            // time.
            return Rec.up("media.audiobook.progressed", id, updated, Rec.obj(
                "itemKey" to id, "title" to Rec.txt(title, 200),
                "seconds" to sec, "chapter" to p?.chapter,
                "total" to total, "posMs" to p?.posMs, "fraction" to p?.frac),
                "media.progress", progressRow(
                    id, "audiobook", title, sec, p?.chapter, total, completed, null, null, updated))
        }

        /**
         * The time comes from the caller: book() passes the current time and the backfill one
         * shared now. Only the chapter count is sent, not the chapters.
         */
        fun book(b: Audiobook, ts: Long) = Rec.up("media.audiobook.saved", b.id, ts, Rec.obj(
            "itemKey" to b.id, "title" to Rec.txt(b.title, 200),
            "authors" to b.authors, "lang" to b.lang, "durationSec" to b.durationSec,
            "sections" to b.sections, "reader" to b.reader,
            "description" to Rec.txt(b.description, 500),
            "gutenberg" to b.gutenberg, "bookId" to b.bookId,
            "chapterCount" to b.chapters.size))

        /**
         * Keyed item:second, so bookmark a1 at 90 s becomes a1:90, and two bookmarks at the same
         * second of one item share a key.
         */
        fun bookmark(id: String, b: MediaBookmarks.Bookmark) = Rec.up(
            "media.bookmark.saved", "$id:${b.sec}", b.at, Rec.obj(
                "itemKey" to id, "seconds" to b.sec,
                "label" to Rec.txt(b.label, 200), "at" to b.at))

        /**
         * Keyed by playlist, video and the note's at value, so two notes on one video stay
         * distinct unless their at values match.
         */
        fun note(pl: String, vid: String, n: YtNote) = Rec.up(
            "media.youtube.note.saved", "$pl:$vid:${n.at}", n.at, Rec.obj(
                "playlistId" to pl, "videoId" to vid, "seconds" to n.sec,
                "text" to Rec.txt(n.text, 1500), "at" to n.at))

        fun course(c: YtCourse): SyncRec {
            // Falls back from fetchedAt to addedAt to now, skipping zero or negative values;
            // fetchedAt 0 and addedAt 1700 gives 1700.
            val at = (c.fetchedAt.takeIf { it > 0 } ?: c.addedAt)
                .takeIf { it > 0 } ?: System.currentTimeMillis()
            // The same items array goes into both the event payload and the row's raw object;
            // video titles are cut to 120 characters.
            val items = JsonArray(c.items.map { video -> Rec.obj(
                "id" to video.id, "title" to Rec.txt(video.title, 120),
                "durationSec" to video.durationSec, "position" to video.position) })
            // The event payload, plus the scoped `media.youtube_course` row.
            val raw = Rec.obj(
                "channel" to c.channel, "totalDurationSec" to c.totalDurationSec,
                "addedAt" to c.addedAt, "items" to items)
            val payload = Rec.obj(
                "playlistId" to c.id, "title" to Rec.txt(c.title, 200),
                "channel" to c.channel, "videos" to c.items.size,
                "totalDurationSec" to c.totalDurationSec, "addedAt" to c.addedAt,
                "items" to items)
            // The row repeats the playlist id as both id and playlistId, and its updatedAt equals
            // the event time.
            return Rec.up("media.youtube.course.saved", c.id, at, payload,
                "media.youtube_course", Rec.obj(
                    "id" to c.id, "title" to Rec.txt(c.title, 200), "playlistId" to c.id,
                    "nVideos" to c.items.size, "raw" to raw, "updatedAt" to at))
        }

        fun video(pl: String, vid: String, title: String?, v: YtProgress.Snapshot): SyncRec {
            // A zero stamp falls back to now, so such a snapshot is dated at emission.
            val at = v.stamp.takeIf { it > 0 } ?: System.currentTimeMillis()
            // The event is keyed playlist:video but the progress row youtube:videoId, so one video
            // in two playlists has two events and one shared progress row.
            val key = "$pl:$vid"
            return Rec.up("media.video.progressed", key, at, Rec.obj(
                "playlistId" to pl, "videoId" to vid, "title" to Rec.txt(title, 200),
                "positionSec" to v.pos, "watchedSec" to v.watched, "state" to v.state,
                "done" to v.done, "skipped" to v.skipped, "firstAt" to v.first,
                "lastAt" to v.last, "doneAt" to v.doneAt),
                "media.progress", progressRow("youtube:$vid", "youtube", title,
                    v.pos, null, null, v.done, pl, vid, at))
        }

        /** `media.download.changed` — the state of one downloaded or
         *  downloading item; a removal is sent by MediaIngest.download(). */
        fun download(id: String, title: String?, done: Int, chapters: Int, bytes: Long,
                     phase: String, ts: Long) = Rec.up(
            "media.download.changed", id, ts, Rec.obj(
                "itemKey" to id, "title" to Rec.txt(title, 200),
                "chaptersDone" to done, "chapters" to chapters,
                "bytes" to bytes, "phase" to phase))

        /** A listening span (keyed `itemKey:startedAt`), plus its scoped
         *  `media.listen_event` row. */
        fun listen(key: String, startMs: Long, sec: Int, chapter: Int, mode: String): SyncRec {
            // End is start plus the listened seconds: start 10000 ms and 45 s give 55000. The
            // event is stamped at the end but keyed by the start.
            val endTs = startMs + sec * 1000L
            return Rec.ev("media.playback.paused", "$key:$startMs", endTs,
                Rec.obj("itemKey" to key, "seconds" to sec, "chapter" to chapter,
                        "startedAt" to startMs, "mode" to mode), "media.listen_event", Rec.obj(
                "itemKey" to key, "secondsListened" to sec,
                "chapter" to chapter, "ts" to endTs))
        }

        /**
         * When called from spotifyPlaylists, every playlist in one snapshot gets the same ts.
         */
        fun playlist(p: SpPlaylist, ts: Long) = Rec.up(
            "media.spotify.playlist.saved", p.id, ts, Rec.obj(
                "id" to p.id, "name" to p.name, "trackCount" to p.count, "uri" to p.uri))

        /** The scoped `media.progress` row shared by audiobooks and YouTube. */
        fun progressRow(key: String, kind: String, title: String?, sec: Int,
                        chapter: Int?, total: Int?, done: Boolean,
                        pl: String?, vid: String?, at: Long): JsonObject = Rec.obj(
            "itemKey" to key, "kind" to kind, "title" to Rec.txt(title, 200),
            "seconds" to sec, "chapter" to chapter, "total" to total, "done" to done,
            "playlistId" to pl, "videoId" to vid, "updatedAt" to at)

        /** One current settings row under the fixed itemKey "settings". */
        fun settings(ts: Long): SyncRec = Rec.up(
            "media.settings.changed", "settings", ts, Rec.obj(
                "speedPct" to MediaPrefs.speedPct,
                "skipBack" to MediaPrefs.skipBack,
                "skipFwd" to MediaPrefs.skipFwd,
                "sleepMin" to MediaPrefs.sleepMin,
                "wifiOnly" to MediaPrefs.wifiOnly,
                "spotifyPoll" to MediaPrefs.spotifyPoll,
                "ytDailyGoalMin" to YtPrefs.dailyGoal,
                "ytAutoplayNext" to YtPrefs.autoplayNext,
                "ytSpeed" to YtPrefs.speed,
                "ytThreshold" to YtPrefs.threshold))

        /** Now-playing event, or null when nothing is playing. */
        fun spotify(n: SpNow, ts: Long): SyncRec? {
            // No track means no record, even if the player reports playing.
            val tr = n.track ?: return null
            // The key includes the time, so each call produces a separate event.
            val key = "${tr.uri}:$ts"
            return Rec.ev("media.spotify.nowplaying", key, ts, Rec.obj(
                "uri" to tr.uri, "name" to tr.name, "artists" to tr.artists,
                "album" to tr.album, "durationMs" to tr.durationMs,
                "playing" to n.playing, "progressMs" to n.progressMs, "device" to n.device))
        }
    }

    /**
     * Backfill always re-sends the current settings as one row stamped now.
     */
    private fun settingsSources(): List<SyncRec> = listOf(Recs.settings(System.currentTimeMillis()))

    /**
     * Order per course: the course record, then for each video its progress followed by its notes.
     */
    private fun youtubeSources(): List<SyncRec> = sequence {
        // Sample courses are left out, as in course(); sorting by id keeps the order stable
        // between runs.
        for (course in YtLibrary.all().filter { !it.sample }.sortedBy { it.id }) {
            yield(Recs.course(course))
            for (video in course.items) {
                // A video without a stored snapshot adds no progress record.
                YtProgress.get(course.id, video.id)?.let { yield(Recs.video(course.id, video.id, video.title, it)) }
                for (note in YtNotes.list(course.id, video.id)) yield(Recs.note(course.id, video.id, note))
            }
        }
    }.toList()

    private fun audiobookSources(): List<SyncRec> {
        // One now stamps every book record in this pass.
        val now = System.currentTimeMillis()
        // Every title with progress or a local download, even ones no longer
        // in MediaRepo.
        MediaFiles.load()
        // Read after load() so the file list is current. Union, dedup and sort: progress {b, a}
        // plus files {a, c} gives a, b, c.
        val ids = (MediaProgress.ids() + MediaFiles.list.value.map { it.id }).distinct().sorted()
        val out = mutableListOf<SyncRec>()
        for (id in ids) {
            // Ids missing from MediaRepo get no saved record but still send progress, bookmarks
            // and downloads.
            MediaRepo.find(id)?.let { out += Recs.book(it, now) }
            MediaProgress.get(id)?.let { out += Recs.audiobook(id, titleOf(id), it, now) }
            for (b in MediaBookmarks.list(id)) out += Recs.bookmark(id, b)
            MediaFiles.local(id)?.let {
                // The backfill uses the download's own at, whereas download() stamps the current
                // time.
                out += Recs.download(id, it.book.title, it.done.size, it.book.chapters.size,
                    it.bytes, if (it.complete) "complete" else "partial", it.at)
            }
        }
        return out
    }

    // ── ingestion API ──────────────────────────────────────────────────────
    /** Audiobook position update. */
    fun progress(id: String) { safe {
        // With no stored position, Recs.audiobook emits a zero-position record stamped now.
        SyncEngine.emit(Recs.audiobook(id, titleOf(id), MediaProgress.get(id),
            System.currentTimeMillis())) } }

    /** A finished item: a finished event (keyed `itemKey:at`), then the
     *  current progress. */
    fun finished(id: String) { safe {
        val now = System.currentTimeMillis()
        // The millisecond key keeps repeated finishes separate; progress(id) then runs its own
        // readiness check inside this one.
        SyncEngine.emit(Rec.ev("media.playback.finished", "$id:$now", now,
            Rec.obj("itemKey" to id, "title" to Rec.txt(titleOf(id), 200)))); progress(id) } }

    /** Library/metadata changed → current audiobook row. */
    fun book(b: Audiobook) { safe {
        SyncEngine.emit(Recs.book(b, System.currentTimeMillis())) } }

    /** A bookmark was added or removed — emit the book's current
     *  bookmark set. */
    fun bookmarks(id: String) { safe {
        // The whole current list goes under scope bm:id with the deletion type, not just the
        // changed bookmark; after the last removal an empty list is passed.
        Snap.apply("bm:$id", MediaBookmarks.list(id).map { Recs.bookmark(id, it) },
            "media.bookmark.deleted") } }

    /** A YouTube note was added or removed — the video's current note set. */
    fun note(pl: String, vid: String) { safe {
        // Scoped per playlist and video, so each video's notes form their own set.
        Snap.apply("note:$pl:$vid", YtNotes.list(pl, vid).map { Recs.note(pl, vid, it) },
            "media.youtube.note.deleted") } }

    /** A course was imported/refreshed; sample courses are skipped. */
    fun course(c: YtCourse) { safe { if (!c.sample) SyncEngine.emit(Recs.course(c)) } }

    /** A course was removed → tombstone its playlist row. */
    fun courseRemoved(id: String) { safe {
        // Only a deletion keyed by the course id is sent; progress and note records of its videos
        // are left as they are.
        SyncEngine.emit(Rec.del(
            "media.youtube.course.deleted", id, System.currentTimeMillis())) } }

    /** A download changed → its current state, or a tombstone when the
     *  local copy is gone. */
    fun download(id: String) { safe {
        val d = MediaFiles.local(id)
        // No local entry is taken to mean the download is gone.
        if (d == null)
            SyncEngine.emit(Rec.del("media.download.deleted", id, System.currentTimeMillis()))
        else
            SyncEngine.emit(Recs.download(id, d.book.title, d.done.size,
                d.book.chapters.size, d.bytes, if (d.complete) "complete" else "partial",
                System.currentTimeMillis())) } }

    // ── YouTube: touched videos are buffered per playlist/video and sent
    // together by ytFlush().
    private val pendingYt = LinkedHashMap<String, Pair<String, String>>()
    /**
     * Only records the pair; nothing is emitted until ytFlush.
     */
    fun ytTouched(pl: String, vid: String) { if (!ready) return
        // Keyed pl/vid, so repeated touches of one video collapse into one entry and insertion
        // order is kept.
        synchronized(pendingYt) { pendingYt["$pl/$vid"] = pl to vid } }
    fun ytFlush() { safe {
        // Copy and clear happen under the lock, so touches made during the flush go to the next
        // batch.
        val touched = synchronized(pendingYt) {
            pendingYt.values.toList().also { pendingYt.clear() } }
        val out = ArrayList<SyncRec>()
        for ((pl, vid) in touched) {
            // A touched video without a snapshot is skipped, and its entry is already cleared.
            val v = YtProgress.get(pl, vid) ?: continue
            out += Recs.video(pl, vid, YtLibrary.get(pl)?.video(vid)?.title, v)
            // Watched time gained since the last flush also goes out as a
            // listen span.
            val prev = lastWatched.put("$pl/$vid", v.watched)
            // The first flush of a video only sets a baseline (delta 0). Previous 100 s and now
            // 160 s gives a 60 s span starting 60 s before now; gains under 3 s or over 7200 s
            // send no span but still move the baseline.
            val delta = if (prev == null) 0 else v.watched - prev
            if (delta in 3..7200) out += Recs.listen(
                "youtube:$vid", System.currentTimeMillis() - delta * 1000L, delta, 0, "youtube")
        }
        // All records of the batch go out in one emitAll call, in touch order.
        SyncEngine.emitAll(out) } }

    /** Playback started or stopped; a stop of at least 3 s emits a listen span. */
    fun playing(id: String, isPlaying: Boolean, secs: Int, chapter: Int) {
        safe {
            val now = System.currentTimeMillis()
            if (isPlaying) {
                // A start while a session is open is ignored, even for another id, so the first
                // item keeps the session.
                if (playKey == null) {
                    playKey = id; playStart = now; playChapter = chapter
                    SyncEngine.emit(Rec.ev("media.playback.started", "$id:$now", now,
                        Rec.obj("itemKey" to id, "title" to Rec.txt(titleOf(id), 200),
                            "seconds" to secs, "chapter" to chapter)))
                }
            } else playKey?.let { k ->
                val listened = ((now - playStart) / 1000).toInt().coerceIn(0, 6 * 3600)
                // Cleared before the emit, so a stop with no open session does nothing. A stop
                // 125.9 s after start counts 125 s, capped at 21600.
                playKey = null
                if (listened >= 3) SyncEngine.emit(
                    Recs.listen(k, playStart, listened, playChapter, "audiobook"))
            }
        }
    }
    // Current listening session.
    private var playKey: String? = null
    /**
     * Start time in ms of the open session; meaningful only while playKey is set.
     */
    private var playStart = 0L
    private var playChapter = 0

    /** A seek from one position to another. */
    fun seeked(id: String, fromSec: Int, toSec: Int) {
        // Keyed with the current millisecond, so each seek is its own event.
        safe { val now = System.currentTimeMillis()
            SyncEngine.emit(Rec.ev("media.playback.seeked", "$id:$now", now,
                Rec.obj("itemKey" to id, "fromSec" to fromSec, "toSec" to toSec))) } }

    /**
     * Watched seconds per pl/vid from the previous flush; held only in memory, so after a restart
     * the first flush sends no span again.
     */
    private val lastWatched = HashMap<String, Int>()

    /** Spotify now-playing; only emitted when the track or play state changes. */
    fun spotify(n: SpNow?) { if (!ready || n == null) return
        // Since safe is inline, this return leaves spotify itself; a state without a track leaves
        // lastSp unchanged.
        safe { val tr = n.track ?: return
            // URI followed by true or false, so pausing or resuming one track counts as a change
            // while progress alone does not.
            val k = tr.uri + n.playing
            if (k == lastSp) return
            lastSp = k
            Recs.spotify(n, System.currentTimeMillis())?.let { SyncEngine.emit(it) } } }
    private var lastSp = ""
    fun spotifyPlaylists(l: List<SpPlaylist>) { safe {
        val at = System.currentTimeMillis()
        // One timestamp for all playlists; an empty list is still passed to Snap.apply.
        Snap.apply("sp-playlists", l.map { Recs.playlist(it, at) }, "media.spotify.playlist.deleted") } }

    /** A setting changed → current settings row (fixed itemKey). */
    fun settings() { safe {
        // The set always holds exactly one row under the scope "settings".
        Snap.apply("settings",
            listOf(Recs.settings(System.currentTimeMillis())),
            "media.settings.deleted") } }

}
