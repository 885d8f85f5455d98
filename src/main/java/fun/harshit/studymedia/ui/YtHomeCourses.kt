package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.ThemeSpacing
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtVideo
import `fun`.harshit.studymedia.data.ytSpan

/**
 * Item content of the home list: a horizontal row of video tiles, one per entry of [cont];
 * tapping a tile plays its video through [playCourse].
 */
internal class YtHomeCourses(
    private val margin: Dp,
    private val cont: List<YtTileData>,
    private val cardW: Dp,
    private val playCourse: (YtCourse, YtVideo) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        // Content padding keeps the margin at both ends while tiles still scroll through it.
        LazyRow(
            contentPadding = PaddingValues(horizontal = margin),
            horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.getPadding().dp),
        ) {
            addCourseItems(cont, cardW, playCourse)
        }
    }

    companion object {
        /** Keys each tile by its course id, prefixed with "c". */
        private object CourseKey : (YtTileData) -> Any {
            /**
             * Lazy row keys must be unique, so each course may appear in at most one entry of the
             * row.
             */
            override fun invoke(d: YtTileData): Any = "c${d.course.id}"
        }

        /**
         * One tile per entry: the next video with its position, the course title and the
         * time left, filled to the entry's progress.
         */
        private fun LazyListScope.addCourseItems(
            list: List<YtTileData>,
            cardW: Dp,
            playCourse: (YtCourse, YtVideo) -> Unit,
        ) {
            items(
                list,
                key = CourseKey,
                contentType = YtHomeNullContentType,
            ) { d ->
                YtVideoTile(
                    d.video,
                    "#${d.video.position + 1} ${d.video.title}",
                    "${d.course.title}  ·  ${ytSpan(d.stats.leftSec)} left",
                    cardW,
                    d.frac,
                    null,
                    onClick = { playCourse(d.course, d.video) },
                )
            }
        }
    }
}
