/*
 * MediaHub keeps a single Media3 controller bound to MediaPlaybackService and builds it lazily,
 * the first time a command needs it. Every public command is posted to the main thread through
 * withController; while no controller exists, connect queues the command, builds the controller
 * asynchronously and then replays the queue, or drops it with an error if the build fails. Player
 * events rebuild the state flow from the current item's metadata and extras. Offset-based helpers
 * convert between whole-book seconds and a chapter plus a position. onServiceStopping releases the
 * controller and resets all state, so the next command connects again.
 */
package `fun`.harshit.studymedia

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken

import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.MediaFiles
import `fun`.harshit.studymedia.data.MediaPrefs
import `fun`.harshit.studymedia.data.MediaProgress
import `fun`.harshit.studymedia.data.MediaRepo
import `fun`.harshit.studymedia.data.fmtClock

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the one [MediaController] connected to [MediaPlaybackService] and turns calls into player commands.
 *
 * Every command runs on the main thread; commands issued before the controller has connected are queued
 * and replayed once it arrives.
 */
object MediaHub {

    /** A snapshot of what the player is doing. */
    data class PState(
        val active: Boolean = false,
        val bookId: String = "",
        val title: String = "",
        val author: String = "",
        val cover: String = "",
        val chapterTitle: String = "",
        val chapterIndex: Int = 0,
        val chapterCount: Int = 0,
        val playing: Boolean = false,
        val buffering: Boolean = false,
        val speed: Float = 1f,
        val error: String? = null,
    )

    /**
     * Refresh replaces this wholesale on every player event, and it drops back to a default PState
     * when the player has no current item.
     */
    val state = MutableStateFlow(PState())

    /**
     * Stays null until a connection succeeds, and is cleared again by onServiceStopping.
     */
    private var controller: MediaController? = null
    /**
     * Keeps a second command from starting another build while one is already in flight.
     */
    private var connecting = false
    /**
     * Only code running on the main thread touches this queue, because connect is called from a
     * main-thread post and its listener runs on the main executor.
     */
    private val queue = ArrayList<(MediaController) -> Unit>()
    private val main = Handler(Looper.getMainLooper())

    /** The book last handed to [play]. */
    var book by mutableStateOf<Audiobook?>(null)
        private set

    /** Whether the now-playing sheet is open. */
    var sheetOpen by mutableStateOf(false)

