package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.UiHelpers
import `fun`.harshit.studymedia.data.YtPrefs

/**
 * Stepper for the daily goal in minutes. It moves in steps of 5 and stays
 * within 5..480.
 */
object DailyGoalSetting {

    @Composable
    fun DailyGoalRow() {
        // The buttons disable at the ends, so from 10 a decrement gives 5 and from 475 an
        // increment gives 480.
        UiHelpers.drawStepper("Daily goal",
            "${YtPrefs.dailyGoal} min",
            onDecrease = { YtPrefs.putDailyGoal(YtPrefs.dailyGoal - 5) },
            onIncrease = { YtPrefs.putDailyGoal(YtPrefs.dailyGoal + 5) },
            Modifier,
            canDecrease = YtPrefs.dailyGoal > 5,
            canIncrease = YtPrefs.dailyGoal < 480)
    }
}
