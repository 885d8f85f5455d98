/*
 * Renders a row of action chips for a watched video: like, subscribe, watch later and save as
 * course. Each chip's label and selected state come from the constructor flags. Each click
 * launches the matching suspend action on the given scope, and that action reports its result
 * through the snack listener.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import app.ui.OnItemSelectedListener
import app.ui.UiHelpers
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v.c0_2

class YtWatchActionsContent(
    private val liked: Boolean,
    private val scope: CoroutineScope,
    private val item: YtItem,
    private val snack: OnItemSelectedListener,
    private val subbed: Boolean,
    private val later: Boolean,
    private val inLibrary: Boolean,
    private val video: YtVideo,
) {

    /**
     * The handlers take all their state as parameters, so they can be called without an instance;
     * each one only launches a coroutine and returns at once.
     */
    companion object {
        fun onSubscribeClick(
            scope: CoroutineScope,
            snack: OnItemSelectedListener,
            item: YtItem,
            subbed: Boolean,
        ) {
            scope.launch { toggleSubscribe(item, subbed, snack) }
        }

        fun onWatchLaterClick(
            scope: CoroutineScope,
            snack: OnItemSelectedListener,
            item: YtItem,
            later: Boolean,
        ) {
            // Passes the current state, and watchLaterToggle asks for the opposite: later = true
            // removes the item and shows "Removed from watch later".
            scope.launch { watchLaterToggle(snack, item, later) }
        }

        fun onLikeClick(
            scope: CoroutineScope,
            snack: OnItemSelectedListener,
            item: YtItem,
            liked: Boolean,
        ) {
            scope.launch { toggleLike(item, liked, snack) }
        }

        fun onSaveAsCourseClick(
            scope: CoroutineScope,
            snack: OnItemSelectedListener,
            video: YtVideo,
        ) {
            // Unlike the other handlers, this one passes the video rather than the item.
            scope.launch { addToCourses(video, snack) }
        }
    }

    @Composable
    operator fun invoke(layoutScope: c0_2) {
        // The click lambdas capture the flags of this instance, so every tap sends the same state
        // until new content is built.
        UiHelpers.chip(
            text = if (liked) "Liked" else "Like",
            selected = liked,
            onClick = { onLikeClick(scope, snack, item, liked) },
            null,
            null,
            null,
            true,
            null,
        )
        // The subscribe chip is hidden when the item's channel id is empty or only whitespace.
        if (!item.channelId.isBlank()) {
            UiHelpers.chip(
                text = if (subbed) "Subscribed" else "Subscribe",
                selected = subbed,
                onClick = { onSubscribeClick(scope, snack, item, subbed) },
                null,
                null,
                null,
                true,
                null,
            )
        }
        UiHelpers.chip(
            text = if (later) "In watch later" else "Watch later",
            selected = later,
            onClick = { onWatchLaterClick(scope, snack, item, later) },
            null,
            null,
            null,
            true,
            null,
        )
        // Save as course appears only for items not already in the library, and it is never shown
        // as selected.
        if (!inLibrary) {
            UiHelpers.chip(
                text = "Save as course",
                selected = false,
                onClick = { onSaveAsCourseClick(scope, snack, video) },
                null,
                null,
                null,
                true,
                null,
            )
        }
    }
}
