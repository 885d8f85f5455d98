/*
 * End-to-end Robolectric tests that run MainActivity against a local MediaServer in a 1024dp by
 * 768dp window. The server starts once per class, and its URL reaches the app through the
 * studymedia.baseUrl system property. Each test binds a newly created MediaPlaybackService so
 * MediaHub can connect, and stops MediaHub afterwards because its state is shared across tests.
 * Screens are found by visible text and content descriptions. Waits go through until, which
 * advances the composition clock and drains the main looper on every poll.
 */
package `fun`.harshit.studymedia

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.v2.runComposeUiTest
import `fun`.harshit.studymedia.data.MediaDl
import `fun`.harshit.studymedia.data.MediaFiles
import `fun`.harshit.studymedia.data.MediaPrefs
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.MediaServer

/** The launcher activity's screens on the stand-in server, in a wide window (list and detail side by side). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1024dp-h768dp")
class MediaHomeTest {
    companion object {
        private lateinit var server: MediaServer

        @BeforeClass @JvmStatic fun startServer() {
            server = MediaServer().start()
            // Set before any activity starts, so the app reads this server's address.
            System.setProperty("studymedia.baseUrl", server.url)
        }

        @AfterClass @JvmStatic fun stopServer() {
            server.stop()
            System.clearProperty("studymedia.baseUrl")
        }
    }

    @After fun stopPlayer() {
        // MediaHub lives for the whole process. Playback is stopped after each test and the main
        // looper drained, so its callbacks finish before the next test begins.
        MediaHub.stop()
        ShadowLooper.idleMainLooper()
    }

    /**
     * Finds the mini player by the label of its click action rather than by its text.
     */
    private val miniPlayer = SemanticsMatcher("mini player") { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Open player" }

    private fun ComposeUiTest.start(intent: Intent = Intent(Intent.ACTION_MAIN)) {
        // Signs in, then wires bindService to the created service, and only then builds the
        // activity, so MediaHub's bind reaches this service.
        signInSuite()
        // The system's part for the player: the playback service, bound when MediaHub connects.
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlaybackService::class.java), service.onBind(Intent()))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Shows the activity's own content lambda in the test composition; setup must have set
        // content, or the !! throws.
        setContent { activity.content!!() }
    }

    private fun ComposeUiTest.until(what: String, ok: () -> Boolean) = waitUntil(what, 10_000) {
        // Time passes on the composition's clock too (the search waits for typing to pause).
        mainClock.advanceTimeBy(100)
        // Drains posted main-thread work on each poll, for up to 10 seconds in all.
        ShadowLooper.idleMainLooper()
        ok()
    }

    /**
     * Matches by substring, so text inside a longer label counts.
     */
    private fun ComposeUiTest.shows(text: String) =
        until(text) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits for the text to appear, then clicks the first exact match.
     */
    private fun ComposeUiTest.tap(text: String) {
        shows(text)
        onAllNodesWithText(text).onFirst().performClick()
    }

    @Test
    fun listenShowsAShelfAndABookShowsItsParts() = runComposeUiTest {
        start()
        shows("Popular")
        tap("The Art of War")
        shows("Laying Plans")
        shows("Attack by Stratagem")
    }

    @Test
    fun playingShowsTheMiniPlayerAndTheSheetsChangeThePlayer() = runComposeUiTest {
        start()
        tap("The Art of War")
        // Playing must bring up the mini player showing the book's title.
        tap("Play")
        until("mini player") {
            onAllNodes(miniPlayer and hasText("The Art of War", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        // Opening the full player from the mini player gives access to the speed and sleep sheets.
        onAllNodes(miniPlayer).onFirst().performClick()
        tap("Speed 1x")
        tap("2.5x")
        // The 2.5x choice must reach MediaHub's state, not only the label on screen.
        until("speed 2.5") { MediaHub.state.value.speed == 2.5f }
        tap("Sleep")
        tap("15 min")
        // Choosing 15 minutes must set a sleep end time in the future.
        until("sleep timer") { MediaPlaybackService.sleepEndsAt.value > System.currentTimeMillis() }
        tap("Done")
        // Done closes the player sheet, so the mini player is clicked again to reopen it.
        until("player closed") { !MediaHub.sheetOpen }
        onAllNodes(miniPlayer).onFirst().performClick()
        // Paused, the clock follows a change of part: the next one is 8 minutes long.
        onAllNodesWithContentDescription("Pause").onFirst().performClick()
        until("paused") { !MediaHub.state.value.playing }
        onAllNodesWithContentDescription("Next part").onFirst().performClick()
        shows("8:00")
        // The menu's Stop ends playback and closes the player.
        onAllNodesWithContentDescription("More options").onFirst().performClick()
        tap("Stop")
        until("stopped") { !MediaHub.state.value.active && !MediaHub.sheetOpen }
    }

    @Test
    fun aPartThatDoesNotLoadPlaysOnRetry() = runComposeUiTest {
        // The download below must run to the end, so the test starts on Wi-Fi.
        onWifi()
        start()
        tap("Meditations")
        tap("Download")
        // pd:102 is the id of Meditations, as the deep-link test below shows: it opens pd:102 and
        // expects the title Meditations.
        until("download") { MediaFiles.local("pd:102")?.complete == true }
        tap("Play")
        until("playing") { MediaHub.state.value.playing }
        // Its files leave the phone while it plays: the next part fails to load, and plays on Retry once they are back.
        MediaFiles.delete("pd:102")
        onAllNodes(miniPlayer).onFirst().performClick()
        onAllNodesWithContentDescription("Next part").onFirst().performClick()
        shows("Could not play this part")
        // Downloading the book again brings its files back, and Retry is tapped only once they are
        // complete.
        MediaDl.start(MediaHub.book!!)
        until("back on the phone") { MediaFiles.local("pd:102")?.complete == true }
        tap("Retry")
        // Retry shows a toast with this text.
        assertEquals("Trying again", ShadowToast.getTextOfLatestToast())
        // Playback must resume on the part that failed, index 1, with the error cleared.
        until("playing again") { MediaHub.state.value.let { it.playing && it.error == null && it.chapterIndex == 1 } }
        // Deletes the files again, so later tests start without them.
        MediaFiles.delete("pd:102")
    }

    @Test
    fun searchFindsABookAPlaylistAndATrack() = runComposeUiTest {
        start()
        shows("Popular")
        // The Search tab is matched as a selectable node, so other text reading Search is skipped.
        onAllNodes(hasText("Search") and isSelectable()).onFirst().performClick()
        until("search field") { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Types a single letter o. The search waits for typing to pause, and the clock advance in
        // until covers that wait.
        onAllNodes(hasSetTextAction()).onFirst().performTextInput("o")
        shows("The Art of War")
        shows("Algorithms, the course")
        // Morning Study sits further down the results, so the first scrollable list is scrolled to
        // it before the check.
        onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText("Morning Study"))
        shows("Morning Study")
    }

    @Test
    fun onPhoneListsAFinishedDownloadAndDeletesIt() = runComposeUiTest {
        // With Wi-Fi only switched on and no Wi-Fi yet, the download below has to wait.
        MediaPrefs.putWifiOnly(true)
        start()
        tap("Meditations")
        tap("Download")
        // The tab bar's On phone tab counts it in its badge; on a metered network it waits for Wi-Fi.
        until("badge") { onAllNodes(hasText("On phone") and isSelectable() and hasText("1")).fetchSemanticsNodes().isNotEmpty() }
        onAllNodes(hasText("On phone") and isSelectable()).onFirst().performClick()
        shows("Waiting for Wi-Fi")
        // On Wi-Fi it resumes, and its row follows it to the end.
        onWifi()
        // Resume restarts the waiting download now that Wi-Fi is on.
        onAllNodesWithContentDescription("Resume Meditations").onFirst().performClick()
        until("download") { MediaFiles.local("pd:102")?.complete == true }
        shows("All parts")
        // The row's waiting note must clear once the download ends.
        until("row done") { onAllNodesWithText("Waiting for Wi-Fi").fetchSemanticsNodes().isEmpty() }
        onAllNodesWithContentDescription("Delete Meditations from this phone").onFirst().performClick()
        // Confirms the deletion in its dialog.
        tap("Delete")
        until("deleted") { onAllNodesWithText("All parts").fetchSemanticsNodes().isEmpty() }
        // The files are gone from the phone, not only the row from the list.
        assertNull(MediaFiles.local("pd:102"))
    }

    @Test
    fun anAudiobookLinkOpensThatBookAtItsPart() = runComposeUiTest {
        // The link names book pd:102 and chapter=2.
        start(Intent(Intent.ACTION_VIEW, Uri.parse("studymedia://audiobook/pd:102?chapter=2")))
        shows("Book Two")
        // Playback starts by itself from the link, with no tap.
        until("playing part 2") { MediaHub.state.value.title == "Meditations" }
        // chapter=2 in the link becomes index 1, so chapters in links count from 1 and indexes
        // from 0.
        assertEquals(1, MediaHub.state.value.chapterIndex)
    }
}
