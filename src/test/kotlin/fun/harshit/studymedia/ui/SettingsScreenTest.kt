/*
 * Renders SettingsScreen after signInSuite and checks that two controls change both what the
 * screen shows and the stored preference. One tap on the daily-goal increase button yields "35
 * min" and YtPrefs.dailyGoal of 35. Tapping the Wi-Fi-only switch turns it from on to off and sets
 * MediaPrefs.wifiOnly to false.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.v2.runComposeUiTest
import `fun`.harshit.studymedia.data.MediaPrefs
import `fun`.harshit.studymedia.data.YtPrefs
import `fun`.harshit.studymedia.signInSuite
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @Test fun theDailyGoalAndTheWifiSwitchChangeAndShowTheirNewValues() = runComposeUiTest {
        signInSuite()
        setContent { SettingsScreen(onBack = {}) }

        // The expected 35 depends on the goal's value before the tap, which this test does not set
        // itself.
        onNodeWithContentDescription("Increase Daily goal").performScrollTo().performClick()
        onNodeWithText("35 min").assertExists()
        assertEquals(35, YtPrefs.dailyGoal)

        // assertIsOn before the click pins the starting state, so the assertIsOff that follows
        // proves the tap flipped the switch.
        onNodeWithText("Download on Wi-Fi only").performScrollTo().assertIsOn().performClick()
        onNodeWithText("Download on Wi-Fi only").assertIsOff()
        assertFalse(MediaPrefs.wifiOnly)
    }
}
