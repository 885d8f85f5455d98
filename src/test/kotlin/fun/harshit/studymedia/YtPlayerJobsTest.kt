package `fun`.harshit.studymedia

import android.app.Activity
import android.app.PictureInPictureParams
import android.graphics.Rect
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtSaved
import `fun`.harshit.studymedia.data.YtVideo
import `fun`.harshit.studymedia.ui.YtBridge
import `fun`.harshit.studymedia.ui.playYtItem
import java.time.Duration
import javax.swing.SwingUtilities
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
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
        var pip: PictureInPictureParams? = null

        @Implementation
        override fun enterPictureInPictureMode(params: PictureInPictureParams): Boolean {
            pip = params
            return super.enterPictureInPictureMode(params)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val server = MediaServer().start().signIn()

    @After fun stop() = server.stop()

    private val algo = YtCourse("PLalgo01", "Algorithms, the course", "Open Lectures", "", 2760, listOf(
        YtVideo("vidAlgo0001", "Sorting and searching", 1260, "", 0),
        YtVideo("vidAlgo0002", "Graphs and paths", 1500, "", 1)))

    private fun open(): YtPlayerActivity {
        YtLibrary.save(algo)
        return Robolectric.buildActivity(YtPlayerActivity::class.java,
            YtPlayerActivity.intent(app, algo.id, "vidAlgo0001", -1)).setup().get()
    }

    private fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)

    private fun lastJs(a: YtPlayerActivity) = shadowOf(a.ctl.web).lastEvaluatedJavascript

    @Test fun playingACourseVideoRecordsItAndShowsItsTitle() = runComposeUiTest {
        val item = YtItem("video", "vidDsgn0001", "Caching", "Build Notes", durationSec = 900)
        // The YouTube tab's screen is the context that starts the player.
        val tab = Robolectric.buildActivity(Activity::class.java).setup().get()
        playYtItem(tab, item)
        assertEquals(listOf("vidDsgn0001"), YtSaved.history().map { it.id })
        val activity = Robolectric.buildActivity(YtPlayerActivity::class.java, shadowOf(tab).nextStartedActivity).setup().get()
        assertEquals("vidDsgn0001", activity.vid)
        setContent { (activity.layout.title as ComposeView).content!!() }
        onNodeWithText("#1 Caching").assertExists()
    }

    @Test fun theSleepTimerPausesThePlayerAfterTheMinutesGiven() = runComposeUiTest {
        val activity = open()
        setContent { (activity.layout.controls as ComposeView).content!!() }
        onNodeWithText("Sleep timer").performClick()
        onNodeWithText("15 min").performClick()
        onNodeWithText("Sleep in 15 min").assertExists()
        idle(Duration.ofMinutes(14))
        assertEquals(false, lastJs(activity) == "yPause()")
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
        controller.userLeaving()
        val pip = Shadow.extract<PipShadow>(activity).pip!!
        assertEquals(listOf("Pause", "Next"), pip.actions.map { it.title.toString() })
        pip.actions[1].actionIntent.send()
        idle()
        assertEquals("vidAlgo0002", activity.vid)
    }

    @Test fun aHalfOpenFoldPutsTheVideoAboveTheHinge() {
        val activity = open()
        assertEquals(YtLayout.PORTRAIT, activity.layout.mode)
        WindowInfoTracker.layout.value = WindowLayoutInfo(listOf(
            FoldingFeature(Rect(0, 1100, 1080, 1130), FoldingFeature.Orientation.HORIZONTAL, FoldingFeature.State.HALF_OPENED)))
        idle()
        assertEquals(YtLayout.TABLETOP to 1100, activity.layout.mode to activity.layout.foldTop)
        WindowInfoTracker.layout.value = WindowLayoutInfo(emptyList())
        idle()
        assertEquals(YtLayout.PORTRAIT, activity.layout.mode)
    }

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
        waitUntil(timeoutMillis = 5_000) { serverList("liked") == listOf("vidAlgo0002") }
        onNodeWithText("Save").performClick()
        onNodeWithText("Watch later").performClick()
        waitUntil(timeoutMillis = 5_000) { serverList("watchlater") == listOf("vidAlgo0002") }
    }
}
