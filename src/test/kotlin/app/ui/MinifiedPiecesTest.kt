/*
 * Drives three app.ui composable lambdas by calling their invoke methods by hand. Each call passes
 * the current composer and a changed value of 0, and the test checks what the lambdas show or
 * which callbacks they run. Label adapts a plain Text to the lambda interface these classes take.
 * Its invoke must be handed the composer of the running composition.
 */
package app.ui

import O.r_2
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class MinifiedPiecesTest {
    /** Minified content: shows [text] through the adapters with the composer it is handed. */
    private class Label(val text: String) : p3.e_2 {
        /**
         * The composer argument is cast, so handing in anything else fails with a
         * ClassCastException.
         */
        override fun invoke(composer: Any?, changed: Any?): Any? {
            o.S_2.run(composer as O.n_2) { Text(text) }
            return c3.F_2.a
        }
    }

    @Test
    fun paneContentFollowsTheShownPane() = runComposeUiTest {
        setContent {
            var first by remember { mutableStateOf(true) }
            Column {
                Button(onClick = { first = !first }) { Text("Switch") }
                // Built with the List label first and the Detail label wrapped second. The test
                // expects the true state to show the first and the false state the second.
                val pane = ConditionalContentLambda(Label("List pane"), W.b_2(1, Label("Detail pane"), true))
                // AnimatedContent hands each target state and its own scope to the pane. During
                // the switch both panes can be on screen for a moment.
                AnimatedContent(targetState = first) { isFirst ->
                    pane.invoke(o.j_2(this), isFirst, r_2(currentComposer), 0)
                }
            }
        }
        onNodeWithText("List pane").assertIsDisplayed()
        onNodeWithText("Switch").performClick()
        // Lets the transition finish before the old pane is checked to be gone.
        waitForIdle()
        onNodeWithText("Detail pane").assertIsDisplayed()
        onNodeWithText("List pane").assertDoesNotExist()
    }

    @Test
    fun toggleActionFlipsItsState() = runComposeUiTest {
        setContent {
            // The Box wraps a Compose state, so flipping it through the action recomposes the
            // button's text.
            val state = remember { runtime.MutableValue.Box(mutableStateOf<Any?>(false)) }
            val toggle = remember { ToggleStateAction(state, 0) }
            Button(onClick = { toggle.invoke() }) { Text("On: ${state.value}") }
        }
        // The clicks go false, true, false, which shows the action toggles the value rather than
        // only setting it.
        onNodeWithText("On: false").performClick()
        onNodeWithText("On: true").performClick()
        onNodeWithText("On: false").assertIsDisplayed()
    }

    @Test
    fun textButtonLambdaCallsBackWhenClicked() = runComposeUiTest {
        var clicks = 0
        // The click callback counts each call, so the assertion below can tell one click from two.
        val onClick = object : p3.a_2 { override fun invoke(): Any? = c3.F_2.a.also { clicks++ } }
        // Invoked directly inside setContent with the current composer; the counting callback must
        // run once per click.
        setContent { ToggleAction("Retry", onClick, true, 0L, null, 0).invoke(r_2(currentComposer), 0) }
        onNodeWithText("Retry").performClick()
        onNodeWithText("Retry").performClick()
        assertEquals(2, clicks)
    }
}
