/*
 * Immutable holder of item metadata and audio state, plus yt fields that default to null, empty
 * strings or 0f.
 */
package `fun`.harshit.studymedia.ui

class Cont(
    val key: String, val title: String, val author: String,
    val cover: String, val audioId: String, val audioFrac: Float?, val at: Long,
    val ytCourse: String? = null, val ytVideo: String? = null,
    val ytThumb: String = "", val ytFrac: Float = 0f, val ytDone: String = ""
)
