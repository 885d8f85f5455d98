/*
 * Exercises the Spotify section against a local MediaServer that is signed in before each test.
 * One test checks that the playback controls change the shown track. The other adds a searched
 * track to a playlist and then removes it. spotifyTab wraps runComposeUiTest so that each test
 * composes SpotifySection fresh and then runs its own steps. Each action is followed by waitFor,
 * because the screen updates only after the server replies.
 */
package `fun`.harshit.studymedia.ui

import android.os.Looper
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.v2.runComposeUiTest
import `fun`.harshit.studymedia.signIn
import `fun`.harshit.studymedia.waitFor
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.MediaServer

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class SpotifyTabTest {
    private lateinit var server: MediaServer

    @Before fun setUp() {
        server = MediaServer().start().signIn()
    }

    @After fun tearDown() {
        server.stop()
        System.clearProperty("studymedia.baseUrl")
    }

    /**
     * block runs with the ComposeUiTest as its receiver, after setContent, so the tests call
     * onNode and waitFor directly.
     */
    private fun spotifyTab(block: ComposeUiTest.() -> Unit) = runComposeUiTest {
        setContent {
            // Compose runs on the AWT thread here; Android's UI thread, where toasts are shown, has a Looper.
            if (Looper.myLooper() == null) Looper.prepare()
            SpotifySection()
        }
        block()
    }

    /**
     * The order is fixed by the server's data: Play starts "Morning Study", Next moves to "Quiet
     * Library", and Pause swaps the button to "Play Spotify" while the track title stays.
     */
    @Test fun playOnThisPhoneThenNextAndPauseChangeWhatIsPlaying() = spotifyTab {
        waitFor(hasText("Nothing is playing"))
        onNodeWithText("Play on this phone").performClick()
        waitFor(hasText("Morning Study"))
        onNodeWithContentDescription("Next track").performClick()
        waitFor(hasText("Quiet Library"))
        onNodeWithContentDescription("Pause Spotify").performClick()
        waitFor(hasContentDescription("Play Spotify"))
        onNodeWithText("Quiet Library").assertExists()
    }

    /**
     * The track is added from the search results. The playlist is then opened to remove it. The
     * final check that "Rain on Glass" remains shows that only the chosen track was taken out.
     */
    @Test fun aSearchedTrackIsAddedToAPlaylistAndRemoved() = spotifyTab {
        waitFor(hasText("Deep Focus"))
        onNode(hasSetTextAction()).performTextInput("Night Train")
        onNode(hasSetTextAction()).performImeAction()
        waitFor(hasContentDescription("Options for Night Train"))
        onNodeWithContentDescription("Options for Night Train").performClick()
        onNodeWithText("Add to playlist").performClick()
        onNodeWithText("Deep Focus").performClick()

        // Emptying the search field leaves the results view and shows the playlists again, where
        // Deep Focus can be opened.
        onNode(hasSetTextAction()).performTextReplacement("")
        waitFor(hasText("Deep Focus"))
        onNodeWithText("Deep Focus").performClick()
        waitFor(hasContentDescription("Options for Night Train"))
        onNodeWithContentDescription("Options for Night Train").performClick()
        onNodeWithText("Remove from this playlist").performClick()
        // present = false makes waitFor wait for the options button to disappear rather than
        // appear.
        waitFor(hasContentDescription("Options for Night Train"), present = false)
        onNodeWithContentDescription("Options for Rain on Glass").assertExists()
    }
}
