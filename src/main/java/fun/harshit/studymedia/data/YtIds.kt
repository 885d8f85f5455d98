package `fun`.harshit.studymedia.data

// Pull a YouTube playlist or video id out of whatever the user pastes — a full
// URL, a share link, or a bare id.

object YtIds {

    private val listRe = Regex("[?&]list=([A-Za-z0-9_-]+)")
    /**
     * Takes the first 11 id characters after the marker, so a longer token is cut short rather
     * than rejected.
     */
    private val videoRe = Regex("(?:[?&]v=|youtu\\.be/|/shorts/|/embed/|/live/)([A-Za-z0-9_-]{11})")

    // A bare playlist id starts with one of these prefixes.
    private val plainList = Regex("^(PL|UU|FL|OL)[A-Za-z0-9_-]{10,}$")
    private val plainVideo = Regex("^[A-Za-z0-9_-]{11}$")

    fun playlist(input: String): String? {
        val s = input.trim()
        // A list= parameter wins, even in a watch URL that also has v=.
        listRe.find(s)?.let { return it.groupValues[1] }
        return if (plainList.matches(s)) s else null
    }

    fun video(input: String): String? {
        val s = input.trim()
        videoRe.find(s)?.let { return it.groupValues[1] }
        // Only treat a bare 11-char token as a video id when it isn't in
        // playlist form.
        return if (plainVideo.matches(s) && !plainList.matches(s)) s else null
    }
}
