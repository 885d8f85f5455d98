// Stand-in for androidx.media3.common.Player (media3 is not served by a registry): the members the app
// calls, with the listener callbacks the playback service and MediaHub rely on.
package androidx.media3.common

interface Player {
    interface Listener {
        /**
         * Events carries nothing in this stub, unlike media3's Player.Events, which can be asked
         * which changes it reports.
         */
        fun onEvents(player: Player, events: Events) {}
        fun onPlayerError(error: PlaybackException) {}
        fun onIsPlayingChanged(isPlaying: Boolean) {}
        fun onPlaybackStateChanged(state: Int) {}
        fun onPositionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {}
        fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
        fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    }

    /** The changes reported together to [Listener.onEvents]. */
    class Events

    /**
     * This stub holds only the item and position, while media3's PositionInfo also carries indices
     * and content position.
     */
    class PositionInfo(val mediaItem: MediaItem?, val positionMs: Long)

    val currentMediaItem: MediaItem?
    val currentMediaItemIndex: Int
    val mediaItemCount: Int
    val isPlaying: Boolean
    val playbackState: Int
    val playWhenReady: Boolean
    var playbackParameters: PlaybackParameters
    val playerError: PlaybackException?
    val currentPosition: Long
    val duration: Long
    var volume: Float

    fun getMediaItemAt(index: Int): MediaItem
    fun setMediaItems(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long)
    fun clearMediaItems()
    fun prepare()
    fun play()
    fun pause()
    fun stop()
    fun release()
    fun seekTo(positionMs: Long)
    fun seekTo(mediaItemIndex: Int, positionMs: Long)
    fun hasNextMediaItem(): Boolean
    fun hasPreviousMediaItem(): Boolean
    fun seekToNextMediaItem()
    fun seekToPreviousMediaItem()
    fun addListener(listener: Listener)
    fun removeListener(listener: Listener)

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
        const val DISCONTINUITY_REASON_AUTO_TRANSITION = 0
        const val DISCONTINUITY_REASON_SEEK = 1
        const val PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST = 1
        const val PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM = 5
        const val MEDIA_ITEM_TRANSITION_REASON_AUTO = 1
        const val MEDIA_ITEM_TRANSITION_REASON_SEEK = 2
        const val MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED = 3
    }
}
