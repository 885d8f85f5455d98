/*
 * Shows the daily goal as a stepper row that reads YtPrefs.dailyGoal and writes each change back
 * through putDailyGoal.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.UiHelpers
import `fun`.harshit.studymedia.data.YtPrefs

// Steps the daily goal by 5 minutes, kept between 5 and 480.
@Composable
internal fun DailyGoalItem() {
    // Each tap stores the current value minus or plus 5, so 475 goes to 480 and then the plus
    // button is off.
    UiHelpers.drawStepper(
        "Daily goal",
        "${YtPrefs.dailyGoal} min",
        { YtPrefs.putDailyGoal(YtPrefs.dailyGoal - 5) },
        { YtPrefs.putDailyGoal(YtPrefs.dailyGoal + 5) },
        Modifier,
        canDecrease = YtPrefs.dailyGoal > 5,
        canIncrease = YtPrefs.dailyGoal < 480,
    )
}
