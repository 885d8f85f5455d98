package `fun`.harshit.studymedia

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.CommandButton
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult

import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import `fun`.harshit.studymedia.data.MediaPrefs
import `fun`.harshit.studymedia.data.MediaProgress
import `fun`.harshit.studymedia.data.MediaRepo
import `fun`.harshit.studymedia.sync.MediaIngest

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MediaSession + ExoPlayer: configures the player, builds the session with the custom
 * skip commands, saves progress, stops after a pause timeout and runs the sleep timer.
 */
class MediaPlaybackService : MediaSessionService() {
    private lateinit var player: ExoPlayer
    private var session: MediaSession? = null
    private val handler = Handler(Looper.getMainLooper())

    // Save position periodically while playing.
    private val saveTick = object : Runnable {
        override fun run() {
            saveProgress(push = false)
            // Reposts itself only while playing, giving a save every 10 s.
            if (player.isPlaying) handler.postDelayed(this, 10_000L)
        }
    }

    // "Pause timeout": if playback stays paused/stopped this long, close the service
    // and clear the media notification. Cancelled the moment anything plays again.
    private val stopRun = Runnable {
        stopNow()
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        player = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_SPEECH)
                    .setUsage(C.USAGE_MEDIA)
                    .build(),
                /* handleAudioFocus= */ true,
            )
            .setHandleAudioBecomingNoisy(true)
            // Keep playing (and decoding off the network) through screen-off / Doze so the
            // notification media controls work with the screen off.
            .setWakeMode(C.WAKE_MODE_NETWORK)
            // Smaller upfront buffer before playback starts, topped up towards a moderate target.
            .setLoadControl(DefaultLoadControl.Builder()
                .setBufferDurationsMs(15_000, 30_000, 2_500, 5_000)
                .build())
            .build()

        // Save progress on pause / when the item changes, and stop after the pause timeout.
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Both runnables are cleared before re-arming, so at most one save tick and one
                // auto-stop are ever pending.
                handler.removeCallbacks(saveTick)
                handler.removeCallbacks(stopRun)
                // Report the confirmed playing state and book position.
                curId()?.let { bookId ->
                    val posSec = (player.currentPosition.coerceAtLeast(0L) / 1000L).toInt() +
                        (player.currentMediaItem?.mediaMetadata?.extras?.getInt("offsetSec") ?: 0)
                    MediaIngest.playing(bookId, isPlaying, posSec, player.currentMediaItemIndex)
                }
                if (isPlaying) {
                    handler.postDelayed(saveTick, 10_000L)
                } else {
                    saveProgress(push = true)
                    // Only arm the auto-stop when genuinely idle/ended — not during a
                    // transient rebuffer, which also reports isPlaying=false.
                    if (!player.playWhenReady || player.playbackState == Player.STATE_ENDED) {
                        handler.postDelayed(stopRun, PAUSE_TIMEOUT_MS)
                    }
                }
            }
            override fun onPlaybackStateChanged(state: Int) {
                // Persist completion explicitly.
                if (state == Player.STATE_ENDED) markFinished()
            }
            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int,
            ) {
                // Report seeks with their start and target positions.
                if (reason == Player.DISCONTINUITY_REASON_SEEK) {
                    curId()?.let {
                        MediaIngest.seeked(
                            it, (oldPosition.positionMs / 1000L).toInt() +
                                (oldPosition.mediaItem?.mediaMetadata?.extras?.getInt("offsetSec") ?: 0),
                            (newPosition.positionMs / 1000L).toInt() +
                                (newPosition.mediaItem?.mediaMetadata?.extras?.getInt("offsetSec") ?: 0),
                        )
                    }
                }
            }
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                // End-of-chapter sleep: the player paused at the end of the current item.
                if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
                    // Cleared so end-of-chapter fires once and the next item plays normally.
                    player.pauseAtEndOfMediaItems = false
                    sleepEndsAt.value = 0L
                }
            }
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                saveProgress(push = true)
                // Local files only need the wake lock; streamed items also need the wifi lock.
                val isLocal = mediaItem?.localConfiguration?.uri?.scheme == "file"
                runCatching {
                    player.setWakeMode(
                        if (isLocal) C.WAKE_MODE_LOCAL else C.WAKE_MODE_NETWORK,
                    )
                }
            }
        })

        // Custom skip commands, offered as buttons in the session's layout.
        val callback = object : MediaSession.Callback {
            override fun onCustomCommand(
                session: MediaSession,
                controller: MediaSession.ControllerInfo,
                customCommand: SessionCommand,
                args: Bundle,
            ): ListenableFuture<SessionResult> {
                when (customCommand.customAction) {
                    // Skip lengths are seconds; negated for going back.
                    CMD_BACK -> player.skipBy(-MediaPrefs.skipBack * 1000L)
                    CMD_FWD -> player.skipBy(MediaPrefs.skipFwd * 1000L)
                }
                // Reports success for every custom action, including unknown ones.
                return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
            }
            override fun onConnect(
                session: MediaSession,
                controller: MediaSession.ControllerInfo,
            ): MediaSession.ConnectionResult {
                // Controllers may only send custom commands granted here, so both skip actions are
                // added to the defaults.
                val commands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon().apply {
                    add(SessionCommand(CMD_BACK, Bundle.EMPTY))
                    add(SessionCommand(CMD_FWD, Bundle.EMPTY))
                }.build()
                return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                    .setAvailableSessionCommands(commands)
                    .setCustomLayout(layout())
                    .build()
            }
        }

        session = MediaSession.Builder(this, player)
            .setCallback(callback)
            .build()
    }

    private fun curId(): String? = player.currentMediaItem?.mediaMetadata?.extras?.getString("bookId")

    private fun markFinished() {
        val extras = player.currentMediaItem?.mediaMetadata?.extras ?: return
        val bookId = extras.getString("bookId") ?: return
        val durSec = extras.getInt("totalSec")
        // Completion stores the position as the full duration with an item offset of 0 ms; a
        // missing "totalSec" gives 0.
        MediaProgress.put(bookId, durSec, player.currentMediaItemIndex, durSec, 0L)
        MediaIngest.finished(bookId)
        MediaRepo.pushProgress(bookId, durSec, player.currentMediaItemIndex, durSec)
    }

    private fun saveProgress(push: Boolean) {
        val current = player.currentMediaItem ?: return
        val extras = current.mediaMetadata.extras ?: return
        val bookId = extras.getString("bookId") ?: return
        val totalSec = extras.getInt("totalSec")
        val winMs = player.currentPosition.coerceAtLeast(0L)
        // Position of the item within the whole book.
        val offsetSec = extras.getInt("offsetSec")
        // Book position is the item's offset plus seconds into the item, e.g. offsetSec 3600 and
        // winMs 125,400 give 3725.
        val bookPositionSec = offsetSec + (winMs / 1000L).toInt()
        MediaProgress.put(
            bookId, bookPositionSec, player.currentMediaItemIndex,
            totalSec, winMs,
        )
        if (push) MediaIngest.progress(bookId)
        val now = System.currentTimeMillis()
        // Remote pushes are throttled to one per 60 s, while MediaIngest.progress above runs on
        // every push save; lastPush starting at 0 lets the first push through.
        if (push && now - lastPush > 60_000L) {
            lastPush = now
            MediaRepo.pushProgress(bookId, bookPositionSec, player.currentMediaItemIndex, totalSec)
        }
    }

    private var lastPush = 0L

    private fun stopNow() {
        // Clears every pending runnable on this handler: save tick, auto-stop, sleep timer and
        // fade.
        handler.removeCallbacksAndMessages(null)
        // Saved before stopping, while the player still holds the current item.
        saveProgress(push = true)
        MediaHub.onServiceStopping()
        pauseAllPlayersAndStopSelf()
    }

    private fun layout(): ImmutableList<CommandButton> = ImmutableList.of(
        CommandButton.Builder()
            .setSessionCommand(SessionCommand(CMD_BACK, Bundle.EMPTY))
            .setIconResId(R.drawable.ic_mp_back)
            .setDisplayName("Back " + MediaPrefs.skipBack + " s")
            .build(),
        CommandButton.Builder()
            .setSessionCommand(SessionCommand(CMD_FWD, Bundle.EMPTY))
            .setIconResId(R.drawable.ic_mp_fwd)
            .setDisplayName("Forward " + MediaPrefs.skipFwd + " s")
            .build(),
    )

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = session

    /** Swiping the app from recents stops the service unless playback is ongoing. */
    override fun onTaskRemoved(rootIntent: Intent?) {
        // Stops when playback isn't intended, the queue is empty, or it has ended; otherwise it
        // keeps running after the swipe.
        if (!player.playWhenReady || player.mediaItemCount == 0 ||
            player.playbackState == Player.STATE_ENDED
        ) {
            stopNow()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        // A failing save must not prevent the session and player from being released below.
        runCatching {
            saveProgress(push = true)
        }
        val s = session
        if (s != null) {
            try {
                // The session is released before the player it wraps.
                s.release()
            } catch (e: Exception) {}
        }
        session = null
        player.release()
        // Resets the shared timer state so observers see no timer once the service is gone.
        sleepEndsAt.value = 0L
        instance = null
        super.onDestroy()
    }

    fun requestStop() {
        stopNow()
    }

    companion object {
        const val CMD_BACK = "md_back"
        const val CMD_FWD = "md_fwd"
        /**
         * 10 × 60 × 1000 = 600,000 ms.
         */
        const val PAUSE_TIMEOUT_MS = 10 * 60 * 1000L

        // Set in onCreate, cleared in onDestroy.
        @Volatile var instance: MediaPlaybackService? = null

        // 0 = no sleep timer, -1 = end of chapter, otherwise the wall-clock end time in ms.
        val sleepEndsAt = MutableStateFlow(0L)
    }

    fun sleepEndOfChapter() {
        sleepCancel()
        player.pauseAtEndOfMediaItems = true // pause once the current item ends
        // -1 marks end-of-chapter mode in sleepEndsAt.
        sleepEndsAt.value = -1L
    }

    fun sleepIn(minutes: Int) {
        sleepCancel()
        val ms = minutes * 60_000L
        sleepEndsAt.value = System.currentTimeMillis() + ms
        // The fade starts 10 s before the end time, e.g. 30 minutes posts at 1,790,000 ms; timers
        // under 10 s start fading at once.
        handler.postDelayed(sleepRun, (ms - 10_000L).coerceAtLeast(0L))
    }

    fun sleepCancel() {
        handler.removeCallbacks(sleepRun)
        handler.removeCallbacks(fadeRun)
        // Restores full volume if cancelled mid-fade.
        player.volume = 1f
        player.pauseAtEndOfMediaItems = false // clear end-of-chapter trigger if set
        sleepEndsAt.value = 0L
    }

    private var fadeLeft = 0
    private val sleepRun: Runnable = Runnable {
        fadeLeft = 10
        handler.post(fadeRun)
    }

    // fade 1.0 → 0 over ~10s, then pause and restore volume.
    private val fadeRun: Runnable = object : Runnable {
        override fun run() {
            fadeLeft -= 1
            if (fadeLeft <= 0) {
                player.pause()
                player.volume = 1f
                sleepEndsAt.value = 0L
            } else {
                // fadeLeft counts 9..1 here, so volume steps 0.9, 0.8, … 0.1 one second apart; the
                // tenth run, about 9 s after the fade starts, pauses instead.
                player.volume = fadeLeft / 10f
                handler.postDelayed(this, 1_000L)
            }
        }
    }
}
