/*
 * Runs the YouTube tab's screens against one MediaServer shared by the whole class, signing in
 * again before each test. Some tests compose a single screen directly. Others go through showTab,
 * which sets YouTubeSegment as a ComponentActivity's content and composes it in the test, so taps
 * that start activities can be read from that activity's shadow. Tests share process-wide data
 * such as YtLibrary and YtPrefs and the server's own state. A few tests therefore set or reset
 * that state first, and undo it in finally.
 */
package `fun`.harshit.studymedia.ui

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performScrollTo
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
import `fun`.harshit.studymedia.YtShortsActivity
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtOpen
import `fun`.harshit.studymedia.data.YtPrefs
import `fun`.harshit.studymedia.data.asCourse
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtNotes
import `fun`.harshit.studymedia.data.YtRepo
import `fun`.harshit.studymedia.data.YtWatchRepo
import kotlinx.coroutines.runBlocking
import `fun`.harshit.studymedia.signIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.MediaServer

/** The YouTube tab's jobs through its screens, against the stand-in server. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class YouTubeTabTest {
    /**
     * One server serves every test, so courses, likes and subscriptions added by one test can
     * still be present in later ones.
     */
    companion object {
        private lateinit var server: MediaServer

        @BeforeClass @JvmStatic fun startServer() { server = MediaServer().start() }
        /**
         * The base-URL property is cleared after the class so that other test classes in the same
         * JVM do not see a value set during this one.
         */
        @AfterClass @JvmStatic fun stopServer() { server.stop(); System.clearProperty("studymedia.baseUrl") }
    }

    @Before fun setUp() {
        server.signIn()
    }

    /**
     * The panel's position lambda returns 75, so the note is stamped at 1:15 (75 = 1×60 + 15), and
     * the Markdown export links the video with t=75.
     */
    @Test fun noteAddedAtATimeShowsInThePanelAndTheMarkdownExport() = runComposeUiTest {
        val course = runBlocking { YtRepo.add("https://www.youtube.com/playlist?list=PLdesign02") }
        // items[1] is the second video of the course the server returns for PLdesign02.
        val video = course.items[1]
        setContent { YtNotesPanel(course, video, { 75 }) {} }
        onNode(hasSetTextAction()).performTextInput("Backpressure needs a bound")
        onNodeWithText("Add at 1:15").performClick()
        onNodeWithText("Backpressure needs a bound").assertIsDisplayed()
        onNodeWithText("1:15").assertIsDisplayed()
        val md = YtNotes.markdown(course)
        assertTrue(md, md.contains("[1:15](https://youtu.be/${video.id}?t=75) Backpressure needs a bound"))
    }

    // The tab as MainActivity shows it: the activity's content, with its context and lifecycle; the player's view hangs in [views].
    private val host = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    /**
     * showTab passes views as LocalView, so any Android view the tab adds, such as the player's
     * WebView, ends up here where the tests can read it.
     */
    private val views = FrameLayout(host.get())

    // Compose runs on the AWT thread here; Android's UI thread, where the player's WebView is made, has a Looper.
    private fun androidx.compose.ui.test.ComposeUiTest.showTab() {
        // The tab is set as the activity's content with LocalView pointing at views. The next line
        // composes that same content in the test, so the finders can reach it while it runs with
        // the activity's context.
        host.get().setContent { CompositionLocalProvider(LocalView provides views) { YouTubeSegment(wide = false) } }
        // Looper.prepare throws on a second call for the same thread, so it runs only when no
        // Looper exists yet.
        setContent { if (Looper.myLooper() == null) Looper.prepare(); host.get().content!!() }
    }

    /**
     * Waits up to 20 s for at least one node with the text, or containing it when substring is
     * true. Matching several nodes still counts as success.
     */
    private fun androidx.compose.ui.test.ComposeUiTest.waitForText(text: String, substring: Boolean = false) =
        waitUntil(timeoutMillis = 20_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /**
     * With the mock feed on, the Shorts list comes from that feed. The test taps one short and
     * checks that the started activity's feed begins with that short's id.
     */
    @Test fun sampleShortsTabOpensTheSwipingScreenOnTheTappedShort() = runComposeUiTest {
        YtPrefs.putMockFeed(true)
        try {
            showTab()
            // Index 0 takes the first node labelled "Shorts", so other nodes with the same text do
            // not make the finder fail.
            onAllNodesWithText("Shorts")[0].performClick()
            waitForText("Short 3: one idea in a minute")
            onNodeWithText("Short 3: one idea in a minute").performClick()
            // nextStartedActivity returns the intent the tap started. Building YtShortsActivity
            // from it and calling create() exposes the feed the activity built from that intent.
            val started = shadowOf(host.get()).nextStartedActivity
            assertEquals("MOCKvideo23", Robolectric.buildActivity(YtShortsActivity::class.java, started).create().get().feed.first().id)
        } finally {
            // Resetting in finally keeps the mock feed from leaking into the other tests, which
            // expect the server's feed.
            YtPrefs.putMockFeed(false)
        }
    }

    @Test fun homeFeedShowsAShelfAndTheGoalTile() = runComposeUiTest {
        showTab()
        waitForText("Most watched")
        onNodeWithText("Today's goal").assertExists()
    }

    /**
     * The count moves from "0 of 2 watched" to "1 of 2 watched" after one video is marked, and
     * that video, Caching, is expected to show up in the server's History.
     */
    @Test fun pastedPlaylistBecomesACourseAndWatchingMovesItsProgress() = runComposeUiTest {
        showTab()
        onNodeWithText("Courses").performClick()
        onNode(hasSetTextAction()).performTextInput("https://www.youtube.com/playlist?list=PLdesign02")
        onNodeWithText("Add course").performClick()
        waitForText("1. Caching")
        onNodeWithText("2. Queues").assertExists()
        onNodeWithText("0 of 2 watched", substring = true).assertExists()
        // The first "More options" menu belongs to the course's first video, Caching, which is the
        // title later looked for in History.
        onAllNodesWithContentDescription("More options")[0].performClick()
        onNodeWithText("Mark as watched").performClick()
        waitForText("1 of 2 watched", substring = true)
        // The progress posted to the server puts the video in History.
        waitUntil(timeoutMillis = 5_000) { runBlocking { YtFeed.library("history") }.data.orEmpty().any { it.title == "Caching" } }
    }

    /**
     * The search for "e" has more than one page, and "Show more" brings in Queues. The "Over 20
     * min" filter then drops Queues, keeps "Dynamic programming" and leaves no further page.
     */
    @Test fun searchWithADurationFilterListsResultsAndShowMorePages() = runComposeUiTest {
        showTab()
        onNodeWithText("Search").performClick()
        onNode(hasSetTextAction()).performTextInput("e")
        onNode(hasSetTextAction()).performImeAction()
        waitForText("Show more")
        onNodeWithText("Show more").performClick()
        waitForText("Queues")
        onNodeWithText("Over 20 min").performClick()
        // Waiting for Queues to vanish first ensures the checks that follow run against the
        // filtered list, not the old one.
        waitUntil(timeoutMillis = 20_000) { onAllNodesWithText("Queues").fetchSemanticsNodes().isEmpty() }
        waitForText("Dynamic programming")
        onNodeWithText("Show more").assertDoesNotExist()
    }

    @Test fun typingShowsSuggestionsAndPickingOneSearchesIt() = runComposeUiTest {
        showTab()
        onNodeWithText("Search").performClick()
        onNode(hasSetTextAction()).performTextInput("Dyn")
        waitForText("Dynamic programming")
        onNodeWithText("Dynamic programming").performClick()
        waitForText("Open Lectures")
        // A shorter search keeps the earlier one it is part of.
        addRecent("Dyn")
        // take(2) looks only at the two entries at the front, so older recent searches left by
        // other tests do not affect the result.
        assertEquals(listOf("Dyn", "Dynamic programming"), recents().take(2))
    }

    @Test fun aCourseLinkOpensTheCourseOnTheCoursesTab() = runComposeUiTest {
        showTab()
        waitForText("Today's goal")
        // The test waits for "Today's goal" first, so the tab is composed and watching openRequest
        // before the request is written.
        YtRepo.openRequest.value = YtOpen("PLalgo01", null)
        waitForText("1. Sorting and searching")
    }

    @Test fun theCourseMenuSharesTheCourseAndOpensItInYouTube() = runComposeUiTest {
        // The course is added before the tab is shown, so it is already listed when Courses opens.
        runBlocking { YtRepo.add("PLalgo01") }
        showTab()
        onNodeWithText("Courses").performClick()
        // The match is limited to the menu inside the "Algorithms, the course" card, since other
        // courses from earlier tests may have their own menus.
        val menu = hasContentDescription("Course menu") and hasAnyAncestor(hasText("Algorithms, the course"))
        onNode(menu).performClick()
        onNodeWithText("Share").performClick()
        val link = "https://www.youtube.com/playlist?list=PLalgo01"
        // The started intent carries the share intent in EXTRA_INTENT, as a chooser intent does,
        // and the share text must end with the playlist link.
        val share = shadowOf(host.get()).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(link))
        onNode(menu).performClick()
        onNodeWithText("Open in YouTube").performClick()
        // "Open in YouTube" starts an intent whose data is that same playlist link.
        assertEquals(Uri.parse(link), shadowOf(host.get()).nextStartedActivity.data)
    }

    @Test fun selectAllPicksEveryVideoAndDoneLeavesSelection() = runComposeUiTest {
        val course = runBlocking { YtRepo.add("PLalgo01") }
        // The course detail is composed on its own, with no-op callbacks, so the test sees only
        // its selection mode.
        setContent { YtCourseDetail(course.id, { _, _, _ -> }, { _, _, _ -> }) {} }
        onAllNodesWithContentDescription("More options")[0].performClick()
        onNodeWithText("Select videos").performClick()
        onNodeWithText("Select all").performClick()
        // After "Select all", the number of checked Pick toggles must equal course.total, one for
        // every video.
        onAllNodes(hasContentDescription("Pick ", substring = true) and isOn()).assertCountEquals(course.total)
        // The first "Done" is the filter's chip.
        onAllNodesWithText("Done")[1].performClick()
        onNodeWithText("Select all").assertDoesNotExist()
    }

    @Test fun savingAPlayingVideoAsACourseTakesItsChipAway() = runComposeUiTest {
        // asCourse wraps a single video as a course. The player is opened on that course's id with
        // the same video.
        val course = YtItem("video", "vidDsgn0001", "Caching", "Build Notes", durationSec = 900).asCourse()
        setContent { if (Looper.myLooper() == null) Looper.prepare(); YtPlayerScreen(course.id, "vidDsgn0001", -1) {} }
        onNodeWithText("Save as course").performScrollTo().performClick()
        // Success here means the "Save as course" chip disappears, waiting up to 20 s for the save
        // to finish.
        waitUntil(timeoutMillis = 20_000) { onAllNodesWithText("Save as course").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * Each tap is followed by a wait for its new label. The server's liked, watch-later and
     * subscriptions lists are then queried to check that the actions reached it.
     */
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
        // YtRepo.mine("subscriptions") must also list the channel, so both reads of the
        // subscriptions agree.
        assertTrue(runBlocking { YtRepo.mine("subscriptions") }.items.any { it.title == "Open Lectures" })
    }

    @Test fun commentsShowInTheOrderPickedAndPageOn() = runComposeUiTest {
        // The default order shows "Binary search" but not "Second time through". "Newest" swaps
        // which one is on the first page, and "Show more comments" loads the page holding "Binary
        // search" again.
        setContent { YtComments("vidAlgo0001", null) {} }
        waitForText("Binary search at 9:30", substring = true)
        onNodeWithText("Second time through", substring = true).assertDoesNotExist()
        onNodeWithText("Newest").performClick()
        waitForText("Second time through", substring = true)
        onNodeWithText("Binary search at 9:30", substring = true).assertDoesNotExist()
        onNodeWithText("Show more comments").performClick()
        waitForText("Binary search at 9:30", substring = true)
    }

    /**
     * With the mock feed off, the Shorts list comes from the server, whose shorts include "Binary
     * search in 45 seconds".
     */
    @Test fun shortsTabListsTheShortsFeed() = runComposeUiTest {
        showTab()
        onAllNodesWithText("Shorts")[0].performClick()
        waitForText("Binary search in 45 seconds")
    }

    @Test fun addFromMyYouTubeListsTheUsersPlaylists() = runComposeUiTest {
        // added records the playlist id that the sheet passes to its add callback.
        var added: String? = null
        // Not a course yet (the other tests may have added it), so it offers Add.
        YtLibrary.remove("PLalgo01")
        setContent { YtMineSheet({}) { added = it } }
        waitForText("Algorithms, the course")
        // Index 0 takes the first Add button, which the check below expects to belong to PLalgo01.
        onAllNodesWithText("Add")[0].performClick()
        assertTrue(added == "PLalgo01")
    }

    /**
     * "Next video" moves from the first lesson to "#2 Graphs and paths". The web-view option must
     * then open a sheet with a Close button.
     */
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

    /**
     * Opening a course video through openRequest puts the player's WebView into views. Stopping
     * the activity must make that WebView run yPause() as its last script.
     */
    @Test fun theInTabPlayerPausesWhenTheAppStops() = runComposeUiTest {
        runBlocking { YtRepo.add("PLalgo01") }
        showTab()
        YtRepo.openRequest.value = YtOpen("PLalgo01", "vidAlgo0001")
        // Waits until the player's WebView has been added to views before the lifecycle is driven.
        waitUntil(timeoutMillis = 20_000) { views.childCount > 0 }
        // pause() then stop() moves the activity through onPause and then onStop, in the order a
        // real app leaving the screen does.
        host.pause().stop()
        assertEquals("yPause()", shadowOf(views.getChildAt(0) as WebView).lastEvaluatedJavascript)
    }
}
