package `fun`.harshit.studymedia.data

/** A chapter of a video: its start and its title. */
data class YtChapter(val startSec: Int, val title: String)
