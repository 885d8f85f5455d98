/*
 * Robolectric Compose tests for shared app.ui pieces: the two-pane width breakpoint, EmptyState's
 * retry button, the shimmer placeholder under the clarity pack, and which theme packs ThemeManager
 * accepts or refuses. ThemeManager's state is global, so tests that apply a pack reset themeState
 * to null, either beforehand or in a finally block. This keeps one test's theme from leaking into
 * the next.
 */
package app.ui

import android.content.res.Configuration
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import androidx.compose.ui.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class KitTest {
    /**
     * Fakes the screen width through LocalConfiguration, so TwoPaneLayout decides from the given
     * dp width alone. The list pane must show in both cases, the detail pane only when both panes
     * fit.
     */
    private fun panes(widthDp: Int, bothShown: Boolean) = runComposeUiTest {
        val config = Configuration().apply { screenWidthDp = widthDp; screenHeightDp = 800 }
        setContent {
            CompositionLocalProvider(LocalConfiguration provides config) {
                TwoPaneLayout(left = { Text("list") }, right = { Text("detail") }, splitFraction = 0.44f)
            }
        }
        onNodeWithText("list").assertIsDisplayed()
        if (bothShown) onNodeWithText("detail").assertIsDisplayed() else onNodeWithText("detail").assertDoesNotExist()
    }

    @Test
    fun twoPanesFrom600dpOnePaneBelow() {
        // 600dp and 599dp bracket the breakpoint: two panes start at exactly 600dp.
        panes(600, bothShown = true)
        panes(599, bothShown = false)
    }

    @Test
    fun emptyStateRetryCallsBackAndNeedsAHandler() = runComposeUiTest {
        var retries = 0
        // The handler is held in Compose state, so setting it to null recomposes EmptyState
        // without its button.
        var handler: (() -> Unit)? by mutableStateOf({ retries++ })
        setContent { EmptyState("!", "Nothing loaded", Modifier, "The server did not answer.", "Try again", handler, null) }
        onNodeWithText("Try again").performClick()
        assertEquals(1, retries)
        // Removing the handler hides the retry button, while the title stays on screen.
        handler = null
        onNodeWithText("Nothing loaded").assertIsDisplayed()
        onNodeWithText("Try again").assertDoesNotExist()
    }

    @Test
    fun theClarityShimmerWithAnEmptyWidthListDrawsFullRows() = runComposeUiTest {
        // apply returns true for an accepted pack, and a pack with an empty colors map still
        // counts as valid.
        assertTrue(ThemeManager.apply("""{"version":1,"rev":"c1","pack":"clarity","dark":false,"colors":{}}"""))
        try {
            // With no widths given, the two shimmer rows must still lay out and show.
            setContent { UiHelpers.ShimmerList(Modifier.testTag("rows"), lines = 2, widths = emptyList()) }
            onNodeWithTag("rows").assertIsDisplayed()
        } finally {
            ThemeManager.themeState.value = null
        }
    }

    @Test
    fun themeManagerTakesAVersion1PackAndKeepsItsThemeOtherwise() {
        // Clears any theme an earlier test left behind, so the pack below is applied on top of
        // nothing.
        ThemeManager.themeState.value = null
        val pack = """{"version":1,"rev":"r2","dark":false,"colors":{"accent":"#1A2B3C"},"typeStyle":"Clarity","density":"compact","space":{"m":10}}"""
        assertTrue(ThemeManager.apply(pack))
        val theme = ThemeManager.current()
        assertEquals("r2", theme.rev)
        assertEquals(false, theme.dark)
        assertEquals(Color(0xFF1A2B3C), theme.accent)
        // Colours the pack leaves out fall back to the brand tokens, so ink comes from
        // DesignTokens.
        assertEquals(DesignTokens.Brand.ink, theme.ink)
        // Under compact density, the pack's m spacing of 10 comes out as 8.5.
        assertEquals(8.5f, theme.spacing.m)
        assertEquals(theme.typography.themeTypography().title, theme.typography.titleStyle)
        // A newer version, unparsable text and null are each refused with false. The theme applied
        // earlier stays the very same instance.
        assertFalse(ThemeManager.apply(pack.replace("\"version\":1", "\"version\":2")))
        assertFalse(ThemeManager.apply("not json"))
        assertFalse(ThemeManager.apply(null))
        assertSame(theme, ThemeManager.current())
    }
}
