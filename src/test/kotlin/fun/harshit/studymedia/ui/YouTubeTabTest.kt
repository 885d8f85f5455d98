package `fun`.harshit.studymedia.ui

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.v2.runComposeUiTest
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.data.YtNotes
import `fun`.harshit.studymedia.data.YtRepo
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.MediaServer

/** The YouTube tab's jobs through its screens, against the stand-in server. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class YouTubeTabTest {
    companion object {
        private lateinit var server: MediaServer

        @BeforeClass @JvmStatic fun startServer() { server = MediaServer().start() }
        @AfterClass @JvmStatic fun stopServer() { server.stop(); System.clearProperty("studymedia.baseUrl") }
    }

    @Before fun setUp() {
        System.setProperty("studymedia.baseUrl", server.url)
        MediaEnv.init(RuntimeEnvironment.getApplication())
        MediaEnv.identity.store.writeString("token", "t")
    }

    @Test fun noteAddedAtATimeShowsInThePanelAndTheMarkdownExport() = runComposeUiTest {
        val course = runBlocking { YtRepo.add("https://www.youtube.com/playlist?list=PLdesign02") }
        val video = course.items[1]
        setContent { YtNotesPanel(course, video, { 75 }) {} }
        onNode(hasSetTextAction()).performTextInput("Backpressure needs a bound")
        onNodeWithText("Add at 1:15").performClick()
        onNodeWithText("Backpressure needs a bound").assertIsDisplayed()
        onNodeWithText("1:15").assertIsDisplayed()
        val md = YtNotes.markdown(course)
        assertTrue(md, md.contains("[1:15](https://youtu.be/${video.id}?t=75) Backpressure needs a bound"))
    }
}
