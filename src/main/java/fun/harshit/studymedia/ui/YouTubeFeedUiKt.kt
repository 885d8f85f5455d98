/*
 * Builds the study home screen: a daily-goal tile with a progress ring, and a home tab that
 * gathers library courses, per-course stats, watch-later saves and the remote feed before handing
 * them all to YtHomeView. YtHomeTab reads the tick values of YtLibrary, YtProgress and YtSaved and
 * uses them as remember keys, so the derived lists are rebuilt only when one of those ticks
 * changes. The feed loads inside produceState keyed by refreshKey, and the refresh callback
 * increments that key to restart the load. YtGoalTile passes fraction(todayMin, goalMin) to
 * YtRing, which draws it as an arc.
 */
@file:JvmName("YouTubeFeedUiKt")
@file:JvmMultifileClass

package `fun`.harshit.studymedia.ui

import androidx.compose.ui.unit.dp
import app.ui.appColors
import app.ui.appTypography
import app.ui.SpaceTiny
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.lerp
import design.Space
import `fun`.harshit.studymedia.plural
import `fun`.harshit.studymedia.data.fraction
import `fun`.harshit.studymedia.data.ytStats
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtDays
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtPrefs
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtResult
import `fun`.harshit.studymedia.data.YtSaved
import `fun`.harshit.studymedia.data.YtShelf
import `fun`.harshit.studymedia.data.YtVideo
import design.surfaceTier
import theme.ContinuousShape
import app.ui.IconSizes
import app.ui.ThemeManager
import app.ui.ThemeSpacing
import app.ui.ThemeTokens
import app.ui.UiHelpers
import controls.screenMargin

// --- Goal/stats tile ------------------------------------------------------
@Composable
fun YtGoalTile(todayMin: Int, goalMin: Int, streak: Int, noCourses: Boolean) {
    // A "continuous" corner style uses ContinuousShape with the theme radius. Any other style
    // falls back to the shape from ThemeTokens.getSurface().
    val shape = if (appColors.overrides.cornerStyle == "continuous") {
        ContinuousShape(ThemeSpacing.getRadius().dp, 14)
    } else {
        ThemeTokens.getSurface()
    }
    val isDark = appColors.isDark
    val level = surfaceTier(0)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = screenMargin(), vertical = ThemeSpacing.getRadius().dp)
            .clip(shape)
            .background(
                when (level) {
                    // The tier from surfaceTier(0) picks the fill. Tier 0 is the plain surface,
                    // and tier 1 uses the card colour in dark mode. Higher tiers blend the card
                    // 6.5% toward the text colour in dark mode and use surfaceVariant in light
                    // mode.
                    0 -> appColors.surface
                    1 -> if (isDark) ThemeManager.current().card else appColors.surface
                    else -> if (isDark) lerp(ThemeManager.current().card, appColors.textPrimary, 0.065f)
                    else appColors.surfaceVariant
                }
            )
            .padding(ThemeSpacing.getGutter().dp),
        horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.getGutter().dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The ring is complete once the goal is hit.
        YtRing(
            progress = fraction(todayMin, goalMin),
            size = IconSizes.DefaultSize.dp - ThemeSpacing.getGutter().dp,
            ringWidth = ThemeSpacing.getRadius().dp,
            complete = todayMin >= goalMin
        )
        // weight(1f) gives the text column all the width left over after the ring and the gutter
        // spacing.
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(ThemeSpacing.getElevation().dp)) {
            Text(
                text = if (todayMin >= goalMin) "Daily goal reached" else "Today's goal",
                style = appTypography.title, color = appColors.textPrimary
            )
            // With todayMin 12 and goalMin 30, the line starts "12 of 30 min studied", followed by
            // the pluralised streak.
            Text(
                text = "$todayMin of $goalMin min studied  ·  ${streak.plural("day", "days")} streak",
                style = appTypography.caption.merge(ThemeManager.current().typography.titleStyle),
                color = appColors.textSecondary
            )
            Text(
                text = if (noCourses) "Add a playlist in Library to start a course."
                else "Everything you watch from a course counts. Videos from the feed count once you save them as a course.",
                style = appTypography.caption,
                color = appColors.textSecondary
            )
        }
    }
}

