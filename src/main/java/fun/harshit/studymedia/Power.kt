package `fun`.harshit.studymedia

import app.ui.AnimationSettings

/**
 * Duration multiplier: 2 while battery saver is active, 1 otherwise.
 */
object Power {
    fun mult(): Long =
        if (AnimationSettings.isPowerSaveActive) {
            2L
        } else {
            1L
        }
}
