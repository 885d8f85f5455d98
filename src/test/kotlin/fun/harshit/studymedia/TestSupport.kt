package `fun`.harshit.studymedia

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import app.analytics.SuiteIdentity
import companion.CompanionSignIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import server.MediaServer

/** Points the app at this stand-in server and signs the suite in through its companion app ([signInSuite]). */
fun MediaServer.signIn(token: String = "test-token"): MediaServer = apply {
    System.setProperty("studymedia.baseUrl", url)
    signInSuite(token)
}

/**
 * Installs the suite's companion app signed in as [token] (its stand-in provider, where SuiteIdentity asks
 * first) and runs the app's own lookup, which stores the token and device id and names the companion as source.
 */
fun signInSuite(token: String = "test-token", deviceId: String = "test-device"): CompanionSignIn {
    MediaEnv.init(RuntimeEnvironment.getApplication())
    val companion = Robolectric.setupContentProvider(CompanionSignIn::class.java, SuiteIdentity.tokenProviderPackages.first() + ".token")
    companion.token = token
    companion.deviceId = deviceId
    // As on a new install, the app holds no token of its own until the lookup asks the companion.
    MediaEnv.identity.store.writeString("token", null)
    MediaEnv.resolveToken()
    return companion
}

/** Waits until a node matches (or, with [present] false, none does); Android's main looper runs on its own, so the waiting test thread turns it. */
@OptIn(ExperimentalTestApi::class)
fun ComposeUiTest.waitFor(matcher: SemanticsMatcher, present: Boolean = true) =
    waitUntil(timeoutMillis = 10_000) {
        ShadowLooper.idleMainLooper()
        onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == present
    }

/** The phone joins Wi-Fi (an unmetered network). */
fun onWifi() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
}
