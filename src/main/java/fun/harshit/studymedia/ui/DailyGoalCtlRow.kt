/*
 * Places DailyGoalSetting's daily-goal stepper inside CtlRow as its composable content.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable

object DailyGoalCtlRow {
    @Composable
    fun Content() = CtlRow { DailyGoalSetting.DailyGoalRow() }
}
