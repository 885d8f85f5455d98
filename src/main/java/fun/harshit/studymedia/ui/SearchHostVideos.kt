/*
 * Supplies the video half of the YouTube search. Because failures become an empty list, they never
 * reach searchYt's error branch.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtHit
import `fun`.harshit.studymedia.data.YtRepo

/** Fetch up to 3 videos; any failure gives an empty list. Runs in parallel with playlist search from searchYt. */
internal suspend fun searchVideos(q: String): List<YtHit> =
    runCatching {
        YtRepo.search(q, "video", null).items.take(3)
    }.getOrDefault(emptyList())
