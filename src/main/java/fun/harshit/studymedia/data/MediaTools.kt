/*
 * Exposes audiobook playback, downloads, settings, YouTube courses and Spotify as named assistant
 * tools, each of which turns its arguments into a short reply string. Audiobook tools read or
 * drive MediaHub for playback state, MediaRepo for catalogue items, MediaProgress and
 * MediaBookmarks for saved positions, and MediaFiles and MediaDl for files on the phone.
 * Suspending repository calls are wrapped in runBlocking, so the calling thread waits for them.
 * Most YouTube tools hand their raw arguments to YouTubeTools.run under the same name. Outside
 * callers reach every tool through run, which passes the name and argument string to
 * SuiteRegistry.dispatch.
 */
package `fun`.harshit.studymedia.data

import `fun`.harshit.studymedia.MediaHub
import `fun`.harshit.studymedia.SuiteRegistry
import `fun`.harshit.studymedia.SuiteTool
import `fun`.harshit.studymedia.argI
import `fun`.harshit.studymedia.argN
import `fun`.harshit.studymedia.argS
import `fun`.harshit.studymedia.openActivity
import `fun`.harshit.studymedia.p
import `fun`.harshit.studymedia.tool
import android.net.Uri
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import app.analytics.SuiteLinks

/**
 * Assistant tools for audiobook playback, YouTube courses and Spotify.
 */
object MediaTools {

    /**
     * Setting names used only in text: the media_set_setting description and its unknown-key
     * reply. The when branches there must be kept in step with this list by hand.
     */
    private val SETTINGS = listOf("speed", "skip_back", "skip_forward", "sleep_minutes", "wifi_only", "spotify_poll")

    /**
     * The audiobook loaded in MediaHub, or null; media_queue needs it for the chapter list.
     */
    private fun current(): Audiobook? = MediaHub.book

