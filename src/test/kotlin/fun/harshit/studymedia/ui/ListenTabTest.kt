/*
 * Drives the Listen list inside ListenHost against a local MediaServer that is started and signed
 * in before each test. After sign-in the list shows its shelves. Typing a query then replaces the
 * shelves with the matching audiobooks. tearDown stops the server and clears the base-URL system
 * property, so a later test in the same process does not read a value left by this one.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.v2.runComposeUiTest
import `fun`.harshit.studymedia.signIn
import `fun`.harshit.studymedia.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MediaServer

/** The Listen list's body is ListenTabContent, written against minified names, inside the real ListenHost. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ListenTabTest {
    private lateinit var server: MediaServer

    @Before fun setUp() {
        server = MediaServer().start().signIn()
    }

    @After fun tearDown() {
        server.stop()
        System.clearProperty("studymedia.baseUrl")
    }

    @Test fun listShowsShelvesThenTheSearchResults() = runComposeUiTest {
        // ListenHost gets an empty first argument, no-op callbacks and a fresh list state, so the
        // only behaviour under test is the list's own loading and search.
        setContent { ListenHost("", {}, null, {}, { _, _ -> }, {}, rememberLazyListState()) }
        waitFor(hasText("Popular"))
        waitFor(hasText("Meditations"))
        onNode(hasSetTextAction()).performTextInput("war")
        waitFor(hasText("1 audiobook"))
        waitFor(hasText("The Art of War"))
        // The shelf heading must be gone once a query is typed, which shows that shelves and
        // search results are not shown together.
        onNodeWithText("Popular").assertDoesNotExist()
    }
}
