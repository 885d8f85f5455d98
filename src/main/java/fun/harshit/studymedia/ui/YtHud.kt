/*
 * Holds the player overlay's state in Compose snapshot state, so readers recompose on each change.
 * It covers seek feedback, an indicator text, a level, a boost flag, an up-next video, a count and
 * a resume position, several of which active combines.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import `fun`.harshit.studymedia.data.YtVideo

class YtHud {
    /**
     * Zero means no seek side is shown.
     */
    var seekSide: Int by mutableIntStateOf(0)
    var seekTotal: Int by mutableIntStateOf(0)
    var indicator: String? by mutableStateOf(null)
    var level: Float by mutableFloatStateOf(0f)
    var boost: Boolean by mutableStateOf(false)
    var upNext: YtVideo? by mutableStateOf(null)
    var count: Int by mutableIntStateOf(0)
    // -1 when there is nothing to resume.
    var resumeAt: Int by mutableIntStateOf(-1)

    // True while any part of the HUD is showing.
    val active: Boolean
        get() = seekSide != 0 || indicator != null || boost
            || upNext != null || resumeAt >= 0
}
