/*
 * Supplies the actions offered on YouTube videos: the bar under a playing video, the overflow menu
 * for any item, a launcher that records history and opens the player, and a short list of recent
 * queries kept in the key-value store. Liked, watch-later, subscription, progress and library
 * state live in YtSaved, YtProgress and YtLibrary. The composables read each store's tick so that
 * remembered flags recompute when that state changes. If no caller provides LocalYtInCourse, the
 * empty default makes every item count as outside a course.
 */
package `fun`.harshit.studymedia.ui

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.YtPlayerActivity
import `fun`.harshit.studymedia.data.YtDetails
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtSaved
import `fun`.harshit.studymedia.data.YtSync
import `fun`.harshit.studymedia.data.YtVideo
import `fun`.harshit.studymedia.data.asCourse

import kotlinx.coroutines.launch

import design.LocalOnItemSelectedListener
import v.c0_2
import widgets.ActionBar
import app.ui.ButtonIcons
import app.ui.ButtonParams
import widgets.LocalEventSink

/**
 * Recent queries are stored under this key as one newline-joined string.
 */
private val recentKey = "yt_recent"

/** Maps a video id to the id of the course it is being watched in, if any. */
val LocalYtInCourse = compositionLocalOf<Map<String, String>> { emptyMap() }

/**
 * Puts q first, drops any earlier copy of it and keeps at most 12 entries; e.g. stored [a, b, c]
 * with q = b becomes "b\na\nc".
 */
internal fun addRecent(q: String) =
    MediaEnv.kvPut(recentKey, (listOf(q) + recents().filter { it != q }).take(12).joinToString("\n"))

/**
 * Gives an empty list when nothing is stored, and blank entries are dropped, so a stored empty
 * string yields no items.
 */
internal fun recents(): List<String> =
    MediaEnv.kvGet(recentKey)?.split('\n')?.filter { it.isNotBlank() } ?: emptyList()

/** Like / subscribe / watch later / course actions shown under a playing video. */
@Composable
fun YtWatchActions(video: YtVideo, details: YtDetails?, inCourse: Boolean) {
    val snack = LocalOnItemSelectedListener.current
    val scope = rememberCoroutineScope()
    // Details win over the video's own fields, but a blank detail title falls back to video.title;
    // keying on details rebuilds the item once details arrive.
    val item = remember(video.id, details) {
        YtItem("video", video.id, details?.title?.takeIf { it.isNotBlank() } ?: video.title, details?.channel ?: "",
            details?.channelId ?: "", details?.channelThumb ?: "", video.thumbUrl, video.durationSec, details?.views,
            details?.publishedAt ?: video.publishedAt)
    }
    // The saved-state tick invalidates the cached flags whenever likes, watch later or subscriptions change.
    val tick = YtSaved.tick
    val liked = remember(tick, video.id) { YtSaved.isLiked(video.id) }
    val later = remember(tick, video.id) { YtSaved.isLater(video.id) }
    val subscribed = remember(tick, item.channelId) {
        // A blank channel id, as before details load, counts as not subscribed without asking
        // YtSaved.
        item.channelId.isNotBlank() && YtSaved.isSubscribed(item.channelId)
    }
    ActionBar { YtWatchActionsContent(liked, scope, item, snack, subscribed, later, inCourse, video)(c0_2(this)) }
}

fun playYtItem(ctx: Context, item: YtItem) {
    val course = item.asCourse()
    // History is recorded before the launch, and runCatching swallows a failing startActivity, so
    // history is kept even when the player does not open.
    YtSaved.addHistory(item)
    runCatching {
        ctx.startActivity(YtPlayerActivity.intent(ctx, course.id, item.id, -1))
    }
}

/** Overflow menu entries for a YouTube item: watch later, watched state inside a course, and saving as a course. */
@Composable
fun rememberYtItemMenu(item: YtItem): List<ButtonParams> {
    val sink = LocalEventSink.current
    val scope = rememberCoroutineScope()
    val courseId = LocalYtInCourse.current[item.id]
    val tick = YtSaved.tick
    val later = remember(tick, item.id) { YtSaved.isLater(item.id) }
    val progressTick = YtProgress.tick
    // Only items inside a course can be watched; progressTick makes this recompute after markDone.
    val watched = remember(progressTick, item.id, courseId) {
        if (courseId != null) YtProgress.get(courseId, item.id)?.done == true else false
    }
    return buildList {
        if (item.isVideo) {
            // later is the value captured at composition: the click stores its inverse and picks
            // the message from the old value.
            add(ButtonParams(if (later) "Remove from watch later" else "Watch later", {
                scope.launch {
                    YtSaved.setLater(item, !later)
                    sink.show(if (later) "Removed from watch later" else "Added to watch later", null, null)
                }
            }, icon = ButtonIcons.watchLater()))
            if (courseId != null) {
                add(ButtonParams(if (watched) "Mark as not watched" else "Mark as watched", {
                    // Runs on the click itself, not in a coroutine, and pushes only this item, and
                    // only when the course is in the library.
                    YtProgress.markDone(courseId, item.id, !watched)
                    val course = YtLibrary.get(courseId)
                    if (course != null) {
                        YtSync.pushMany(course, listOf(item.id))
                    }
                    sink.show(if (watched) "Marked as not watched" else "Marked as watched", null, null)
                }, icon = ButtonIcons.watched()))
            }
        }
        // Items outside a course, or inside a single-video course not yet in the library, can be saved as a course.
        if (courseId == null || courseId.startsWith("VID_") && !YtLibrary.has(courseId)) {
            add(ButtonParams(if (item.isVideo) "Save as a course" else "Add as a course", {
                scope.launch {
                    YtLibrary.save(item.asCourse())
                    sink.show("Added as a course", null, null)
                }
            }, icon = ButtonIcons.addCourse()))
        }
    }
}
