// Stand-in for androidx.media3.exoplayer.ExoPlayer, its Builder and DefaultLoadControl (media3 is not served
// by a registry). A device is not rebuilt: the player decodes and plays no sound. It keeps the real playlist,
// current item, play/pause/buffering state and speed, and a position that runs with SystemClock while playing
// (so Robolectric's clock drives it); at an item's end it moves to the next item, pauses there when asked to,
// or ends after the last one, calling its listeners as media3 does. Item lengths come from
// MediaMetadata.durationMs, as there is no media to measure. A local file that is not there fails to load as
// ExoPlayer's file source does: the player goes idle with the error until it is prepared again.
package androidx.media3.exoplayer

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import kotlin.math.ceil

interface ExoPlayer : Player {
    var pauseAtEndOfMediaItems: Boolean

    fun setWakeMode(wakeMode: Int)

    class Builder(private val context: Context) {
        private var handleNoisy = false

        // Audio focus, wake locks and buffering belong to a device: accepted and left to it.
        fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) = this
        fun setWakeMode(wakeMode: Int) = this
        fun setLoadControl(loadControl: DefaultLoadControl) = this
        fun setHandleAudioBecomingNoisy(handleAudioBecomingNoisy: Boolean) = apply { handleNoisy = handleAudioBecomingNoisy }
        fun build(): ExoPlayer = ClockPlayer(context.applicationContext, handleNoisy)
    }
}

class DefaultLoadControl private constructor() {
    class Builder {
        fun setBufferDurationsMs(minBufferMs: Int, maxBufferMs: Int, bufferForPlaybackMs: Int, bufferForPlaybackAfterRebufferMs: Int) = this
        fun build() = DefaultLoadControl()
    }
}

private class ClockPlayer(private val context: Context, private val handleNoisy: Boolean) : ExoPlayer {
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val listeners = ArrayList<Player.Listener>()
    private val items = ArrayList<MediaItem>()
    private var index = 0
    private var state = Player.STATE_IDLE
    private var wantPlay = false
    private var params = PlaybackParameters(1f)
    // The position at the clock time basedAt; while playing it runs on from there at the current speed.
    private var basePos = 0L
    private var basedAt = 0L
    private var noisyOn = false
    private var error: PlaybackException? = null

    override var volume = 1f
    override var pauseAtEndOfMediaItems = false

    override val currentMediaItem get() = items.getOrNull(index)
    override val currentMediaItemIndex get() = index
    override val mediaItemCount get() = items.size
    override val isPlaying get() = wantPlay && state == Player.STATE_READY
    override val playbackState get() = state
    override val playWhenReady get() = wantPlay
    override val playerError: PlaybackException? get() = error
    override val duration get() = currentMediaItem?.mediaMetadata?.durationMs ?: C.TIME_UNSET
    override val currentPosition: Long
        get() {
            if (!isPlaying) return basePos
            val pos = basePos + ((SystemClock.elapsedRealtime() - basedAt) * params.speed).toLong()
            return if (duration == C.TIME_UNSET) pos else minOf(pos, duration)
        }
    override var playbackParameters: PlaybackParameters
        get() = params
        set(value) = update { params = value }

    override fun getMediaItemAt(index: Int) = items[index]

