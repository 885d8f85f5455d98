package `fun`.harshit.studymedia

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SkikoComposeUiTest
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.v2.runSkikoComposeUiTest
import androidx.compose.ui.unit.Density
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.MediaServer
import java.io.File

/**
 * README's start command (`./start`): the stand-in server on localhost and the launcher activity named
 * by the manifest, under Robolectric, shown at a phone's size. Replays the steps in `-Dstart.steps` (`tap:Text|type:text|back`), renders
 * to `target/screens/NN-step.png` after each and prints the texts on screen.
 * Not named *Test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @OptIn(ExperimentalTestApi::class)
    @Test
    fun start() {
        val server = MediaServer().start()
        System.setProperty("studymedia.baseUrl", server.url)
        // The phone's screen, as the app reads it from its configuration.
        RuntimeEnvironment.setQualifiers("w412dp-h892dp")
        val ctx = RuntimeEnvironment.getApplication()
        // The suite's sign-in leaves a token, as its companion app would hand it over.
        MediaEnv.identity.store.writeString("token", "start-token")
        // The system's part for the player: the playback service, bound when MediaHub connects.
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        shadowOf(ctx).setComponentNameAndServiceForBindService(ComponentName(ctx, MediaPlaybackService::class.java), service.onBind(Intent()))
        val launch = ctx.packageManager.getLaunchIntentForPackage(ctx.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launch.component!!.className) as Class<ComponentActivity>
        val activity = Robolectric.buildActivity(cls, launch).setup().get()
        val steps = System.getProperty("start.steps").orEmpty().split('|').filter { it.isNotBlank() }
        val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
        // 412 x 892 dp, a common phone, at 2 px per dp.
        runSkikoComposeUiTest(size = Size(824f, 1784f), density = Density(2f)) {
            // Compose runs on the AWT thread here; Android's UI thread, where views and toasts are made, has a Looper.
            setContent { if (Looper.myLooper() == null) Looper.prepare(); activity.content?.invoke() }
            (listOf("start") + steps).forEachIndexed { i, step ->
                val (kind, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (kind) {
                    "start" -> {}
                    "tap" -> onAllNodes(hasText(arg) or hasContentDescription(arg)).onFirst().apply {
                        // A node below the fold of a scrolling pane is scrolled into view first.
                        runCatching { performScrollTo() }
                    }.performClick()
                    "type" -> {
                        val focused = onAllNodes(isFocused() and hasSetTextAction()).fetchSemanticsNodes()
                        onAllNodes(if (focused.isEmpty()) hasSetTextAction() else isFocused() and hasSetTextAction())
                            .onFirst().performTextInput(arg)
                    }
                    "back" -> runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
                    else -> error("unknown step $step: use tap:Text, type:text or back")
                }
                settle()
                val name = "%02d-%s.png".format(i, step.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40))
                val png = Image.makeFromBitmap(captureToImage().asSkiaBitmap())
                    .encodeToData(EncodedImageFormat.PNG)!!.bytes
                File(out, name).writeBytes(png)
                println("== $name")
                texts().forEach { println("  $it") }
            }
        }
        server.stop()
    }

    /** Lets loads off the main thread and sheets land: waits until the texts on screen stop changing for a second. */
    @OptIn(ExperimentalTestApi::class)
    private fun SkikoComposeUiTest.settle() {
        var last = texts()
        var same = 0
        val until = System.currentTimeMillis() + 10_000
        while (same < 5 && System.currentTimeMillis() < until) {
            // Real time for the server and the player, the same on the composition's clock.
            Thread.sleep(200)
            mainClock.advanceTimeBy(200)
            shadowOf(Looper.getMainLooper()).idle()
            waitForIdle()
            val now = texts()
            if (now == last) same++ else { same = 0; last = now }
        }
    }

    @OptIn(ExperimentalTestApi::class)
    private fun SkikoComposeUiTest.texts(): List<String> =
        onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true).fetchSemanticsNodes().mapNotNull { n ->
            val t = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
                ?: n.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" }
            t?.takeIf { it.isNotBlank() }
        }
}
