package `fun`.harshit.studymedia.data

/** Request to open a course, optionally at a specific video. */
data class YtOpen(val playlist: String, val video: String?, val seq: Long = System.nanoTime())