    /**
     * Each entry gives a tool name, a description, a category string ("read", "write" or
     * "sensitive"), its parameters built with p (the fourth argument marks a required one) and a
     * lambda that returns the reply.
     */
    val tools: List<SuiteTool> = listOf(
        tool("media_summary", "Short status: what is playing, downloads, YouTube courses. Read-only.", "read") {
            // Shares its text with the public summary function below.
            summary()
        },
        tool("media_search", "Search audiobooks by title, author or topic. Read-only.", "read",
            p("q", "string", "Search text", true), p("lang", "string", "Language code, optional")) { a ->
            runBlocking {
                // A missing query or language is sent as an empty string, and only page 1 is
                // requested.
                val page = MediaRepo.search(a.argS("q") ?: "", a.argS("lang") ?: "", 1)
                // The notice is placed before the results whenever MediaRepo reports that it is
                // using sample data.
                val banner = if (MediaRepo.usingMock) "(sample catalogue: the server has no media route yet)\n" else ""
                // At most 12 catalogue lines are shown, and an empty page gives the fallback text.
                val list = page.items.take(12).joinToString("\n") { line(it) }.ifBlank { "No audiobooks found." }
                // The if expression is the last operand of the concatenation, so with total 40 the
                // reply ends in "40 results in all.", while with total 12 nothing is added.
                banner + list + if (page.total > 12) "\n${page.total} results in all." else ""
            }
        },
        tool("media_library", "Audiobooks you are partway through, newest first. Read-only.", "read") {
            // Up to 15 in-progress entries are listed. The title comes from the progress summary,
            // then the catalogue, then the bare id. Chapter is shown 1-based, and a frac of 0.456
            // shows as 45%.
            MediaProgress.recent().take(15).joinToString("\n") { (id, p) ->
                val b = MediaProgress.summary(id) ?: MediaRepo.find(id)
                "• $id | ${b?.title ?: id} | ${pct(p.frac)}% | chapter ${p.chapter + 1} | ${fmtClock(p.seconds.toLong())} in"
            }.ifBlank { "Nothing in progress." }
        },
        tool("media_open", "Open an audiobook in the app.", "write", p("id", "string", "Audiobook id", true)) { a ->
            runBlocking {
                // The id is declared required, so it is unwrapped with !!.
                val id = a.argS("id")!!
                // The item is loaded first so that its title can appear in the reply.
                val b = MediaRepo.item(id)
                // Builds a deep link from the path segments "audiobook" and id with no query
                // values. The result of openActivity is not checked here, unlike
                // media_open_segment.
                openActivity(SuiteLinks.buildUri(arrayOf("audiobook", id), emptyMap<String, String>()))
                "Opened ${b.title}."
            }
        },
        tool("media_play", "Play an audiobook (optionally from a chapter), or resume the last one.", "write",
            p("id", "string", "Audiobook id, optional"),
            p("chapter", "integer", "Chapter number, 1-based, optional")) { a ->
            runBlocking {
                // There are three cases, tried in order: an explicit id, an item already loaded in
                // MediaHub, and the most recent book in progress.
                val id = a.argS("id")
                val chapter = a.argI("chapter")
                if (id != null) {
                    val b = MediaRepo.item(id)
                    // Returns early without touching playback when the book has no chapters.
                    if (!b.hasChapters) return@runBlocking "${b.title} has no playable chapters."
                    // Converts the 1-based chapter to a 0-based index, so chapter 3 becomes 2,
                    // while a missing chapter passes null. No lower clamp is applied here.
                    MediaHub.play(b, chapter?.minus(1))
                    // The chapter is named in the reply only when one was given.
                    return@runBlocking "Playing ${b.title}${chapter?.let { ", chapter $it" } ?: ""}."
                }
                // When an item is already loaded, resume is called and any chapter argument is
                // ignored.
                if (MediaHub.hasItem()) {
                    MediaHub.resume()
                    return@runBlocking "Playing."
                }
                // Nothing loaded: resume the most recent audiobook in progress.
                val last = MediaProgress.recent().firstOrNull()?.first
                    ?: return@runBlocking "Nothing to resume. Give an audiobook id (see media_search)."
                // Reached only when nothing is loaded. A chapter argument is still applied to the
                // recalled book.
                val b = MediaRepo.item(last)
                MediaHub.play(b, chapter?.minus(1))
                "Resuming ${b.title}."
            }
        },
        tool("media_pause", "Pause the audiobook.", "write") { MediaHub.pause(); "Paused." },
        tool("media_toggle", "Play if paused, pause if playing.", "write") { MediaHub.toggle(); "Toggled." },
        tool("media_next", "Skip to the next chapter.", "write") { MediaHub.next(); "Next chapter." },
        tool("media_previous", "Back to the start of this chapter, or the previous one.", "write") {
            MediaHub.previous(); "Previous."
        },
        tool("media_seek", "Skip forward or back by seconds (negative goes back), or jump to a chapter.", "write",
            p("seconds", "integer", "Seconds to skip, negative for back"),
            p("chapter", "integer", "Chapter number, 1-based")) { a ->
            val chapter = a.argI("chapter")
            // Both arguments are read before the loaded-item check.
            val seconds = a.argI("seconds")
            // Without a loaded item, neither chapter nor seconds is acted on.
            if (!MediaHub.hasItem()) "Nothing is playing."
            else when {
                // Chapter wins when both are given. It is made 0-based and clamped at 0, so
                // chapter 0 or -2 goes to index 0, but the reply echoes the number as given.
                chapter != null -> { MediaHub.seekChapter((chapter - 1).coerceAtLeast(0)); "Jumping to chapter $chapter." }
                // The seconds value is passed through unchanged, so -30 skips back half a minute.
                seconds != null -> { MediaHub.skip(seconds); "Skipped $seconds seconds." }
                else -> "Give seconds or chapter."
            }
        },
        tool("media_status", "What is playing now, position, speed and sleep timer. Read-only.", "read") { MediaHub.statusText() },
        tool("media_queue", "Chapters of the audiobook now playing (the queue), with the current one marked. Read-only.", "read") {
            // Both the loaded book and the state are needed: the book for chapter titles and the
            // state for the current index.
            val book = current()
            // Holds the current value of the MediaHub state, which is read again on each call.
            val s = MediaHub.state.value
            // Needs a non-null book and an active state. Each chapter line is numbered from 1,
            // marked at chapterIndex, and falls back to "<1 min" when fmtHours gives a blank.
            if (book == null || !s.active) "Nothing is playing."
            else book.chapters.mapIndexed { i, c ->
                val mark = if (i == s.chapterIndex) "▶" else " "
                "$mark ${i + 1}. ${c.title} (${fmtHours(c.durationSec).ifBlank { "<1 min" }})"
            }.joinToString("\n")
        },
        tool("media_bookmarks", "Bookmarks of an audiobook (default the one playing). Read-only.", "read",
            p("id", "string", "Audiobook id, optional")) { a ->
            val id = a.argS("id") ?: MediaHub.state.value.bookId.ifBlank { null }
                ?: return@tool "Give an audiobook id."
            // The id falls back to the bookId of the playback state, and a blank bookId counts as
            // none. Each bookmark prints its seconds as a clock time.
            MediaBookmarks.list(id).joinToString("\n") { "• ${fmtClock(it.sec.toLong())} | ${it.label}" }
                .ifBlank { "No bookmarks." }
        },
        tool("media_add_bookmark", "Bookmark the current position of the audiobook now playing.", "write",
            p("label", "string", "Label, optional")) { a ->
            val s = MediaHub.state.value
            // Only an active state can be bookmarked, because bookId and chapterTitle come from
            // it.
            if (!s.active) "Nothing is playing."
            else {
                // The position stored and the one echoed are both this single MediaHub.globalSec()
                // reading.
                val at = MediaHub.globalSec()
                // With no label, the default is the chapter title followed by the clock time.
                MediaBookmarks.add(s.bookId, at, a.argS("label") ?: "${s.chapterTitle} ${fmtClock(at.toLong())}")
                "Bookmarked ${fmtClock(at.toLong())}."
            }
        },
        tool("media_speed", "Set audiobook playback speed (0.5 to 3), or read it.", "write",
            p("speed", "number", "Speed, 1 is normal; omit to read")) { a ->
            val s = a.argN("speed")
            // Omitting speed only reads the stored value.
            if (s != null) {
                // Speed is kept as an integer percent, truncated and clamped. For example, 1.25
                // gives 125, 5 gives 300 (3.0x), 0.2 gives 50 (0.5x) and 1.337 gives 133.
                val pct = (s.toFloat() * 100).toInt().coerceIn(50, 300)
                // The preference is stored before the player is changed, so both hold the same
                // clamped value.
                MediaPrefs.putSpeedPct(pct)
                // Divides back to a float factor, for example 125 / 100f = 1.25.
                MediaHub.setSpeed(pct / 100f)
                "Speed ${pct / 100f}x."
            } else "Speed is ${MediaPrefs.speedPct / 100f}x. Give a speed between 0.5 and 3."
        },
        tool("media_sleep_timer", "Sleep timer: minutes (1-360), \"chapter\" for the end of this chapter, or 0 to cancel.", "write",
            p("minutes", "string", "Minutes, chapter, or 0")) { a ->
            val m = a.argS("minutes") ?: a.argS("mode") ?: return@tool "Give minutes (5-180), chapter, or 0 to cancel."
            // A "mode" argument is also accepted when minutes is absent, though only minutes is
            // declared.
            when {
                // "chapter" is matched ignoring case.
                m.equals("chapter", true) -> { MediaHub.sleepEndOfChapter(); "Sleep timer: pauses at the end of this chapter." }
                else -> {
                    // Any text that is neither "chapter" nor an integer ends the call with this
                    // reply.
                    val mins = m.toIntOrNull() ?: return@tool "minutes must be a number."
                    // Zero or a negative value cancels. Other values are clamped to 1..360, so 500
                    // sets 360, and the same clamped number is echoed.
                    if (mins <= 0) { MediaHub.sleepCancel(); "Sleep timer cancelled." }
                    else { MediaHub.sleepIn(mins.coerceIn(1, 360)); "Sleep timer: pausing in ${mins.coerceIn(1, 360)} min." }
                }
            }
        },
        tool("media_stop", "Stop playback and close the player.", "write") { MediaHub.stop(); "Stopped." },

        tool("media_downloaded", "Audiobooks stored on the phone with size and progress. Read-only.", "read") {
            // The list is loaded before list.value is read, on every call.
            MediaFiles.load()
            // Size uses integer division by 1,048,576, so anything under 1 MiB shows as 0 MB. A
            // book with no progress record shows 0%.
            MediaFiles.list.value.joinToString("\n") {
                "• ${it.id} | ${it.book.title} | ${it.done.size}/${it.book.chapters.size} parts | " +
                    "${it.bytes / 1_048_576} MB | ${MediaProgress.get(it.id)?.let { p -> pct(p.frac) } ?: 0}%"
            }.ifBlank { "No audiobooks on the phone." }
        },
        tool("media_download", "Download an audiobook to the phone.", "write", p("id", "string", "Audiobook id", true)) { a ->
            runBlocking {
                // The item is fetched so that its chapters can be checked before a download
                // starts.
                val b = MediaRepo.item(a.argS("id")!!)
                // A book without chapters is reported and MediaDl is not called.
                if (!b.hasChapters) "${b.title} has no downloadable chapters."
                else { MediaDl.start(b); "Downloading ${b.title}." }
            }
        },
        tool("media_download_status", "Progress of audiobook downloads running now. Read-only.", "read") {
            // One line per entry in the download state map, and the message is appended only when
            // it is non-null.
            MediaDl.state.value.entries.joinToString("\n") { (id, d) ->
                "• $id | ${d.phase} | ${pct(d.fraction)}%" + (d.message?.let { " | $it" } ?: "")
            }.ifBlank { "No downloads running." }
        },
        tool("media_delete_download", "Delete a downloaded audiobook from the phone.", "sensitive",
            p("id", "string", "Audiobook id", true)) { a ->
            val id = a.argS("id")!!
            // Loaded first so that MediaFiles.local sees the current set of files.
            MediaFiles.load()
            // Delete is called only after local(id) finds the book, otherwise only the reply is
            // returned.
            if (MediaFiles.local(id) == null) "That audiobook is not on the phone."
            else { MediaFiles.delete(id); "Deleted." }
        },

        tool("media_settings", "Current media settings. Read-only.", "read") {
            "speed=${MediaPrefs.speedPct / 100f}x, skip_back=${MediaPrefs.skipBack}s, skip_forward=${MediaPrefs.skipFwd}s, " +
                "sleep_minutes=${MediaPrefs.sleepMin}, wifi_only=${MediaPrefs.wifiOnly}, spotify_poll=${MediaPrefs.spotifyPoll}"
        },
        tool("media_set_setting", "Change a media setting: ${SETTINGS.joinToString(", ")}.", "write",
            p("key", "string", "Setting name", true),
            p("value", "string", "New value", true)) { a ->
            val v = a.argS("value")!!
            // Computed for every key but used only by the two boolean settings. Any other text,
            // such as "off" or "maybe", means false.
            val bool = v.lowercase() in setOf("true", "on", "yes", "1")
            // The key is compared in lowercase, and a missing key falls to the list reply. Numeric
            // values must parse or the range text is returned. No bounds are applied in this
            // method, and "speed" here neither clamps nor calls MediaHub.setSpeed, unlike
            // media_speed.
            when (a.argS("key")?.lowercase()) {
                "spotify_poll" -> MediaPrefs.putSpotifyPoll(bool)
                "wifi_only" -> MediaPrefs.putWifiOnly(bool)
                "skip_back" -> v.toIntOrNull()?.let(MediaPrefs::putSkipBack) ?: return@tool "skip_back is seconds 5 to 60"
                "skip_forward" -> v.toIntOrNull()?.let(MediaPrefs::putSkipFwd) ?: return@tool "skip_forward is seconds 5 to 120"
                "sleep_minutes" -> v.toIntOrNull()?.let(MediaPrefs::putSleepMin) ?: return@tool "sleep_minutes is 5 to 180"
                "speed" -> v.toFloatOrNull()?.let { MediaPrefs.putSpeedPct((it * 100).toInt()) }
                    ?: return@tool "speed is a number like 1.25"
                else -> return@tool "Settings: ${SETTINGS.joinToString(", ")}."
            }
            "Set."
        },
        tool("media_open_segment", "Open the Spotify or Podcasts screen of the app.", "write",
            p("segment", "string", "spotify or podcast", true)) { a ->
            val seg = a.argS("segment")?.let { if (it.startsWith("pod", true)) "podcast" else "spotify" } ?: "spotify"
            // Any segment starting with "pod", ignoring case, becomes "podcast" and everything
            // else becomes "spotify". The reply depends on openActivity returning true.
            if (openActivity(Uri.parse("studymedia://$seg"))) "Opened $seg." else "Could not open the screen."
        },

        // ---- YouTube study ----

        tool("youtube_courses", "YouTube courses with percent done. Read-only.", "read", run = yt("youtube_courses")),
        tool("youtube_progress", "Progress of one YouTube course or all: videos done, time left, next video, finish estimate. Read-only.", "read",
            p("playlist", "string", "Course id or title, optional"), run = yt("youtube_progress")),
        tool("youtube_open", "Open a YouTube course, optionally starting one video.", "write",
            p("playlist", "string", "Course id or title", true),
            p("video", "string", "Video id, number or title, optional"), run = yt("youtube_open")),
        tool("youtube_mark_done", "Mark a YouTube video watched (or not).", "write",
            p("video", "string", "Video id", true),
            p("playlist", "string", "Course id or title, optional"),
            p("done", "boolean", "true (default) or false"), run = yt("youtube_mark_done")),
        tool("youtube_add_playlist", "Add a YouTube playlist or video link as a course.", "write",
            p("url", "string", "Playlist link or id", true), run = yt("youtube_add_playlist")),
        tool("youtube_note", "Save a timestamped note on a YouTube video.", "write",
            p("video", "string", "Video id", true),
            p("text", "string", "Note text", true),
            p("seconds", "integer", "Time in the video, optional"),
            p("playlist", "string", "Course id or title, optional"), run = yt("youtube_note")),
        tool("youtube_notes", "Notes saved on one YouTube video. Read-only.", "read",
            p("playlist", "string", "Course id or title", true),
            p("video", "string", "Video id", true)) { a ->
            val course = YtLibrary.find(a.argS("playlist")) ?: return@tool "No such course. Use youtube_courses."
            // The playlist may be null when passed to find. The video is then looked up inside the
            // matched course only.
            val v = course.video(a.argS("video")!!) ?: return@tool "That video is not in ${course.title}."
            // Each note is cut to 200 characters and prefixed with its clock time.
            YtNotes.list(course.id, v.id).joinToString("\n") { "• ${fmtClock(it.sec.toLong())} | ${it.text.take(200)}" }
                .ifBlank { "No notes on that video." }
        },
        tool("youtube_settings", "YouTube study settings: daily goal minutes, autoplay next, done threshold. Read-only.", "read") {
            "daily_goal=${YtPrefs.dailyGoal} min, autoplay_next=${YtPrefs.autoplayNext}, " +
                "speed=${YtPrefs.SPEEDS[YtPrefs.speed]}, done_threshold=${YtPrefs.threshold}%"
        },
        tool("youtube_set_goal", "Set the daily YouTube study goal in minutes (5 to 480).", "write",
            p("minutes", "integer", "Minutes a day", true)) { a ->
            a.argI("minutes")?.let { YtPrefs.putDailyGoal(it); "Daily goal ${YtPrefs.dailyGoal} min." }
                ?: "minutes must be a number."
        },

        // ---- Spotify ----

        tool("spotify_now_playing", "What is playing on Spotify and on which device. Read-only.", "read") {
            // A null result and a result without a track both give the nothing-playing reply.
            val n = runBlocking { SpotifyRepo.nowPlaying() }
            // The check n?.track == null also smart-casts n and its track for the else branch.
            if (n?.track == null) "Nothing is playing on Spotify."
            else "${if (n.playing) "Playing" else "Paused"}: ${n.track.name} by ${n.track.artists} on ${n.device.ifBlank { "a device" }}."
        },
        tool("spotify_play", "Resume Spotify, or play a playlist or track by uri.", "write",
            p("uri", "string", "Playlist/album uri, optional"),
            p("track", "string", "Track uri, optional")) { a ->
            val ok = runBlocking { SpotifyRepo.play(a.argS("uri"), listOfNotNull(a.argS("track"))) }
            // listOfNotNull gives an empty track list when no track is given. On failure,
            // SpotifyRepo.note explains the reason, or a default hint is used.
            if (ok) "Playing on Spotify." else "Spotify could not play (${SpotifyRepo.note ?: "no active device?"})."
        },
        tool("spotify_pause", "Pause Spotify.", "write") {
            // Blocks until the pause request finishes, which gives a true or false result.
            val ok = runBlocking { SpotifyRepo.pause() }
            // The failure text follows the same pattern as spotify_play.
            if (ok) "Paused Spotify." else "Spotify could not pause (${SpotifyRepo.note ?: "no active device?"})."
        },
        tool("spotify_next", "Next Spotify track.", "write") { if (runBlocking { SpotifyRepo.next() }) "Next track." else "Spotify could not skip." },
        tool("spotify_previous", "Previous Spotify track.", "write") { if (runBlocking { SpotifyRepo.previous() }) "Previous track." else "Spotify could not go back." },
        tool("spotify_playlists", "Your Spotify playlists with uris. Read-only.", "read") {
            // A null result means Spotify is unavailable, while an empty list means there are no
            // playlists.
            val lists = runBlocking { SpotifyRepo.playlists() } ?: return@tool "Spotify is not available (${SpotifyRepo.note ?: "not connected on the server"})."
            lists.joinToString("\n") { "• ${it.id} | ${it.name} | ${it.count} tracks | ${it.uri}" }.ifBlank { "No playlists." }
        },
        tool("spotify_playlist_tracks", "Tracks of one Spotify playlist. Read-only.", "read",
            p("id", "string", "Playlist id", true)) { a ->
            val t = runBlocking { SpotifyRepo.playlistTracks(a.argS("id")!!) } ?: return@tool "Could not load that playlist."
            // Only the first 30 tracks are listed.
            t.take(30).joinToString("\n") { "• ${it.uri} | ${it.name} | ${it.artists}" }.ifBlank { "Empty playlist." }
        },
        tool("spotify_search", "Search Spotify tracks. Read-only.", "read",
            p("q", "string", "Search text", true)) { a ->
            val r = runBlocking { SpotifyRepo.search(a.argS("q")!!) } ?: return@tool "Spotify search is not available."
            // Only the first 12 results are listed.
            r.take(12).joinToString("\n") { "• ${it.uri} | ${it.name} | ${it.artists}" }.ifBlank { "No tracks found." }
        },
        tool("spotify_devices", "Spotify devices that can play. Read-only.", "read") {
            // A null result gives the failure reply, while an empty list gives "No devices found."
            val d = runBlocking { SpotifyRepo.devices() } ?: return@tool "Could not list Spotify devices."
            // The word "active" is appended only for the active device.
            d.joinToString("\n") { "• ${it.id} | ${it.name} | ${it.type}${if (it.active) " | active" else ""}" }.ifBlank { "No devices found." }
        },
    )

