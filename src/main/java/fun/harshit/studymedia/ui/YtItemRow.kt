/*
 * Renders one video, playlist or channel item as a compact list row, with a thumbnail composable
 * that layers badges and watch progress over the image. YtItemRow places YtItemThumb, a weighted
 * text column (title, channel, joined meta line) and an overflow menu side by side. YtItemThumb
 * finds the item's course id in LocalYtInCourse, looks up progress in YtProgress, and repeats that
 * lookup when YtProgress.tick changes. All spacing and icon sizes come from
 * ThemeManager.current().
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.ui.unit.dp
import app.ui.appColors
import app.ui.appTypography
import app.ui.SpaceTiny
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.fraction
import `fun`.harshit.studymedia.data.ytCount
import `fun`.harshit.studymedia.data.ytPublished
import uikit.AppShapes
import app.ui.ButtonIcons
import app.ui.IconSizes
import design.PressFeedback
import uikit.ScreenPadding
import app.ui.ThemeManager
import app.ui.ThemeSpacing
import app.ui.UiHelpers
import design.pressable
import kit.CornerBadge
import kit.ProgressStrip

/** Compact list row: thumbnail on the left, title + meta on the right, then the item menu. */
@Composable
fun YtItemRow(item: YtItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The menu is built before layout so the trailing overflow button can be left out entirely
    // when it has no entries.
    val menu = rememberYtItemMenu(item)
    // Modifier order matters: the horizontal screen padding sits outside pressable, so the press
    // tint and scale skip the margins, while the vertical padding sits inside and is part of the
    // pressed area.
    Row(
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = ScreenPadding.horizontal())
            .pressable(
                onClick = onClick,
                feedback = PressFeedback(design.appColors().press.tint),
                pressedScale = 0.985f,
            )
            .padding(vertical = ThemeManager.current().spacing.xs.dp),
        horizontalArrangement = Arrangement.spacedBy(ThemeManager.current().spacing.s.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Thumbnail width is spacing.xl plus twice the small icon size, so with xl = 24 and
        // iconSizeSmall = 20 it would be 64dp.
        YtItemThumb(item, Modifier.width(ThemeManager.current().spacing.xl.dp + ThemeManager.current().extras.iconSizeSmall.dp * 2))
        // Weight 1f gives the text whatever width the thumbnail and menu leave, so long text
        // ellipsizes instead of pushing the menu out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(SpaceTiny),
        ) {
            val s = appTypography
            Text(
                item.title,
                color = appColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = s.body,
            )
            // The channel line is skipped when the channel name is blank and for channel items
            // themselves.
            if (item.channel.isNotBlank() && !item.isChannel) {
                Text(
                    item.channel,
                    color = appColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = s.caption,
                )
            }
            val rawViews = item.views
            // A null view count adds no views part to the meta line.
            val views = rawViews?.let { ytCount(it.toLong()) + " views" }
            val published = ytPublished(item.publishedAt).takeIf { it.isNotBlank() }
            val rawCount = item.count
            // Channel counts are abbreviated with ytCount, while other items show the raw number,
            // so a playlist with count 12 reads "12 videos".
            val videos = rawCount?.let {
                if (item.isChannel) "${ytCount(it.toLong())} videos" else "$it videos"
            }
            // listOfNotNull drops absent parts, so separators only appear between present ones;
            // with no views, date or count the string is empty and the line below is skipped.
            val meta = listOfNotNull(views, published, videos).joinToString("  ·  ")
            if (meta.isNotEmpty()) {
                Text(
                    meta,
                    color = appColors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = s.caption,
                )
            }
        }
        if (menu.isNotEmpty()) {
            design.OverflowMenu(menu)
        }
    }
}

/**
 * Thumbnail (or channel avatar) with duration tag, "Playlist"/"Short" badges and
 * the watch progress of the item within its course.
 */
@Composable
fun YtItemThumb(
    item: YtItem,
    modifier: Modifier = Modifier,
) {
    // Recomputed whenever YtProgress ticks, so the overlay follows new progress.
    val inCourse = LocalYtInCourse.current[item.id]
    val progressTick = YtProgress.tick
    // Keying remember on the tick, id and course id reruns the lookup after progress changes; a
    // null course id yields null progress and no overlay.
    val watchProgress = remember(progressTick, item.id, inCourse) {
        inCourse?.let { YtProgress.get(it, item.id) }
    }

    Box(modifier) {
        // Centering the avatar in a 16:9 box gives channel rows the same height as video
        // thumbnails.
        if (item.isChannel) {
            Box(
                Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                contentAlignment = Alignment.Center,
            ) {
                // Falls back to the item thumbnail when the channel image is blank.
                YtAvatar(
                    item.channelThumb.ifBlank { item.thumb },
                    item.title,
                    ThemeManager.current().spacing.s.dp + ThemeManager.current().extras.iconSizeSmall.dp,
                )
            }
        } else {
            YtThumb(item.thumbUrl, item.id, Modifier.fillMaxWidth())
        }

        // Videos get a duration tag and non-video, non-channel items a Playlist badge; the
        // conditions exclude each other, so they never share the bottom-end corner.
        if (item.isVideo) {
            YtDurationTag(
                item.durationSec,
                Modifier.align(Alignment.BottomEnd).padding(ThemeManager.current().spacing.xs.dp),
            )
        }
        if (!item.isVideo && !item.isChannel) {
            CornerBadge(
                "Playlist",
                Modifier.align(Alignment.BottomEnd).padding(ThemeManager.current().spacing.xs.dp),
            )
        }
        // Short sits at top-start, clear of the finished check mark drawn at top-end.
        if (item.isShort) {
            CornerBadge(
                "Short",
                Modifier.align(Alignment.TopStart).padding(ThemeManager.current().spacing.xs.dp),
            )
        }

        // Finished items get a check mark; partly watched ones a progress bar.
        if (watchProgress != null && watchProgress.done) {
            Box(
                Modifier.align(Alignment.TopEnd)
                    .padding(ThemeManager.current().spacing.xs.dp)
                    .size(ThemeManager.current().extras.iconSizeMedium.dp)
                    .background(ThemeManager.current().accent, AppShapes.round),
                contentAlignment = Alignment.Center,
            ) {
                // The check is tinted with the theme's onAccentColor override when one is set,
                // otherwise white.
                UiHelpers.StatusIcon(
                    ButtonIcons.check,
                    null,
                    tint = appColors.overrides.onAccentColor?.let { Color(it) } ?: Color.White,
                    size = ThemeManager.current().extras.iconSizeMedium.dp - ThemeManager.current().spacing.xs.dp,
                )
            }
        } else if (watchProgress != null && watchProgress.watched > 0 && item.durationSec > 0) {
            ProgressStrip(
                fraction(watchProgress.watched, item.durationSec),
                Modifier.align(Alignment.BottomCenter)
                    .padding(horizontal = ThemeManager.current().spacing.xs.dp, vertical = ThemeManager.current().spacing.xs.dp),
                thickness = ThemeManager.current().spacing.xs.dp,
            )
        }
    }
}