    private val listener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            refresh(player)
        }

        // Refresh keeps this message only while player.playerError is non-null, so it clears on
        // the first event after the player recovers.
        override fun onPlayerError(error: PlaybackException) {
            state.value = state.value.copy(
                error = "Could not play this part (${error.errorCodeName}). Check the connection.",
            )
        }
    }

    private fun connect(block: (MediaController) -> Unit) {
        queue.add(block)
        if (connecting) return
        connecting = true
        val app = MediaEnv.app
        val token = SessionToken(app, ComponentName(app, MediaPlaybackService::class.java))
        val future = MediaController.Builder(app, token).buildAsync()
        future.addListener(
            {
                connecting = false
                // If the build failed, get throws; runCatching turns that into null.
                val c = runCatching { future.get() }.getOrNull()
                if (c == null) {
                    // The queued commands are dropped. Because connecting is already false, the
                    // next command starts a fresh build.
                    queue.clear()
                    state.value = state.value.copy(error = "The player did not start.")
                } else {
                    controller = c
                    c.addListener(listener)
                    refresh(c)
                    // Replay the commands that arrived while connecting.
                    val pending = queue.toList()
                    queue.clear()
                    pending.forEach { it(c) }
                }
            },
            ContextCompat.getMainExecutor(app),
        )
    }

    /**
     * Title and author come from album title and artist, because items() stores the chapter name
     * in title.
     */
    private fun refresh(player: Player) {
        val item = player.currentMediaItem
        if (item == null) {
            state.value = PState()
            return
        }
        val md = item.mediaMetadata
        val extras = md.extras
        state.value = PState(
            active = true,
            bookId = extras?.getString("bookId") ?: "",
            title = md.albumTitle?.toString() ?: "",
            author = md.artist?.toString() ?: "",
            cover = md.artworkUri?.toString() ?: "",
            chapterTitle = md.title?.toString() ?: "",
            chapterIndex = player.currentMediaItemIndex,
            chapterCount = player.mediaItemCount,
            playing = player.isPlaying,
            buffering = player.playbackState == Player.STATE_BUFFERING && player.playWhenReady,
            speed = player.playbackParameters.speed,
            // An error message stays only while the player still reports an error.
            error = if (player.playerError == null) null else state.value.error,
        )
    }

    /**
     * Each chapter becomes one item with mediaId "bookId#n". Its extras carry the chapter's start
     * second, taken from b.offsets at the same index, and the book total. For example, offsets [0,
     * 600, 1500] give the second chapter an offsetSec of 600.
     */
    private fun items(b: Audiobook): List<MediaItem> {
        val offsets = b.offsets
        val total = b.totalSec
        return b.chapters.mapIndexed { i, c ->
            MediaItem.Builder()
                .setMediaId("${b.id}#${c.n}")
                .setUri(uriOf(b, c.n, c.url))
                .setMediaMetadata(
                    MediaMetadata.Builder()
                        .setTitle(c.title)
                        .setArtist(b.author.ifBlank { b.title })
                        .setAlbumTitle(b.title)
                        .setDurationMs(c.durationSec * 1000L)
                        .apply {
                            // Artwork is set only for covers that start with "http"; any other
                            // cover value leaves it unset.
                            if (b.cover.startsWith("http")) setArtworkUri(Uri.parse(b.cover))
                        }
                        .apply {
                            setExtras(
                                Bundle().apply {
                                    putString("bookId", b.id)
                                    putInt("offsetSec", offsets[i])
                                    putInt("totalSec", total)
                                },
                            )
                        }
                        .build(),
                )
                .build()
        }
    }

    /**
     * Resuming from saved progress rewinds 3 s. For example, saved chapter 2 at 65_000 ms with no
     * chapter argument gives start 2 and pos 62_000, while a save at 2_000 ms gives pos 0.
     */
    fun play(b: Audiobook, chapter: Int? = null, startMs: Long? = null) {
        if (!b.hasChapters) return
        MediaProgress.remember(b)
        val saved = MediaProgress.get(b.id)
        // coerceIn clamps an out-of-range chapter, whether requested or saved, into the book's
        // chapter list.
        val start = (chapter ?: saved?.chapter ?: 0).coerceIn(0, b.chapters.lastIndex)
        val pos = startMs
            ?: if (chapter == null && saved != null && saved.chapter == start) {
                (saved.posMs - 3_000L).coerceAtLeast(0L)
            } else 0L
        book = b
        withController { c ->
            val already = c.currentMediaItem?.mediaId
            // The same book is already loaded only if its chapter count matches too.
            if (already != null && already.startsWith("${b.id}#") && c.mediaItemCount == b.chapters.size) {
                // If the book is already loaded and no chapter or start was given, playback simply
                // continues from where it is.
                if (chapter != null || startMs != null) c.seekTo(start, pos)
            } else {
                c.setMediaItems(items(b), start, pos)
                // The saved per-book speed is applied only when the items are loaded fresh.
                c.playbackParameters = PlaybackParameters(MediaPrefs.speedFor(b.id))
                c.prepare()
            }
            c.play()
        }
    }

    fun pause() = withController { it.pause() }

    fun resume() = withController { it.play() }

    fun toggle() = withController { c ->
        if (c.isPlaying) c.pause() else c.play()
    }

    fun stop() = withController { c ->
        runCatching { c.stop(); c.clearMediaItems() }
        val service = MediaPlaybackService.instance
        // If the service exists it is asked to stop; otherwise the same teardown runs directly.
        if (service != null) service.requestStop() else onServiceStopping()
    }

    /**
     * Posted to the main thread so the teardown is ordered after any commands already posted.
     * Afterwards, withController finds no controller and reconnects.
     */
    fun onServiceStopping() {
        main.post {
            controller?.let { c ->
                runCatching {
                    c.removeListener(listener)
                    c.release()
                }
            }
            controller = null
            state.value = PState()
            book = null
            sheetOpen = false
        }
    }

    fun next() = withController { if (it.hasNextMediaItem()) it.seekToNextMediaItem() }

    fun previous() = withController {
        // More than 4 s into a chapter, or on the first chapter, this restarts the current chapter
        // instead of going back.
        if (it.currentPosition > 4_000 || !it.hasPreviousMediaItem()) it.seekTo(0)
        else it.seekToPreviousMediaItem()
    }

    /**
     * A negative sec skips backwards.
     */
    fun skip(sec: Int) = withController { it.skipBy(sec * 1_000L) }

    fun seekChapter(i: Int) = withController { c ->
        if (i in 0 until c.mediaItemCount) { c.seekTo(i, 0L); c.play() }
    }

    /**
     * Uses the last chapter whose offset is at or below sec. With offsets [0, 600, 1500], sec 700
     * gives chapter 1 at 100_000 ms. A sec below every offset maps to chapter 0 at position 0.
     */
    fun seekGlobal(sec: Int) {
        val b = book ?: return
        val offsets = b.offsets
        // The last chapter that starts at or before the requested second.
        val i = offsets.indexOfLast { it <= sec }.coerceAtLeast(0)
        withController { c -> c.seekTo(i, ((sec - offsets[i]) * 1_000L).coerceAtLeast(0L)); c.play() }
    }

    fun seekInChapter(ms: Long) = withController { it.seekTo(ms.coerceAtLeast(0L)) }

    /**
     * The speed is clamped to 0.5–3 and stored in hundredths, so 1.25 is stored as 125. It is
     * stored only when the state names a book.
     */
    fun setSpeed(speed: Float) {
        val v = speed.coerceIn(0.5f, 3f)
        state.value.bookId.takeIf { it.isNotBlank() }?.let {
            MediaPrefs.putSpeedFor(it, (v * 100).toInt())
        }
        withController { it.playbackParameters = PlaybackParameters(v) }
    }

    // ── Sleep timer ──────────────────────────────────────────────────────

    fun sleepIn(min: Int) {
        // If the service is not running, the call does nothing.
        main.post { MediaPlaybackService.instance?.sleepIn(min) }
    }

    fun sleepCancel() {
        main.post { MediaPlaybackService.instance?.sleepCancel() }
    }

    fun sleepEndOfChapter() {
        main.post { MediaPlaybackService.instance?.sleepEndOfChapter() }
    }

    // ── Wait for the controller to be ready ──────────────────────────────

    private fun withController(block: (MediaController) -> Unit) {
        // Posting to the main thread serialises every command with connect and onServiceStopping.
        main.post {
            val c = controller
            if (c != null) block(c) else connect(block)
        }
    }

    fun hasItem(): Boolean = state.value.active

    fun positionMs(): Long = controller?.currentPosition?.coerceAtLeast(0L) ?: 0L

    /**
     * When the controller's duration is not positive, for example before it is known, the
     * chapter's own length from the book is used instead.
     */
    fun durationMs(): Long =
        controller?.duration?.takeIf { it > 0 }
            ?: book?.chapters?.getOrNull(state.value.chapterIndex)?.let { it.durationSec * 1000L }
            ?: 0L

    /**
     * Adds the current position in whole seconds to the current chapter's offset; returns 0 with
     * no book.
     */
    fun globalSec(): Int =
        book?.offsets?.getOrNull(state.value.chapterIndex)?.plus((positionMs() / 1000).toInt()) ?: 0

    fun statusText(): String {
        val st = state.value
        if (!st.active) {
            val last = MediaProgress.recent().firstOrNull() ?: return "Nothing is playing."
            val (id, p) = last
            val title = MediaRepo.find(id)?.title ?: id
            return "Nothing is playing. Last: $title, ${(p.frac * 100).toInt()}% (chapter ${p.chapter + 1}), " +
                "${fmtClock(p.seconds.toLong())} in."
        }
        // A positive value is treated as an end time in epoch milliseconds and a negative one as
        // end of chapter. Whole minutes round down, so 90 s left shows "1 min".
        val sleep = MediaPlaybackService.sleepEndsAt.value
        val remaining = if (sleep > 0L) {
            " \u00b7 sleep in ${((sleep - System.currentTimeMillis()) / 60000L).coerceAtLeast(0L)} min"
        } else if (sleep < 0L) {
            " \u00b7 sleep at end of chapter"
        } else ""
        val playing = if (st.playing) "Playing" else "Paused"
        return "$playing: ${st.title} \u00b7 ${st.chapterTitle} (${st.chapterIndex + 1}/${st.chapterCount}) at " +
            "${fmtClock(positionMs() / 1000L)} \u00b7 speed ${st.speed}x$remaining"
    }

    private fun uriOf(b: Audiobook, n: Int, url: String): Uri {
        // A finished download wins over streaming; otherwise the chapter url is resolved through
        // MediaRepo.
        MediaFiles.fileIfDone(b.id, n)?.let { return Uri.fromFile(it) }
        val abs = MediaRepo.url(url)
        return Uri.parse(abs)
    }
}
