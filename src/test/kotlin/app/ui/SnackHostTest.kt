/*
 * Checks that a message sent through design.LocalOnItemSelectedListener, from a body composed
 * inside ExpandableContent, shows a snackbar with its action label. It also checks that tapping
 * the action runs the given callback. The body reads the listener during composition, so it has to
 * be composed under ExpandableContent.
 */
package app.ui

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SnackHostTest {
    @Test
    fun aMessageWithAnActionShowsInTheSnackbarAndTheActionCallsBack() = runComposeUiTest {
        var undone = false
        val body = object : p3.e_2 {
            // The listener is read while composing, but called only on click, with a message, an
            // action label and a callback.
            override fun invoke(composer: Any?, changed: Any?): Any? = o.S_2.run(composer as O.n_2) {
                val sink = design.LocalOnItemSelectedListener.current
                Button(onClick = { sink.onItemSelected("Removed", "Undo", object : p3.a_2 { override fun invoke() = run { undone = true } }) }) { Text("Remove") }
            }
        }
        setContent { ExpandableContent.ExpandableContent(a0.q_2.Companion, 0f, body, O.r_2(currentComposer), 0) }
        onNodeWithText("Remove").performClick()
        // The snackbar does not appear at once, so the test polls for up to 3 seconds for the
        // action label before checking the message.
        waitUntil(timeoutMillis = 3000) { onAllNodes(hasText("Undo")).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Removed").assertExists()
        onNodeWithText("Undo").performClick()
        // The callback may run after the click returns, so the test also waits for the flag.
        waitUntil(timeoutMillis = 3000) { undone }
        assertTrue(undone)
    }
}
