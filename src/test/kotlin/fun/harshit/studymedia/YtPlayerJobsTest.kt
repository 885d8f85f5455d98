/*
 * Runs Robolectric and Compose UI tests on YtPlayerActivity and YtShortsActivity, each started
 * from an intent the way the YouTube tab builds it, against a MediaServer that every test instance
 * starts and signs in. The tests push page events into the player's WebView through its "Yt"
 * bridge, then read the last evaluated script to see which y* command the activity sent back.
 * Main-looper time is moved forward with idle so that posted timers fire: the sleep timer, the
 * up-next countdown and the HUD's timeouts. PipShadow records the picture-in-picture params. After
 * each test the server stops and the algo course's progress is cleared, because YtProgress keeps
 * it in memory from one test to the next.
 */
package `fun`.harshit.studymedia

import android.app.Activity
import android.app.PictureInPictureParams
import android.content.Intent
import android.graphics.Rect
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtPrefs
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtRepo
import `fun`.harshit.studymedia.data.YtSaved
import `fun`.harshit.studymedia.data.YtVideo
import `fun`.harshit.studymedia.ui.YouTubeSegment
import `fun`.harshit.studymedia.ui.YtBridge
import `fun`.harshit.studymedia.ui.YtChrome
import `fun`.harshit.studymedia.ui.playYtItem
import java.time.Duration
import kotlin.math.roundToInt
import javax.swing.SwingUtilities
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import server.MediaServer

