package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtHit
import `fun`.harshit.studymedia.data.YtRepo

/** Fetch up to 4 playlists. Runs in parallel with video search from searchYt. */
internal suspend fun searchPlaylists(q: String): List<YtHit> =
    YtRepo.search(q, "playlist", null).items.take(4)
