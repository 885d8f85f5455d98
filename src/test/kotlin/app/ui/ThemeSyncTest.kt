/*
 * Checks that the app picks up a theme pack a launcher publishes through a ContentProvider, stores
 * it in the theme_sync shared preferences and colours HostContent with it. LauncherThemeProvider
 * answers every query with one json row, and its insert, update and delete change nothing. The
 * test first resets the static state of ThemeManager and ThemeSyncManager, which both outlive a
 * single test in the same process.
 */
package app.ui

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.v2.runComposeUiTest
import `fun`.harshit.studymedia.HostContent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The launcher's theme provider: one row with the theme pack's JSON. */
class LauncherThemeProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Uri, projection, selection and sort order are all ignored: any query returns the same
     * single-row cursor.
     */
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(arrayOf("json")).apply { addRow(arrayOf(PACK)) }
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0

    companion object {
        /**
         * A dark pack with only an accent colour. The test expects it to be stored unchanged and
         * its accent to become the primary colour.
         */
        const val PACK = """{"version":1,"rev":"launcher-1","dark":true,"colors":{"accent":"#336699"}}"""
    }
}

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class ThemeSyncTest {
    @Test
    fun appThemeTakesTheLaunchersThemeAndKeepsIt() = runComposeUiTest {
        ThemeManager.themeState.value = null
        // One app per process: forget the store an earlier test's app opened.
        ThemeSyncManager.database = null
        ThemeSyncManager.themeSyncStarted = false
        // Registered under the authority the sync queries, so the app's read lands on this
        // provider.
        Robolectric.setupContentProvider(LauncherThemeProvider::class.java, "com.example.studylauncher.theme")
        val app = RuntimeEnvironment.getApplication()
        setContent {
            // Provides the application as LocalContext to HostContent.
            CompositionLocalProvider(LocalContext provides app) {
                HostContent {
                    val colors = listOf(MaterialTheme.colorScheme.primary, LocalContentColor.current)
                    // Writes the rev, then the primary and content colours as hex, so one text
                    // lookup checks all three.
                    Text(ThemeManager.current().rev + colors.joinToString("") { " " + Integer.toHexString(it.toArgb()) })
                }
            }
        }
        val prefs = app.getSharedPreferences("theme_sync", 0)
        // The sync has not finished when setContent returns, so the test waits up to 10 seconds
        // for the stored JSON.
        waitUntil(timeoutMillis = 10000) { prefs.getString("json", null) != null }
        assertEquals(LauncherThemeProvider.PACK, prefs.getString("json", null))
        // The launcher's accent is the theme's primary colour; text that names no colour takes the pack's text colour.
        onNodeWithText("launcher-1 ff336699 " + Integer.toHexString(ThemeManager.current().textHi.toArgb())).assertExists()
    }
}
