package `fun`.harshit.studymedia.data

/** The playlist, video and position currently playing. */
object YtLive {
    /**
     * Each field is volatile alone, and the three aren't updated together atomically.
     */
    @Volatile var playlist: String? = null
    @Volatile var video: String? = null
    @Volatile var seconds = 0
}
