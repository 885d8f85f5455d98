package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.YtHit

/** Search results, grouped by source. */
class SearchState(
    val audio: Group<Audiobook>? = null,
    val yt: Group<YtHit>? = null,
    val sp: Group<SpTrack>? = null,
)