/** The standalone player and the Shorts pager, started as the YouTube tab starts them. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [YtPlayerJobsTest.PipShadow::class])
class YtPlayerJobsTest {
    /** Keeps the params the activity enters picture-in-picture with. */
    @Implements(Activity::class)
    class PipShadow : ShadowActivity() {
        /**
         * Null until the activity enters picture-in-picture. The PiP test reads it through
         * Shadow.extract, and its !! fails there if leaving the activity did not enter
         * picture-in-picture.
         */
        var pip: PictureInPictureParams? = null

        @Implementation
        override fun enterPictureInPictureMode(params: PictureInPictureParams): Boolean {
            // Kept before delegating, so the test can read the params whatever the base shadow
            // then does with them.
            pip = params
            return super.enterPictureInPictureMode(params)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit builds a new instance for each test method, so each test gets its own started server,
     * and the base URL and token point at it before the test body runs.
     */
    private val server = MediaServer().start().signIn()

    @After fun stop() {
        server.stop()
        // Progress stays in memory from test to test: the course starts unwatched in the next.
        algo.items.forEach { YtProgress.clear(algo.id, it.id, tombstone = false) }
    }

    /**
     * Two videos whose lengths, 1260 + 1500, make the 2760 passed with the course. vidAlgo0002 is
     * the "next" video that the PiP and autoplay tests expect.
     */
    private val algo = YtCourse("PLalgo01", "Algorithms, the course", "Open Lectures", "", 2760, listOf(
        YtVideo("vidAlgo0001", "Sorting and searching", 1260, "", 0),
        YtVideo("vidAlgo0002", "Graphs and paths", 1500, "", 1)))

    /**
     * Saves the course before building the activity, so the activity finds algo.id when it looks
     * it up. setup() then takes the player through create, start and resume on vidAlgo0001. The -1
     * is passed through unchanged.
     */
    private fun open(): YtPlayerActivity {
        YtLibrary.save(algo)
        return Robolectric.buildActivity(YtPlayerActivity::class.java,
            YtPlayerActivity.intent(app, algo.id, "vidAlgo0001", -1)).setup().get()
    }

    /**
     * Runs main-looper tasks that fall due within d of Robolectric's clock. With ZERO it runs only
     * what is already due, which flushes posted work without moving time forward.
     */
    private fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)

    /**
     * Only the most recent evaluateJavascript call can be seen, so each assertion reads it right
     * after the action it checks.
     */
    private fun lastJs(a: YtPlayerActivity) = shadowOf(a.ctl.web).lastEvaluatedJavascript

    /** The page reports [type] over its bridge, as its script does. */
    private fun report(a: YtPlayerActivity, type: String, v: String) {
        (shadowOf(a.ctl.web).getJavascriptInterface("Yt") as YtBridge).e(type, v)
        // Lets work that the bridge call posted run before the caller asserts anything.
        idle()
    }

    /**
     * Gives the content that the activity set on a layout slot, so the Compose test host can
     * compose that one pane by itself. The cast or the !! fails if the slot holds no ComposeView
     * with content.
     */
    private fun pane(v: View) = (v as ComposeView).content!!

    @Test fun playingACourseVideoRecordsItAndShowsItsTitle() = runComposeUiTest {
        val item = YtItem("video", "vidDsgn0001", "Caching", "Build Notes", durationSec = 900)
        // The YouTube tab's screen is the context that starts the player.
        val tab = Robolectric.buildActivity(Activity::class.java).setup().get()
        playYtItem(tab, item)
        // playYtItem writes the item into watch history before any player exists, so the history's
        // first entry is checked right away.
        assertEquals("vidDsgn0001", YtSaved.history().firstOrNull()?.id)
        // nextStartedActivity takes out the intent the tab started. Building the player from that
        // intent checks that the video id travels in its extras.
        val activity = Robolectric.buildActivity(YtPlayerActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        assertEquals("vidDsgn0001", activity.vid)
        // Only the title pane is composed, so the text assertion can match nothing from the other
        // panes.
        setContent { (activity.layout.title as ComposeView).content!!() }
        onNodeWithText("#1 Caching").assertExists()
    }

    @Test fun theSleepTimerPausesThePlayerAfterTheMinutesGiven() = runComposeUiTest {
        val activity = open()
        setContent { (activity.layout.controls as ComposeView).content!!() }
        onNodeWithText("Sleep timer").performClick()
        onNodeWithText("15 min").performClick()
        onNodeWithText("Sleep in 15 min").assertExists()
        // After 14 minutes of looper time the timer has not fired yet. assertEquals(false, …)
        // checks that the last command is anything except yPause().
        idle(Duration.ofMinutes(14))
        assertEquals(false, lastJs(activity) == "yPause()")
        // The fifteenth minute brings the timer due. It pauses the player, shows a toast, and the
        // button goes back to its plain label.
        idle(Duration.ofMinutes(1))
        assertEquals("yPause()", lastJs(activity))
        assertEquals("Sleep timer: paused", ShadowToast.getTextOfLatestToast())
        onNodeWithText("Sleep timer").assertExists()
    }

    @Test fun pictureInPictureOffersPauseAndNextWhilePlaying() {
        YtLibrary.save(algo)
        val controller = Robolectric.buildActivity(YtPlayerActivity::class.java,
            YtPlayerActivity.intent(app, algo.id, "vidAlgo0001", -1)).setup()
        val activity = controller.get()
        // The page reports playback over its bridge.
        (shadowOf(activity.ctl.web).getJavascriptInterface("Yt") as YtBridge).e("state", "1")
        idle()
        // userLeaving delivers the user-leave hint, which is the moment the activity enters
        // picture-in-picture.
        controller.userLeaving()
        val pip = Shadow.extract<PipShadow>(activity).pip!!
        assertEquals(listOf("Pause", "Next"), pip.actions.map { it.title.toString() })
        // Actions are asserted in the order Pause, Next, so index 1 is Next. Sending its
        // PendingIntent moves the player to the course's second video.
        pip.actions[1].actionIntent.send()
        idle()
        assertEquals("vidAlgo0002", activity.vid)
    }

    @Test fun aHalfOpenFoldPutsTheVideoAboveTheHinge() {
        val activity = open()
        assertEquals(YtLayout.PORTRAIT, activity.layout.mode)
        // A horizontal half-open hinge spanning y 1100 to 1130 switches the layout to TABLETOP.
        // foldTop takes the rect's top, 1100, so the video sits above the hinge.
        WindowInfoTracker.layout.value = WindowLayoutInfo(listOf(
            FoldingFeature(Rect(0, 1100, 1080, 1130), FoldingFeature.Orientation.HORIZONTAL, FoldingFeature.State.HALF_OPENED)))
        idle()
        assertEquals(YtLayout.TABLETOP to 1100, activity.layout.mode to activity.layout.foldTop)
        // An empty list of features means no fold, and the layout goes back to PORTRAIT.
        WindowInfoTracker.layout.value = WindowLayoutInfo(emptyList())
        idle()
        assertEquals(YtLayout.PORTRAIT, activity.layout.mode)
    }

    /**
     * Reads the server's library for a kind straight through MediaEnv.api, without the UI, and
     * returns the item ids in the server's order. runBlocking lets it be called inside waitUntil's
     * predicate.
     */
    private fun serverList(kind: String) = runBlocking {
        MediaEnv.api.get("/actions/media/youtube/library?kind=$kind").jsonObject["items"]!!.jsonArray
            .map { it.jsonObject["id"]!!.jsonPrimitive.content }
    }

    @Test fun shortsOpenOnTheTappedShortAndLikesAndSavesReachTheServer() = runComposeUiTest {
        val item = YtItem("video", "vidAlgo0002", "Graphs and paths", "Open Lectures", isShort = true)
        val activity = Robolectric.buildActivity(YtShortsActivity::class.java, YtShortsActivity.intent(app, item)).setup().get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // Compose's test host composes on the AWT thread, where the player's WebView needs a looper.
        SwingUtilities.invokeAndWait { if (Looper.myLooper() == null) Looper.prepare() }
        setContent { view.content!!() }
        onNodeWithText("Graphs and paths").assertExists()
        onNodeWithText("Like").performClick()
        // Likes reach the server asynchronously, so this polls until the liked list is exactly
        // this one id.
        waitUntil(timeoutMillis = 5_000) { serverList("liked") == listOf("vidAlgo0002") }
        onNodeWithText("Save").performClick()
        onNodeWithText("Watch later").performClick()
        waitUntil(timeoutMillis = 5_000) { serverList("watchlater") == listOf("vidAlgo0002") }
    }

    @Test fun theWatchPageShowsTheVideosDetailsLoopsAndOpensARelatedVideo() = runComposeUiTest {
        val activity = open()
        setContent { pane(activity.layout.controls)() }
        // The video's details load asynchronously. The view count appearing shows that they have
        // arrived.
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("120K views", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Loop: off").performClick()
        assertEquals("yLoop(true)", lastJs(activity))
        waitUntil(timeoutMillis = 10_000) { onAllNodes(hasText("Dynamic programming")).fetchSemanticsNodes().isNotEmpty() }
        // Below the fold: the related card is clicked through its semantics.
        onNodeWithText("Dynamic programming").performSemanticsAction(SemanticsActions.OnClick)
        // vidAlgo0003 is not part of algo. The related card's id comes from the server and travels
        // as the "video" extra of the next activity started.
        assertEquals("vidAlgo0003", shadowOf(activity).nextStartedActivity.getStringExtra("video"))
    }

    @Test fun theMenuMarksTheVideoWatchedAndOpensItsPageInTheWebView() = runComposeUiTest {
        val activity = open()
        SwingUtilities.invokeAndWait { if (Looper.myLooper() == null) Looper.prepare() }
        setContent { pane(activity.layout.title)() }
        onNodeWithText("More").performClick()
        // Marking the video watched writes done straight into YtProgress. Reopening the menu then
        // offers the opposite action.
        onNodeWithText("Mark as watched").performClick()
        assertEquals(true, YtProgress.get(algo.id, "vidAlgo0001")?.done)
        onNodeWithText("More").performClick()
        onNodeWithText("Mark as not watched").assertExists()
        onNodeWithText("Open in web view").performClick()
        // Opening the web view pauses the player first. The dialog then shows the current video's
        // title.
        assertEquals("yPause()", lastJs(activity))
        onNode(hasText("Sorting and searching") and androidx.compose.ui.test.hasAnyAncestor(androidx.compose.ui.test.isDialog())).assertExists()
    }

    @Test fun anEndedVideoCountsDownToTheNextUnlessCancelledOrAutoplayIsOff() = runComposeUiTest {
        YtLibrary.save(algo)
        // 200 seconds into the 1260-second video is shown as "Continuing at 3:20", since 200 s is
        // 3 min 20 s.
        YtProgress.record(algo.id, "vidAlgo0001", 200, 1260, 0)
        val activity = open()
        setContent { Column { Box(Modifier.height(240.dp)) { pane(activity.hudView)() }; pane(activity.layout.controls)() } }
        onNodeWithText("Continuing at 3:20").assertExists()
        onNodeWithText("Start over").performClick()
        assertEquals("ySeek(0.0)", lastJs(activity))
        // State "0" is the page reporting that the video ended, which starts a five-second
        // countdown to the next video.
        report(activity, "state", "0")
        onNodeWithText("Up next in 5").assertExists()
        onNodeWithText("Cancel").performClick()
        // Six seconds is past the countdown. After Cancel the player still holds vidAlgo0001.
        idle(Duration.ofSeconds(6))
        assertEquals("vidAlgo0001", activity.vid)
        // This click turns autoplay off, so the next "ended" report shows no countdown.
        // putAutoplayNext(true) then turns it back on for the last step.
        onNodeWithText("Play the next video by itself").performScrollTo().performClick()
        report(activity, "state", "0")
        onNodeWithText("Up next in 5").assertDoesNotExist()
        YtPrefs.putAutoplayNext(true)
        report(activity, "state", "0")
        idle(Duration.ofSeconds(5))
        // With autoplay on, five seconds after the end the player moves to vidAlgo0002 and loads
        // it from 0.
        assertEquals("vidAlgo0002" to "yLoad('vidAlgo0002',0)", activity.vid to lastJs(activity))
    }

    @Test fun gesturesOnTheVideoSeekBoostAndSetTheVolume() {
        val activity = open()
        idle()
        val host = activity.layout.video as YtVideoHost
        val (w, h) = host.width.toFloat() to host.height.toFloat()
        // MotionEvent.obtain takes the down time, event time, action, x, y and a meta state of 0.
        // Each event goes straight to the video host's dispatchTouchEvent.
        fun touch(action: Int, x: Float, y: Float, down: Long, at: Long = down) =
            host.dispatchTouchEvent(MotionEvent.obtain(down, at, action, x, y, 0))
        val t = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, w * 0.8f, h / 2, t)
        touch(MotionEvent.ACTION_UP, w * 0.8f, h / 2, t, t + 50)
        // A second tap 150 ms after the first, at 80% of the width, makes a double tap on the
        // right half. That seeks forward 10 s, with side 1 and total 10.
        touch(MotionEvent.ACTION_DOWN, w * 0.8f, h / 2, t + 150)
        touch(MotionEvent.ACTION_UP, w * 0.8f, h / 2, t + 150, t + 200)
        assertEquals(Triple("ySeekBy(10.0)", 1, 10), Triple(lastJs(activity), activity.hud.seekSide, activity.hud.seekTotal))
        // On the left half it seeks back; the HUD's total counts the seconds, its side gives the sign.
        touch(MotionEvent.ACTION_DOWN, w * 0.2f, h / 2, t + 300)
        touch(MotionEvent.ACTION_UP, w * 0.2f, h / 2, t + 300, t + 350)
        touch(MotionEvent.ACTION_DOWN, w * 0.2f, h / 2, t + 450)
        touch(MotionEvent.ACTION_UP, w * 0.2f, h / 2, t + 450, t + 500)
        assertEquals(Triple("ySeekBy(-10.0)", -1, 10), Triple(lastJs(activity), activity.hud.seekSide, activity.hud.seekTotal))
        // One idle second lets the double-tap window run out, so the next press counts as a fresh
        // long press and not as a third tap.
        idle(Duration.ofSeconds(1))
        val t2 = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, w * 0.2f, h / 2, t2)
        // Held for one second, the press turns on the boost and sets the rate to 2.0. Lifting the
        // finger sets it back to 1.0.
        idle(Duration.ofSeconds(1))
        assertEquals(true to "yRate(2.0)", activity.hud.boost to lastJs(activity))
        touch(MotionEvent.ACTION_UP, w * 0.2f, h / 2, t2, t2 + 1000)
        assertEquals(false to "yRate(1.0)", activity.hud.boost to lastJs(activity))
        val audio = app.getSystemService(AudioManager::class.java)!!
        // Volume starts at 0. Then a drag on the right side, from the bottom edge to mid-height,
        // covers half the height.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        val t3 = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, w * 0.8f, h, t3)
        touch(MotionEvent.ACTION_MOVE, w * 0.8f, h / 2, t3, t3 + 100)
        assertEquals("Volume", activity.hud.indicator)
        // Half the height gives half the maximum volume, rounded; a maximum of 15 would give 7.5,
        // which rounds to 8.
        assertEquals((audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2f).roundToInt(), audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test fun fullScreenCoversTheWindowUntilThePageOrBackLeavesIt() = runComposeUiTest {
        val activity = open()
        val chrome = shadowOf(activity.ctl.web).webChromeClient as YtChrome
        val page = View(app)
        var hidden = false
        // The callback sets hidden, so the test can see that leaving full screen also notifies the
        // page.
        chrome.onShowCustomView(page, WebChromeClient.CustomViewCallback { hidden = true })
        // A custom view from the page is put inside the video container, and the layout switches
        // to FULL.
        assertEquals(YtLayout.FULL to activity.layout.video, activity.layout.mode to page.parent)
        chrome.onHideCustomView()
        // Hiding the view takes it out of the container, returns to PORTRAIT and calls the page's
        // callback.
        assertEquals(Triple(YtLayout.PORTRAIT, null, true), Triple(activity.layout.mode, page.parent, hidden))
        setContent { pane(activity.layout.controls)() }
        onNodeWithText("Full screen").performClick()
        assertEquals(YtLayout.FULL, activity.layout.mode)
        // Back leaves the full screen that the Full screen button entered, the same way the page's
        // own exit does.
        @Suppress("DEPRECATION") activity.onBackPressed()
        assertEquals(YtLayout.PORTRAIT, activity.layout.mode)
    }

    @Test fun withTheClassicPlayerACourseVideoOpensTheStandalonePlayer() = runComposeUiTest {
        runBlocking { YtRepo.add("PLalgo01") }
        YtPrefs.putClassicPlayer(true)
        val tab = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        setContent { CompositionLocalProvider(LocalContext provides tab) { YouTubeSegment(wide = false) } }
        onNodeWithText("Courses").performClick()
        onNodeWithText("Algorithms, the course").performClick()
        onNodeWithText("2. Graphs and paths").performClick()
        // The preference is set back before the assertion, so a failing check still leaves the
        // classic player off.
        YtPrefs.putClassicPlayer(false)
        // With the classic player on, a course video starts YtPlayerActivity for a result,
        // carrying the tapped video's id.
        val started = shadowOf(tab).nextStartedActivityForResult.intent
        assertEquals(YtPlayerActivity::class.java.name to "vidAlgo0002", started.component!!.className to started.getStringExtra("video"))
    }

    @Test fun aShortCanBeMutedSharedAndShowsThePlayersErrorUntilTheNextShortAndLeavingPausesIt() = runComposeUiTest {
        val item = YtItem("video", "vidAlgo0002", "Graphs and paths", "Open Lectures", isShort = true)
        val controller = Robolectric.buildActivity(YtShortsActivity::class.java, YtShortsActivity.intent(app, item)).setup()
        val activity = controller.get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        SwingUtilities.invokeAndWait { if (Looper.myLooper() == null) Looper.prepare() }
        setContent { view.content!!() }
        onNodeWithText("Mute").performClick()
        // Mute sends yMute(true) to the page. The button then offers Unmute.
        assertEquals("yMute(true)", shadowOf(activity.ctl.web).lastEvaluatedJavascript)
        onNodeWithText("Unmute").assertExists()
        onNodeWithText("Share").performClick()
        // Share starts a chooser. The intent it wraps carries the short's youtube.com/shorts link
        // as its text.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://www.youtube.com/shorts/vidAlgo0002", shared.getStringExtra(Intent.EXTRA_TEXT))
        (shadowOf(activity.ctl.web).getJavascriptInterface("Yt") as YtBridge).e("err", "100")
        idle()
        onNodeWithText("This video was removed or is private.").assertExists()
        // The next short plays in the same player, without the last one's error.
        waitUntil(timeoutMillis = 5_000) { idle(); activity.feed.size > 1 }
        onRoot().performTouchInput { swipeUp() }
        onNodeWithText("Binary search in 45 seconds").assertExists()
        onNodeWithText("This video was removed or is private.").assertDoesNotExist()
        // Pausing the activity sends yPause() to the player.
        controller.pause()
        assertEquals("yPause()", shadowOf(activity.ctl.web).lastEvaluatedJavascript)
    }
}
