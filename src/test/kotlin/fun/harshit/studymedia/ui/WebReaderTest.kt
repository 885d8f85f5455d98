/*
 * Shows DsWebSheet with a FrameLayout supplied as LocalView, takes the WebView the sheet adds
 * there, and drives it through Robolectric's WebView shadow. It checks that the first URL is
 * loaded and that Back is disabled with no history. After a second page is loaded and reported as
 * finished, Back becomes enabled, and pressing it returns the WebView to the first URL.
 */
package `fun`.harshit.studymedia.ui

import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class WebReaderTest {
    @Test
    fun opensThePageAndBackGoesBack() = runComposeUiTest {
        val host = FrameLayout(RuntimeEnvironment.getApplication())
        setContent {
            // Compose runs on the AWT thread here; Android's UI thread, where a WebView is made, has a Looper.
            if (Looper.myLooper() == null) Looper.prepare()
            // With host as LocalView, the sheet's WebView lands in a view the test can reach
            // through getChildAt(0).
            CompositionLocalProvider(LocalView provides host) {
                DsWebSheet("Notes", "https://pages.test/a", onDismiss = {})
            }
        }
        // waitForIdle lets the composition finish, so the WebView exists before host's first child
        // is read.
        waitForIdle()
        val web = host.getChildAt(0) as WebView
        assertEquals("https://pages.test/a", shadowOf(web).lastLoadedUrl)
        onNodeWithContentDescription("Back").assertIsNotEnabled()

        // The page follows a link: the engine loads it and reports the visit.
        shadowOf(web).pushEntryToHistory("https://pages.test/a")
        web.loadUrl("https://pages.test/b")
        shadowOf(web).pushEntryToHistory("https://pages.test/b")
        // The client read from the shadow is the one the sheet installed on the WebView, so this
        // call reaches the sheet's own page-finished handling before Back is checked.
        shadowOf(web).webViewClient.onPageFinished(web, "https://pages.test/b")
        onNodeWithContentDescription("Back").assertIsEnabled().performClick()
        // The history now holds two entries, so Back moves the WebView from b to a.
        assertEquals("https://pages.test/a", web.url)
    }
}
