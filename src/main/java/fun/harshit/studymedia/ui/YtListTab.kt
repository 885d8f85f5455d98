/*
 * Two composables turn a YtFeed call into screen states: a null result shows a shimmer while
 * loading, a result without data shows an error or message, and otherwise the items are rendered.
 * YtListTab fetches a library list by kind, splits channels from videos, and fetches again when
 * kind, a local retry counter or, for saved lists, the YtSaved tick changes. YtRelated fetches the
 * videos related to one id and lays them out in a horizontal row.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.animation.core.Ease
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.unit.dp
import app.ui.ThemeIcon
import app.ui.appColors
import design.feedBottomPadding
import app.ui.ThemeManager
import app.ui.ThemeSpacing
import app.ui.UiHelpers
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtResult
import `fun`.harshit.studymedia.data.YtSaved

@Composable
fun YtListTab(
    kind: String,
    title: String,
    onItemClick: (YtItem) -> Unit
) {
    val context = LocalContext.current
    val pressEasing = Ease
    val iconSize = ThemeSpacing.getIconSize().dp
    // Only the error screen's retry button increments this; because it is a produceState key, each
    // increment restarts the load.
    var retryKey by remember { mutableIntStateOf(0) }
    val tick = YtSaved.tick
    // Saved lists reload whenever the saved store changes
    val liveTick = if (kind == "watchlater" || kind == "history") tick else 0
    val result = produceState<YtResult<List<YtItem>>?>(null, kind, retryKey, liveTick) {
        // Resetting to null first makes a retry or a reload show the shimmer again, rather than
        // keeping the old result on screen until the new call returns.
        value = null
        value = YtFeed.library(kind)
    }.value
    if (result == null) {
        UiHelpers.ShimmerList(lines = 4)
    } else {
        val data = result.data
        // A result without data counts as a failure even when error is null, in which case the
        // generic message is shown.
        if (data == null) {
            val err = result.error ?: "Could not load this list"
            UiHelpers.ErrorContent(
                message = err,
                onRetry = { retryKey++ },
                title = if (result.missing) "Needs a server update" else "Did not load"
            )
        } else if (data.isEmpty()) {
            UiHelpers.emptyState(
                title = "Nothing here yet",
                description = title,
                icon = ThemeIcon.Info.vector()
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = feedBottomPadding),
                verticalArrangement = Arrangement.spacedBy(ThemeSpacing.getGutter().dp)
            ) {
                // The missing and sample notices can both appear, stacked above the list.
                if (result.missing) {
                    item { SourceNotice(kind, iconSize) }
                }
                if (result.sample) {
                    item { SampleFeedNotice(iconSize) }
                }
                val channels = data.filter { it.isChannel }
                if (channels.isNotEmpty()) {
                    // All channels share one row item. The row reports a title, and the first
                    // channel with that title goes to onItemClick, so two channels with the same
                    // title both open the first one.
                    item(key = "channels") { YtListTabChannels(channels) { title -> channels.firstOrNull { it.title == title }?.let(onItemClick) } }
                }
                val videos = data.filter { !it.isChannel }
                // Each key joins kind and id, so items of different kinds that share an id don't
                // collide.
                items(videos.size, key = { "${videos[it].kind}:${videos[it].id}" }) { index ->
                    YtListTabItem(videos, context)(this, index)
                }
            }
        }
    }
}

@Composable
fun YtRelated(videoId: String, onItemClick: (YtItem) -> Unit) {
    // The value is not reset here, so when videoId changes, the previous list stays visible until
    // the new call returns.
    val result = produceState<YtResult<List<YtItem>>?>(null, videoId) {
        value = YtFeed.related(videoId)
    }.value
    Column(verticalArrangement = Arrangement.spacedBy(ThemeSpacing.getGutter().dp)) {
        Text(
            "Related",
            color = appColors.textPrimary,
            style = MaterialTheme.typography.titleMedium
        )
        if (result == null) {
            UiHelpers.ShimmerList(lines = 2)
        } else {
            val data = result.data
            // Null data and an empty list both fall through to the text message.
            if (!data.isNullOrEmpty()) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.getGutter().dp)) {
                    items(data.size, key = { data[it].id }) { index ->
                        YtRelatedItem(data, onItemClick)(this, index)
                    }
                }
            } else {
                // When missing is false, the error text wins over the default message. A
                // successful but empty result shows the "No related videos found." text.
                val message = if (result.missing) {
                    "Related videos need the server route /actions/media/youtube/related, which is not deployed yet."
                } else {
                    result.error ?: "No related videos found."
                }
                Text(
                    message,
                    color = appColors.textSecondary,
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
    }
}
