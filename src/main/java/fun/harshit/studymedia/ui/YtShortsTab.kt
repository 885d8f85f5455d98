/*
 * Builds the Shorts tab and the video tile used on course rails. YtShortsTab loads the Shorts feed
 * with produceState keyed on a reload counter. It shows a shimmer while the result is null, an
 * update card or an error when there is no data, and otherwise a sample warning plus a lazy list
 * of rows. YtVideoTile draws a pressable thumbnail carrying a duration tag, an optional corner
 * badge and a progress strip, above two single-line texts. YtTileCard fills that tile from course
 * tile data.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtPage
import `fun`.harshit.studymedia.data.YtResult
import `fun`.harshit.studymedia.data.YtVideo
import app.ui.MessageKind
import app.ui.UiHelpers.ErrorContent
import app.ui.UiHelpers.ShimmerList
import app.ui.UiHelpers.statusMessage
import controls.screenMargin
import design.PressFeedback
import design.Space
import design.appColors
import design.appTypography
import design.pressable
import app.ui.AppIcons
import app.ui.ButtonStyle
import app.ui.StyledChip
import kit.CornerBadge
import kit.ProgressStrip
import kit.uiCard

/**
 * The Shorts tab: a button that opens the swiping screen, then the popular Shorts loaded from the server.
 *
 * [onOpenShort] gets null when the swiping screen is opened from the start.
 */
@Composable
fun YtShortsTab(onOpenShort: (YtItem?) -> Unit) {
    val sidePadding = screenMargin()
    // Bumped by the retry actions to load the feed again.
    var reloadKey by remember { mutableIntStateOf(0) }
    // The producer restarts whenever reloadKey changes. Setting value to null first makes a retry
    // show the shimmer again instead of leaving the previous error or list on screen while the new
    // request runs.
    val feed by produceState<YtResult<YtPage>?>(null, reloadKey) {
        value = null
        value = YtFeed.shorts(null)
    }
    // The value is copied into a local val because Kotlin cannot smart-cast a delegated property.
    // Without the copy, the null checks below would not let result.data be used as non-null.
    val result = feed
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(Space.md)) {
        StyledChip(
            "Start swiping",
            onClick = { onOpenShort(null) },
            modifier = Modifier.fillMaxWidth().padding(horizontal = sidePadding),
            style = ButtonStyle.Primary,
            icon = AppIcons.Play
        )
        // The cases are checked in order. A null result means the load is still running. A result
        // without data is then split on the missing flag: it shows the update card when the flag
        // is set and the generic error screen otherwise.
        when {
            result == null -> ShimmerList(lines = 3)
            result.data == null -> {
                if (result.missing) {
                    uiCard(
                        title = "Shorts need a server update",
                        body = "The feed comes from /actions/media/youtube/shorts, which is not deployed yet. You can still open the Shorts screen: it will say the same and keep trying.",
                        action = { StyledChip("Check again", onClick = { reloadKey++ }, Modifier, ButtonStyle.Primary) }
                    )
                } else {
                    // If the result carries no error text, a fixed message is shown instead, so
                    // the error screen never gets a null message.
                    ErrorContent(
                        result.error ?: "Could not load Shorts",
                        onRetry = { reloadKey++ },
                        title = "Shorts did not load"
                    )
                }
            }
            else -> {
                // Sample data still goes on to render the full list below. The warning is added on
                // top of the list and does not replace it.
                if (result.sample) {
                    statusMessage(
                        "Sample shorts (mock switch is on); they will not play.",
                        Modifier.padding(horizontal = sidePadding),
                        MessageKind.Warning
                    )
                }
                Column {
                    SectionTitle("Popular right now")
                    LazyColumn(
                        contentPadding = PaddingValues(horizontal = sidePadding),
                        verticalArrangement = Arrangement.spacedBy(Space.md)
                    ) {
                        // Item ids act as list keys, so they must be unique within the page.
                        // LazyColumn rejects duplicate keys at runtime.
                        items(result.data.items, key = { it.id }) { item ->
                            YtItemRow(item, onClick = { onOpenShort(item) })
                        }
                    }
                }
            }
        }
    }
}

/**
 * Lays out a fixed-width tile whose whole area responds to presses. The press slightly shrinks the
 * tile and tints it. Title and subtitle are each cut to one line with an ellipsis.
 */
@Composable
internal fun YtVideoTile(
    video: YtVideo,
    title: String,
    subtitle: String,
    width: Dp,
    progress: Float,
    badge: String?,
    onClick: () -> Unit
) {
    Column(
        Modifier.width(width).pressable(
            onClick = onClick,
            feedback = PressFeedback(appColors().press.tint),
            pressedScale = 0.985f
        )
    ) {
        Box {
            YtThumb(video.thumbUrl, video.id, Modifier.fillMaxWidth())
            YtDurationTag(video.durationSec, Modifier.align(Alignment.BottomEnd).padding(Space.sm))
            if (badge != null) {
                CornerBadge(badge, Modifier.align(Alignment.TopStart).padding(Space.sm))
            }
            // Watch progress along the bottom of the thumbnail.
            if (progress > 0f) {
                // The strip is drawn only when progress is above zero. A value of 0.4, for
                // example, shows a partial bar, while 0 or any negative value leaves the thumbnail
                // bare.
                ProgressStrip(
                    progress,
                    Modifier.align(Alignment.BottomCenter).padding(horizontal = Space.sm, vertical = Space.sm),
                    thickness = Space.sm
                )
            }
        }
        Column(Modifier.padding(top = Space.sm)) {
            Text(
                title,
                color = appColors().text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().cardTitle
            )
            Text(
                subtitle,
                color = appColors().textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().cardMeta
            )
        }
    }
}

/** A course tile on the home rails: the video to watch, its course, and how far it got. */
@Composable
fun YtTileCard(tile: YtTileData, width: Dp, onClick: () -> Unit) {
    // The subtitle joins the course title with the done and total counts. For a course titled
    // "Kotlin Basics" with done 3 and total 10, it reads "Kotlin Basics  ·  3/10". The "New" badge
    // appears only while stats.started is false. tile.frac becomes the progress value, so a frac
    // of 0 hides the strip.
    YtVideoTile(
        tile.video,
        tile.video.title,
        tile.course.title + "  ·  " + tile.stats.done + "/" + tile.stats.total,
        width,
        tile.frac,
        if (tile.stats.started) null else "New",
        onClick
    )
}