    /** One catalogue line for an audiobook. */
    private fun line(b: Audiobook): String =
        "• ${b.id} | ${b.title} | ${b.author.ifBlank { "?" }} | ${fmtHours(b.totalSec)} | ${b.sections} parts | " +
            "${b.lang.ifBlank { "en" }}${b.bookKey?.let { " | also a book: $it" } ?: ""}"

    /**
     * Truncates rather than rounds, so 0.999 gives 99.
     */
    private fun pct(f: Float): Int = (f * 100).toInt()

    /** YouTube tools are handled by [YouTubeTools] under the same name. */
    private fun yt(name: String): (JsonObject) -> String = { YouTubeTools.run(name, it) }

    /**
     * Entry point for callers. The raw argument string is handed to SuiteRegistry together with
     * the tool list for lookup by name.
     */
    fun run(name: String, args: String?): String = SuiteRegistry.dispatch(tools, name, args)

    /**
     * Builds one line: the playback head, then the download count, course count and stored speed.
     */
    fun summary(): String {
        // Reads the current playback state once for the head sentence.
        val s = MediaHub.state.value
        // When active, the head uses a 1-based chapter, for example index 2 of 10 gives "chapter 3
        // of 10". Otherwise MediaHub's own status text is used.
        val head = if (s.active) {
            "${if (s.playing) "Playing" else "Paused"} ${s.title}, chapter ${s.chapterIndex + 1} of ${s.chapterCount}."
        } else MediaHub.statusText()
        // Loaded before counting so that the download count comes from the list.
        MediaFiles.load()
        // Course count comes from YtLibrary.all().
        val courses = YtLibrary.all()
        // Speed is the stored percent as a factor, for example 150 gives 1.5x.
        return "$head ${MediaFiles.list.value.size} audiobooks downloaded, ${courses.size} YouTube courses, " +
            "speed ${MediaPrefs.speedPct / 100f}x."
    }
}
