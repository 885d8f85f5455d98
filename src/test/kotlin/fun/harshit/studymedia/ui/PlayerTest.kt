package `fun`.harshit.studymedia.ui

import android.content.ComponentName
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.v2.runComposeUiTest
import `fun`.harshit.studymedia.MediaEnv
import `fun`.harshit.studymedia.MediaHub
import `fun`.harshit.studymedia.MediaPlaybackService
import `fun`.harshit.studymedia.data.MediaRepo
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import server.MediaServer

/** The player as MediaHome places it: the mini bar, and the full player it opens on a phone. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class PlayerTest {
    private val miniPlayer = SemanticsMatcher("mini player") { it.config.getOrNull(SemanticsActions.OnClick)?.label == "Open player" }

    private fun ComposeUiTest.until(what: String, ok: () -> Boolean) = waitUntil(what, 10_000) {
        mainClock.advanceTimeBy(100)
        ShadowLooper.idleMainLooper()
        ok()
    }

    private fun ComposeUiTest.tap(text: String) {
        until(text) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        val node = onAllNodesWithText(text).onFirst()
        // The full player scrolls; a sheet's short list does not.
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    @Test fun playingShowsTheMiniPlayerAndTheSheetsChangeThePlayer() = runComposeUiTest {
        val server = MediaServer().start()
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create()
        try {
            System.setProperty("studymedia.baseUrl", server.url)
            MediaEnv.identity.store.writeString("token", "test-token")
            // The system's part: the playback service, bound when MediaHub connects.
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlaybackService::class.java), service.get().onBind(Intent()))
            setContent {
                Box {
                    Column { MiniPlayerBar() }
                    MediaPlayerHost(false)
                }
            }
            MediaHub.play(runBlocking { MediaRepo.item("pd:101") })
            until("mini player") { onAllNodes(miniPlayer and hasText("The Art of War", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            onAllNodes(miniPlayer).onFirst().performClick()
            tap("Speed 1x")
            tap("1.5x")
            until("speed 1.5") { MediaHub.state.value.speed == 1.5f }
            tap("Sleep")
            tap("15 min")
            until("sleep timer") { MediaPlaybackService.sleepEndsAt.value > System.currentTimeMillis() }
        } finally {
            MediaHub.stop()
            ShadowLooper.idleMainLooper()
            service.destroy()
            server.stop()
            System.clearProperty("studymedia.baseUrl")
        }
    }
}
