package `fun`.harshit.studymedia.ui

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.v2.runComposeUiTest
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtNotes
import `fun`.harshit.studymedia.data.YtRepo
import `fun`.harshit.studymedia.data.YtWatchRepo
import kotlinx.coroutines.runBlocking
import `fun`.harshit.studymedia.signIn
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        server.signIn()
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

    // Compose runs on the AWT thread here; Android's UI thread, where the player's WebView is made, has a Looper.
    private fun androidx.compose.ui.test.ComposeUiTest.showTab() =
        setContent { if (Looper.myLooper() == null) Looper.prepare(); YouTubeSegment(wide = false) }

    private fun androidx.compose.ui.test.ComposeUiTest.waitForText(text: String, substring: Boolean = false) =
        waitUntil(timeoutMillis = 20_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    @Test fun homeFeedShowsAShelfAndTheGoalTile() = runComposeUiTest {
        showTab()
        waitForText("Most watched")
        onNodeWithText("Today's goal").assertExists()
    }

    @Test fun pastedPlaylistBecomesACourseAndWatchingMovesItsProgress() = runComposeUiTest {
        showTab()
        onNodeWithText("Courses").performClick()
        onNode(hasSetTextAction()).performTextInput("https://www.youtube.com/playlist?list=PLdesign02")
        onNodeWithText("Add course").performClick()
        waitForText("1. Caching")
        onNodeWithText("2. Queues").assertExists()
        onNodeWithText("0 of 2 watched", substring = true).assertExists()
        onAllNodesWithContentDescription("More options")[0].performClick()
        onNodeWithText("Mark as watched").performClick()
        waitForText("1 of 2 watched", substring = true)
        // The progress posted to the server puts the video in History.
        waitUntil(timeoutMillis = 5_000) { runBlocking { YtFeed.library("history") }.data.orEmpty().any { it.title == "Caching" } }
    }

    @Test fun searchWithADurationFilterListsResultsAndShowMorePages() = runComposeUiTest {
        showTab()
        onNodeWithText("Search").performClick()
        onNode(hasSetTextAction()).performTextInput("e")
        onNode(hasSetTextAction()).performImeAction()
        waitForText("Show more")
        onNodeWithText("Show more").performClick()
        waitForText("Queues")
        onNodeWithText("Over 20 min").performClick()
        waitUntil(timeoutMillis = 20_000) { onAllNodesWithText("Queues").fetchSemanticsNodes().isEmpty() }
        waitForText("Dynamic programming")
        onNodeWithText("Show more").assertDoesNotExist()
    }

    @Test fun watchActionsLikeSaveForLaterAndSubscribeThroughTheServer() = runComposeUiTest {
        val video = runBlocking { YtRepo.add("PLalgo01") }.items[0]
        val details = runBlocking { YtWatchRepo.details(video.id) }
        setContent { YtWatchActions(video, details, inCourse = true) }
        onNodeWithText("Like").performClick()
        waitForText("Liked")
        onNodeWithText("Watch later").performClick()
        waitForText("In watch later")
        onNodeWithText("Subscribe").performClick()
        waitForText("Subscribed")
        val liked = runBlocking { YtFeed.library("liked") }.data.orEmpty()
        val later = runBlocking { YtFeed.library("watchlater") }.data.orEmpty()
        assertTrue(liked.any { it.id == video.id } && later.any { it.id == video.id })
        val channels = runBlocking { YtFeed.library("subscriptions") }.data.orEmpty()
        assertTrue(channels.any { it.isChannel && it.title == "Open Lectures" })
        assertTrue(runBlocking { YtRepo.mine("subscriptions") }.items.any { it.title == "Open Lectures" })
    }

    @Test fun commentsShowInTheOrderPickedAndPageOn() = runComposeUiTest {
        setContent { YtComments("vidAlgo0001", null) {} }
        waitForText("Binary search at 9:30", substring = true)
        onNodeWithText("Second time through", substring = true).assertDoesNotExist()
        onNodeWithText("Newest").performClick()
        waitForText("Second time through", substring = true)
        onNodeWithText("Binary search at 9:30", substring = true).assertDoesNotExist()
        onNodeWithText("Show more comments").performClick()
        waitForText("Binary search at 9:30", substring = true)
    }

    @Test fun shortsTabListsTheShortsFeed() = runComposeUiTest {
        showTab()
        onAllNodesWithText("Shorts")[0].performClick()
        waitForText("Binary search in 45 seconds")
    }

    @Test fun addFromMyYouTubeListsTheUsersPlaylists() = runComposeUiTest {
        var added: String? = null
        setContent { YtMineSheet({}) { added = it } }
        waitForText("Algorithms, the course")
        onAllNodesWithText("Add")[0].performClick()
        assertTrue(added == "PLalgo01")
    }

    @Test fun inTabPlayerNextMovesToTheNextVideo() = runComposeUiTest {
        runBlocking { YtRepo.add("PLalgo01") }
        showTab()
        onNodeWithText("Courses").performClick()
        onNodeWithText("Algorithms, the course").performClick()
        onNodeWithText("1. Sorting and searching").performClick()
        onNodeWithContentDescription("Next video").performClick()
        waitForText("#2 Graphs and paths")
        onAllNodesWithContentDescription("More options")[0].performClick()
        onNodeWithText("Open in web view").performClick()
        onNodeWithContentDescription("Close").assertExists()
    }
}