// --- Home: goal tile, course rails, watch later and the feed --------------
@Composable
fun YtHomeTab(
    compact: Boolean,
    onOpenShorts: () -> Unit,
    onPlayTile: (YtTileData, List<YtTileData>) -> Unit,
    onItemClick: (YtItem) -> Unit,
) {
    val libTick = YtLibrary.tick
    val progressTick = YtProgress.tick
    // Sample courses only show while the library holds nothing else.
    val lib = remember(libTick) {
        // Non-sample courses are always kept, and samples are kept only if every course is a
        // sample. For example, two samples plus one user playlist leaves just the user playlist.
        YtLibrary.all().filter { course -> !course.sample || YtLibrary.all().all { it.sample } }
    }
    // This is keyed on both ticks because a course's stats depend on its watch progress as well as
    // the library contents.
    val stats = remember(libTick, progressTick) { lib.associate { it.id to ytStats(it) } }
    // Bumping the key reloads the feed.
    var refreshKey by remember { mutableIntStateOf(0) }
    val feed by produceState<YtResult<List<YtShelf>>?>(null, refreshKey) {
        // Resetting to null before each load means a refresh shows the null state rather than the
        // previous shelves until YtFeed.home() returns.
        value = null
        value = YtFeed.home()
    }
    // Compact layouts keep the shelves closer to the screen edge.
    val edge = if (compact) Space.md else Space.lg
    // Seconds are divided down to whole minutes, so 150 s counts as 2.
    val today = YtDays.todaySec() / 60
    val streak = remember(progressTick, libTick) { YtDays.streak() }
    // Started, unfinished courses, most recently watched first.
    val resuming = remember(stats) {
        // Only started courses with a resume video qualify. Courses with no lastAt sort as 0, so
        // they come last.
        lib.filter { course ->
            val courseStats = stats[course.id]
            courseStats != null && !courseStats.finished && courseStats.resume != null && courseStats.started
        }.sortedByDescending { stats[it.id]?.lastAt ?: 0L }
    }
    // Other unfinished courses, without the one shown first above.
    val upNext = remember(stats) {
        // Unlike resuming, this list does not require started, so unstarted courses appear here.
        // Only the first resuming course is excluded, which means with resuming [A, B] course B
        // can appear in both lists.
        lib.filter { course ->
            val courseStats = stats[course.id]
            courseStats != null && !courseStats.finished && courseStats.resume != null &&
                !resuming.take(1).contains(course)
        }.sortedByDescending { stats[it.id]?.lastAt ?: 0L }
    }
    // The key is YtSaved.tick as read in this composition, so the watch-later list reloads only
    // when that counter changes.
    val saves = remember(YtSaved.tick) { YtSaved.watchLater() }
    val goal = YtPrefs.dailyGoal
    val empty = lib.isEmpty()
    val resumeTiles = resuming.map { course ->
        val courseStats = stats[course.id]!!
        val resume = courseStats.resume!!
        val entry = YtProgress.get(course.id, courseStats.resume!!.id)
        // The tile's progress is the watched share of the resume video taken from stored progress,
        // and 0 when no entry exists yet.
        val watched = if (entry != null) fraction(entry.watched, courseStats.resume!!.effSec) else 0f
        YtTileData(course, resume, courseStats, watched)
    }
    val upNextTiles = upNext.map { course ->
        val courseStats = stats[course.id]!!
        // Up-next tiles always show zero progress for their resume video.
        YtTileData(course, courseStats.resume!!, courseStats, 0f)
    }

    // Watch-later is capped at 12 items, and the refresh callback bumps refreshKey to restart the
    // feed load.
    YtHomeView(
        today, goal, streak, empty, resumeTiles, upNextTiles, saves.take(12), feed, edge,
        onOpenShorts,
        onPlayTile,
        { refreshKey++ },
        onItemClick,
    )
}

/** The goal ring: a track circle with the studied share drawn as an arc from the top. */
@Composable
fun YtRing(progress: Float, size: Dp, ringWidth: Dp, complete: Boolean) {
    // Colours are read here because the Canvas draw block is not composable and cannot read
    // MaterialTheme.
    val track = MaterialTheme.colorScheme.surfaceVariant
    val arc = if (complete) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.primary
    Canvas(Modifier.size(size)) {
        val stroke = Stroke(ringWidth.toPx(), cap = StrokeCap.Round)
        // Insetting by half the stroke keeps the stroke inside the canvas. For a 40 px canvas with
        // a 6 px ring, the arc box is 34×34 starting at (3, 3).
        val inset = ringWidth.toPx() / 2
        val box = Size(this.size.width - 2 * inset, this.size.height - 2 * inset)
        drawArc(track, 0f, 360f, false, Offset(inset, inset), box, style = stroke)
        // A start of -90° is the top of the circle, and the sweep runs clockwise. Progress is
        // clamped first, so 0.25 sweeps 90° and anything above 1 draws a full circle.
        drawArc(arc, -90f, 360f * progress.coerceIn(0f, 1f), false, Offset(inset, inset), box, style = stroke)
    }
}