    override fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) = update {
        items.clear()
        items.addAll(mediaItems)
        index = startIndex
        basePos = startPositionMs
        if (state == Player.STATE_ENDED) state = Player.STATE_READY
    }

    override fun clearMediaItems() = update {
        items.clear()
        index = 0
        basePos = 0L
        if (state != Player.STATE_IDLE) state = Player.STATE_ENDED
    }

    override fun prepare() {
        if (state != Player.STATE_IDLE) return
        // There is nothing to load: the player buffers for one turn of its looper, then is ready.
        update { error = null; state = Player.STATE_BUFFERING }
        handler.post { update { if (state == Player.STATE_BUFFERING) state = ready() } }
    }

    private fun ready() = if (items.isEmpty()) Player.STATE_ENDED else Player.STATE_READY

    override fun play() = update { wantPlay = true }

    override fun pause() = update { wantPlay = false }

    override fun stop() = update { state = Player.STATE_IDLE }

    override fun release() {
        handler.removeCallbacksAndMessages(null)
        if (noisyOn) context.unregisterReceiver(noisy)
        noisyOn = false
        listeners.clear()
    }

    override fun seekTo(positionMs: Long) = seekTo(index, positionMs)

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        if (mediaItemIndex !in items.indices) return
        update(Player.MEDIA_ITEM_TRANSITION_REASON_SEEK, discontinuity = Player.DISCONTINUITY_REASON_SEEK) {
            index = mediaItemIndex
            basePos = positionMs.coerceAtLeast(0L)
            if (state == Player.STATE_ENDED) state = Player.STATE_READY
        }
    }

    override fun hasNextMediaItem() = index < items.lastIndex

    override fun hasPreviousMediaItem() = index > 0 && items.isNotEmpty()

    override fun seekToNextMediaItem() { if (hasNextMediaItem()) seekTo(index + 1, 0L) }

    override fun seekToPreviousMediaItem() { if (hasPreviousMediaItem()) seekTo(index - 1, 0L) }

    override fun setWakeMode(wakeMode: Int) {}

    override fun addListener(listener: Player.Listener) { listeners.add(listener) }

    override fun removeListener(listener: Player.Listener) { listeners.remove(listener) }

    // Runs when the current item reaches its end at the current speed.
    private val endOfItem = Runnable {
        when {
            pauseAtEndOfMediaItems ->
                update(endReason = Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) { basePos = duration; wantPlay = false }
            hasNextMediaItem() ->
                update(Player.MEDIA_ITEM_TRANSITION_REASON_AUTO, Player.DISCONTINUITY_REASON_AUTO_TRANSITION) { index++; basePos = 0L }
            else -> update { basePos = duration; state = Player.STATE_ENDED }
        }
    }

    private val noisy = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) pause()
        }
    }

    /** Applies [change] at the current position, re-times the end of the item and tells the listeners what changed. */
    private fun update(
        itemReason: Int = Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED,
        discontinuity: Int = -1,
        endReason: Int = Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST,
        change: () -> Unit,
    ) {
        basePos = currentPosition
        basedAt = SystemClock.elapsedRealtime()
        val item = currentMediaItem
        val oldIndex = index
        val oldPos = basePos
        val oldState = state
        val oldWant = wantPlay
        val oldPlaying = isPlaying
        val oldSpeed = params.speed
        val oldCount = items.size
        val oldError = error
        change()
        val uri = currentMediaItem?.localConfiguration?.uri
        if (state != Player.STATE_IDLE && uri?.scheme == "file" && !java.io.File(uri.path.orEmpty()).exists()) {
            state = Player.STATE_IDLE
            error = PlaybackException("Source error", java.io.FileNotFoundException(uri.path), "ERROR_CODE_IO_FILE_NOT_FOUND")
        }
        handler.removeCallbacks(endOfItem)
        if (isPlaying && duration != C.TIME_UNSET) {
            handler.postDelayed(endOfItem, ceil((duration - basePos) / params.speed.toDouble()).toLong().coerceAtLeast(0L))
        }
        val listenNoisy = handleNoisy && isPlaying
        if (listenNoisy != noisyOn) {
            if (listenNoisy) context.registerReceiver(noisy, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
            else context.unregisterReceiver(noisy)
            noisyOn = listenNoisy
        }
        val now = listeners.toList()
        if (discontinuity >= 0) {
            now.forEach { it.onPositionDiscontinuity(Player.PositionInfo(item, oldPos), Player.PositionInfo(currentMediaItem, basePos), discontinuity) }
        }
        if (currentMediaItem !== item) now.forEach { it.onMediaItemTransition(currentMediaItem, itemReason) }
        error?.takeIf { it !== oldError }?.let { e -> now.forEach { it.onPlayerError(e) } }
        if (state != oldState) now.forEach { it.onPlaybackStateChanged(state) }
        if (wantPlay != oldWant) now.forEach { it.onPlayWhenReadyChanged(wantPlay, endReason) }
        if (isPlaying != oldPlaying) now.forEach { it.onIsPlayingChanged(isPlaying) }
        if (discontinuity >= 0 || currentMediaItem !== item || index != oldIndex || items.size != oldCount ||
            state != oldState || wantPlay != oldWant || params.speed != oldSpeed
        ) {
            now.forEach { it.onEvents(this, Player.Events()) }
        }
    }
}
