package `fun`.harshit.studymedia

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asSkiaBitmap
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SkikoComposeUiTest
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.v2.runSkikoComposeUiTest
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import org.jetbrains.skia.EncodedImageFormat
import org.jetbrains.skia.Image
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import server.MediaServer
import java.io.File
import java.time.Duration
import javax.swing.Timer

/** The test tag of the activities below the shown one. */
private const val BELOW = "below"

/**
 * README's start command (`./start`): the stand-in server on localhost, the suite's companion app signed in
 * (unless `-Dstart.signedIn=false`) and the launcher activity named by the manifest, under Robolectric, shown at
 * a phone's size (or `-Dstart.size=WxH` in dp), on a metered network (or `-Dstart.network=wifi`), with the YouTube
 * player page played by [YtPage]. Replays the steps in `-Dstart.steps`
 * (`tap:Text|type:text|ime|back|wait:N|studymedia://...`), follows the activities the app starts, renders to
 * `target/screens/NN-step.png` after each step and prints the toasts and other apps' intents it caused and the
 * texts on screen. Not named *Test, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [YtPage::class])
class StartApp {
    private val app = RuntimeEnvironment.getApplication()

    /** The activities on the screen's stack, the shown one last. */
    private val stack = mutableStateListOf<ActivityController<out Activity>>()

    /** Nodes of the shown activity, not of those below it. */
    private val shown = !hasAnyAncestor(hasTestTag(BELOW))

    /** Bumped after each step, so view-based screens place their panes where the views now are. */
    private val layoutPass = mutableIntStateOf(0)
    private var toastsShown = 0
    /** The toasts and other apps' intents of the step under way. */
    private val notes = mutableListOf<String>()

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun start() {
        val server = MediaServer().start()
        System.setProperty("studymedia.baseUrl", server.url)
        YtPage.lengthOf = server::lengthOf
        if (System.getProperty("start.network") == "wifi") onWifi()
        val (w, h) = System.getProperty("start.size", "412x892").split('x').map { it.toInt() }
        RuntimeEnvironment.setQualifiers("w${w}dp-h${h}dp")
        // The suite's companion app is installed and signed in, as on the user's phone.
        if (System.getProperty("start.signedIn") != "false") signInSuite("start-token", "start-phone")
        // The system's part for the player: the playback service, bound when MediaHub connects.
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlaybackService::class.java), service.onBind(Intent()))
        val steps = System.getProperty("start.steps").orEmpty().split('|').filter { it.isNotBlank() }.toMutableList()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // A link as the first step opens the app cold with it.
        if (steps.firstOrNull()?.startsWith("studymedia:") == true) launch.setAction(Intent.ACTION_VIEW).data = Uri.parse(steps.removeAt(0))
        open(launch)
        val out = File("target/screens").apply { deleteRecursively(); mkdirs() }
        // At 2 px per dp.
        runSkikoComposeUiTest(size = Size(w * 2f, h * 2f), density = Density(2f)) {
            // Compose runs on AWT's event thread here, kept busy so that AWT does not end it when idle and go on in a
            // new one: it stays one thread, with a Looper, as Android's UI thread, where views and toasts are made.
            Timer(500) {}.start()
            setContent {
                if (Looper.myLooper() == null) Looper.prepare()
                // Activities below the shown one keep their composition, as stopped activities do, unseen.
                Box(Modifier.fillMaxSize()) {
                    stack.forEachIndexed { i, c ->
                        key(c) { Box(if (i == stack.lastIndex) Modifier.fillMaxSize() else Modifier.alpha(0f).testTag(BELOW)) { Screen(c.get()) } }
                    }
                }
            }
            (listOf("start") + steps).forEachIndexed { i, step ->
                val (kind, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (kind) {
                    "start" -> {}
                    "tap" -> onAllNodes((hasText(arg) or hasContentDescription(arg)) and shown).let { all ->
                        // The top window (a dialog or sheet over the screen) takes the tap when it shows a match, as on the phone.
                        val top = onAllNodes(isRoot()).fetchSemanticsNodes().last().id
                        all[all.fetchSemanticsNodes().indexOfFirst { n -> generateSequence(n) { it.parent }.last().id == top }.coerceAtLeast(0)]
                    }.also { scrollIntoView(it) }.performClick()
                    "type" -> textField().performTextInput(arg)
                    "ime" -> textField().performImeAction()
                    "back" -> top().let { a ->
                        if (a is ComponentActivity) runOnUiThread { a.onBackPressedDispatcher.onBackPressed() } else ComposeView.onBackPressed(a)
                    }
                    // Minutes pass on the phone's clock, and on the composition's.
                    "wait" -> repeat(arg.toInt() * 6) {
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
                        mainClock.advanceTimeBy(10_000)
                        printToasts()
                    }
                    // A link handed to the running launcher, brought to the front.
                    "studymedia" -> {
                        while (stack.size > 1) close(stack.last())
                        stack[0].newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(step)))
                    }
                    else -> error("unknown step $step: use tap:Text, type:text, ime, back, wait:N or a studymedia:// link")
                }
                do settle() while (followStarts())
                val name = "%02d-%s.png".format(i, step.replace(Regex("[^A-Za-z0-9]+"), "-").trim('-').take(40))
                val png = Image.makeFromBitmap(captureToImage().asSkiaBitmap())
                    .encodeToData(EncodedImageFormat.PNG)!!.bytes
                File(out, name).writeBytes(png)
                println("== $name (${stack.lastOrNull()?.get()?.javaClass?.simpleName ?: "the app closed"})")
                notes.forEach { println("  $it") }
                notes.clear()
                texts().forEach { println("  $it") }
                if (stack.isEmpty()) return@runSkikoComposeUiTest
            }
        }
        server.stop()
    }

    private fun top(): Activity = stack.last().get()

    /** Starts [intent]'s activity on top of the shown one, which pauses and then stops. */
    private fun open(intent: Intent) {
        val below = stack.lastOrNull()?.pause()
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack += Robolectric.buildActivity(cls, intent).setup()
        below?.stop()
    }

    /** Finishes [c]'s activity; the one below it, if it was shown, comes back. */
    private fun close(c: ActivityController<out Activity>) {
        val shown = c == stack.last()
        c.pause()
        stack -= c
        if (shown) stack.lastOrNull()?.restart()?.resume()
        c.stop().destroy()
    }

    /**
     * Opens the app's own activities that the last step started, as the phone would, and prints the intents
     * for other apps; closes the activities that finished. Returns whether the stack changed.
     */
    private fun followStarts(): Boolean {
        var changed = false
        stack.filter { it.get().isFinishing }.forEach { close(it); changed = true }
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return changed
            val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
            if (info?.packageName == app.packageName) {
                open(Intent(intent).setClassName(app, info.name))
                changed = true
            } else notes += "-> another app: ${describe(intent)}"
        }
    }

    private fun describe(intent: Intent): String =
        "${intent.action} ${intent.type ?: ""} ${intent.data ?: ""}".trim() + (intent.extras ?: Bundle()).let { b ->
            b.keySet().joinToString("") { k -> "\n       $k = " + (b.get(k).let { if (it is Intent) describe(it) else it }) }
        }

    /** What the screen shows of [a]: its Compose content, or its views' Compose panes where the views were laid out. */
    @Composable
    private fun Screen(a: Activity) {
        if (a is ComponentActivity && a.content != null) return a.content!!()
        layoutPass.intValue
        val d = a.resources.displayMetrics.density
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            views(a.window.decorView).filterIsInstance<ComposeView>().filter { it.isShown && it.content != null }.forEach { v ->
                val at = IntArray(2).also(v::getLocationInWindow)
                key(v) { Box(Modifier.offset((at[0] / d).dp, (at[1] / d).dp).size((v.width / d).dp, (v.height / d).dp)) { v.content!!() } }
            }
        }
    }

    /**
     * A node below the fold is scrolled into view, as one scrolls by hand: by its list (which brings in an item not laid
     * out yet), then by each scrolling pane around it from the nearest out.
     */
    @OptIn(ExperimentalTestApi::class)
    private fun SkikoComposeUiTest.scrollIntoView(node: SemanticsNodeInteraction) {
        runCatching { node.performScrollTo() }
        generateSequence(node.fetchSemanticsNode().parent) { it.parent }.filter { SemanticsActions.ScrollBy in it.config }.toList().forEach { pane ->
            // Where the node is, not what its panes let show of it.
            val n = node.fetchSemanticsNode().let { Rect(it.positionInRoot, it.size.toSize()) }
            val p = onNode(SemanticsMatcher("pane") { it.id == pane.id })
            val v = p.fetchSemanticsNode().boundsInRoot
            fun by(a: Float, b: Float, lo: Float, hi: Float) = if (b > hi) minOf(b - hi, a - lo) else if (a < lo) a - lo else 0f
            val (x, y) = by(n.left, n.right, v.left, v.right) to by(n.top, n.bottom, v.top, v.bottom)
            if (x != 0f || y != 0f) p.performSemanticsAction(SemanticsActions.ScrollBy) { it(x, y) }
        }
    }

    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    @OptIn(ExperimentalTestApi::class)
    private fun SkikoComposeUiTest.textField() = onAllNodes(shown and
        if (onAllNodes(shown and isFocused() and hasSetTextAction()).fetchSemanticsNodes().isEmpty()) hasSetTextAction() else isFocused() and hasSetTextAction()
    ).onFirst()

    private fun printToasts() {
        val toasts = shadowOf(app).shownToasts
        toasts.drop(toastsShown).forEach { notes += "toast: " + ReflectionHelpers.getField<String>(Shadow.extract<ShadowToast>(it), "text") }
        toastsShown = toasts.size
    }

    /**
     * Lets loads off the main thread and sheets land: waits until the texts on screen stop changing for a second,
     * but for their numbers, which a playing clock or a countdown keeps changing. The phone's clock runs while they
     * change and stops with them, so that what a step shows for a moment (a seek's flash, a countdown) is taken.
     */
    @OptIn(ExperimentalTestApi::class)
    private fun SkikoComposeUiTest.settle() {
        fun words() = texts().map { it.filterNot(Char::isDigit) }
        var last = words()
        var same = 0
        val until = System.currentTimeMillis() + 10_000
        while (same < 5 && System.currentTimeMillis() < until) {
            // Real time for the server, the same on the composition's clock.
            Thread.sleep(200)
            mainClock.advanceTimeBy(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(if (same == 0) 200L else 0L))
            layoutPass.intValue++
            waitForIdle()
            printToasts()
            val now = words()
            if (now == last) same++ else { same = 0; last = now }
        }
    }

    /** The texts on screen: the composition's, then those of the shown activity's own text views. */
    @OptIn(ExperimentalTestApi::class)
    private fun SkikoComposeUiTest.texts(): List<String> =
        onAllNodes(shown, useUnmergedTree = true).fetchSemanticsNodes().mapNotNull { n ->
            val t = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
                ?: n.config.getOrNull(SemanticsProperties.EditableText)?.let { "[$it]" }
            t?.takeIf { it.isNotBlank() }
        } + stack.lastOrNull()?.get()?.window?.decorView?.let(::views).orEmpty()
            .filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }
}
