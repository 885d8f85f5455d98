/*
 * Stores the goal-tile values so that a lazy list item can draw the tile when it is composed.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Item content that shows the study-goal tile. */
internal class YtGoalTileContent(
    private val today: Int,
    private val goal: Int,
    private val streak: Int,
    private val noCourses: Boolean,
) {
    /**
     * The item scope is unused, and the stored values pass unchanged to YtGoalTile.
     */
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) = YtGoalTile(today, goal, streak, noCourses)
}
