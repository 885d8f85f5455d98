package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtVideo

/** Click handler of a continue-watching tile: plays the tile's video within its course. */
internal class PlayCourseAction(
    private val playCourse: (YtCourse, YtVideo) -> Unit,
    private val d: YtTileData,
) : () -> Unit {
    /**
     * Course and video both come from d, so they always belong to the same tile.
     */
    override fun invoke() = playCourse(d.course, d.video)
}
