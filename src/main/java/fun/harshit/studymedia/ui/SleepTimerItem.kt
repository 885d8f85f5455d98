/*
 * Shows the default sleep timer as a stepper row that reads MediaPrefs.sleepMin and saves each
 * change through putSleepMin.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.UiHelpers
import `fun`.harshit.studymedia.data.MediaPrefs

// Steps the default sleep timer by 5 minutes, kept between 5 and 180.
@Composable
internal fun SleepTimerItem() {
    // Each tap stores the current value minus or plus 5, so 175 goes to 180 and then plus turns
    // off, while 10 goes to 5 and then minus turns off.
    UiHelpers.drawStepper(
        "Sleep timer default",
        "${MediaPrefs.sleepMin} min",
        { MediaPrefs.putSleepMin(MediaPrefs.sleepMin - 5) },
        { MediaPrefs.putSleepMin(MediaPrefs.sleepMin + 5) },
        Modifier,
        canDecrease = MediaPrefs.sleepMin > 5,
        canIncrease = MediaPrefs.sleepMin < 180,
    )
}
