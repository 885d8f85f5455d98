package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.v2.runComposeUiTest
import `fun`.harshit.studymedia.MediaEnv
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.MediaServer

/** The Listen list's body is ListenTabContent, written against minified names, inside the real ListenHost. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ListenTabTest {
    private lateinit var server: MediaServer

    @Before fun setUp() {
        server = MediaServer().start()
        System.setProperty("studymedia.baseUrl", server.url)
        MediaEnv.init(RuntimeEnvironment.getApplication())
        MediaEnv.identity.store.writeString("token", "test-token")
    }

    @After fun tearDown() {
        server.stop()
        System.clearProperty("studymedia.baseUrl")
    }

    private fun ComposeUiTest.waitFor(matcher: SemanticsMatcher) =
        waitUntil(timeoutMillis = 10_000) { onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    @Test fun listShowsShelvesThenTheSearchResults() = runComposeUiTest {
        setContent { ListenHost("", {}, null, {}, { _, _ -> }, {}, rememberLazyListState()) }
        waitFor(hasText("Popular"))
        waitFor(hasText("Meditations"))
        onNode(hasSetTextAction()).performTextInput("war")
        waitFor(hasText("1 audiobook"))
        waitFor(hasText("The Art of War"))
        onNodeWithText("Popular").assertDoesNotExist()
    }
}
