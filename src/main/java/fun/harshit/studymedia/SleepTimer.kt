/*
 * After min minutes it pauses playback, clears the sleep label and shows a toast. Cancelling it
 * earlier does none of these.
 */
package `fun`.harshit.studymedia

import android.widget.Toast
import kotlinx.coroutines.delay

internal suspend fun YtPlayerActivity.runSleepTimer(min: Int) = delay(min * 60_000L).let {
    ctl.pause()
    setSleepLabel(null)
    Toast.makeText(this, "Sleep timer: paused", Toast.LENGTH_SHORT).show()
}
