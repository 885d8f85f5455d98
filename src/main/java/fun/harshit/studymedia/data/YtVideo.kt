package `fun`.harshit.studymedia.data

data class YtVideo(
  val id: String,
  val title: String,
  val durationSec: Int,       // 0 if unknown ("not fetched")
  val thumb: String,
  val position: Int,           // place in the course
  val publishedAt: String = ""
) {
    /**
     * An unknown duration (0 or less) counts as 600 s, i.e. 10 minutes.
     */
    val effSec: Int get() = if (durationSec > 0) durationSec else 600   // est. for unknowns
    val thumbUrl: String get() = thumb.ifBlank { "https://i.ytimg.com/vi/$id/mqdefault.jpg" }
    val watchUrl: String get() = "https://www.youtube.com/watch?v=$id"
}
