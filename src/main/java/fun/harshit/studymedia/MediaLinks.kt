/*
 * Reads an intent's data URI and publishes a matching open or segment request on YtRepo or
 * MediaRepo. The host chooses the target, and path segments or query parameters fill in the
 * details.
 */
package `fun`.harshit.studymedia

import android.content.Intent
import `fun`.harshit.studymedia.data.MediaRepo
import `fun`.harshit.studymedia.data.YtOpen
import `fun`.harshit.studymedia.data.YtRepo

/**
 * Routes `studymedia://` deep links onto the repos' request flows.
 *
 * - studymedia://youtube[/playlist/<id>[?v=<videoId>]]
 * - studymedia://podcast
 * - studymedia://audiobook/<id>[?chapter=N]
 * - studymedia://spotify
 */
object MediaLinks {
    /**
     * Returns true once the host is recognised, even for an audiobook link with no id. Returns
     * false for missing data, another scheme or an unknown host.
     */
    fun handle(intent: Intent?): Boolean {
        val uri = intent?.data ?: return false
        if (uri.scheme != "studymedia") return false
        val segments = uri.pathSegments
        val host = uri.host
        when (host) {
            "youtube" -> {
                // A playlist link needs the literal segment plus an id; anything else only
                // switches to the youtube segment.
                if (segments.getOrNull(0) == "playlist" && segments.size > 1) {
                    YtRepo.openRequest.value = YtOpen(segments[1], uri.getQueryParameter("v"))
                } else MediaRepo.segmentRequest.value = "youtube"
            }
            "podcast", "podcasts" -> MediaRepo.segmentRequest.value = "podcast"
            "audiobook" -> {
                // `?chapter=N` is 1-based in the link.
                val id = segments.getOrNull(0) ?: return true
                // For example, ?chapter=3 becomes index 2, chapter=0 becomes 0, and non-numeric
                // text becomes null.
                MediaRepo.openRequest.value =
                    MediaRepo.AudioOpen(id, uri.getQueryParameter("chapter")?.toIntOrNull()?.let { (it - 1).coerceAtLeast(0) })
            }
            "spotify" -> MediaRepo.segmentRequest.value = "spotify"
            else -> return false
        }
        return true
    }
}
