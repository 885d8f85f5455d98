/*
 * Fetches the comment page for token t in the current order, appends its items and stores its next
 * token. A null page clears the token, which ends paging, and loading is set back to false after
 * either branch.
 */
package `fun`.harshit.studymedia.ui

import O.l0_2
import `fun`.harshit.studymedia.data.YtComment
import `fun`.harshit.studymedia.data.YtWatchRepo

internal suspend fun loadComments(
    videoId: String,
    t: String,
    order: l0_2<String>,
    items: l0_2<List<YtComment>>,
    next: l0_2<String?>,
    loading: l0_2<Boolean>,
) {
    val page = YtWatchRepo.comments(videoId, readOrder(order), t)
    if (page != null) {
        // Items are appended, not replaced, so each page adds to the list built by earlier calls.
        setItems(items, readItems(items) + page.items)
        setNext(next, page.next)
    } else {
        setNext(next, null)
    }
    setLoading(loading, false)
}
