/*
 * Emits one YtVideoRow for each video in course.items from start up to but not including end,
 * giving each row its saved progress, a click action that passes the video to onVideo, and a flag
 * that is true only for the row whose id matches selected.id. Progress and click actions are
 * stored in the composer and recomputed only when their inputs change.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtVideo

internal class YtSidePanelRowLambda(
    private val course: YtCourse,
    private val start: Int,
    private val end: Int,
    private val progTick: Int,
    private val onVideo: p3.c_2,
    private val selected: YtVideo,
) : (O.n_2, Int) -> c3.F_2 {
    override fun invoke(composer: O.n_2, changed: Int): c3.F_2 {
        if ((changed and 3) == 2) {
            val skipComposer = composer as O.r_2
            if (skipComposer.C()) {
                skipComposer.S()
                return c3.F_2.a
            }
        }
        // subList takes start inclusive and end exclusive: start 3 and end 6 gives items 3, 4 and
        // 5, equal bounds give no rows, and bounds outside the list throw
        // IndexOutOfBoundsException.
        for (video in course.items.subList(start, end)) {
            val key = video.id
            val r = composer as O.r_2
            r.W(-1655492177, key)

            val videoId = video.id
            r.Y(-1655490949)
            // progTick is part of the check so that bumping it makes every row re-read YtProgress
            // even when its video id has not changed.
            val tickChanged = r.d(progTick)
            val progressChanged = r.f(videoId) or tickChanged
            var progressValue = r.N()
            val empty = O.m_2.b
            if (progressChanged || progressValue === empty) {
                progressValue = YtProgress.get(course.id, video.id)
                r.i0(progressValue)
            }
            // The cast allows null, and progress is passed to YtVideoRow without a fallback.
            val progress = progressValue as YtProgress.Snapshot?
            r.q(false)

            r.Y(-1655487246)
            val clickChanged = r.f(onVideo) or r.f(video)
            var clickAction = r.N()
            if (clickChanged || clickAction === empty) {
                clickAction = object : p3.a_2 {
                    override fun invoke(): c3.F_2 {
                        onVideo.invoke(video)
                        return c3.F_2.a
                    }
                }
                r.i0(clickAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickAction as p3.a_2
            r.q(false)

            YtVideoRow(
                course,
                video,
                progress,
                false,
                0,
                false,
                onClick,
                d3.z_2.h,
                video.id == selected.id,
                null,
                false,
                false,
                null,
                r,
                12807168,
                0,
                7680
            )

            r.q(false)
        }
        return c3.F_2.a
    }
}
