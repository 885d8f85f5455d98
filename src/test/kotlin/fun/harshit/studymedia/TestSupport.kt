package `fun`.harshit.studymedia

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.MediaServer

/** Points the app at this stand-in server and leaves the suite's token, as the companion app's sign-in would. */
fun MediaServer.signIn(token: String = "test-token"): MediaServer = apply {
    System.setProperty("studymedia.baseUrl", url)
    MediaEnv.init(RuntimeEnvironment.getApplication())
    MediaEnv.identity.store.writeString("token", token)
}

/** Waits until a node matches (or, with [present] false, none does); Android's main looper runs on its own, so the waiting test thread turns it. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.waitFor(matcher: SemanticsMatcher, present: Boolean = true) =
    waitUntil(timeoutMillis = 10_000) {
        ShadowLooper.idleMainLooper()
        onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == present
    }
