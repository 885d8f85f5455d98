package `fun`.harshit.studymedia

import android.app.Activity
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtLive
import `fun`.harshit.studymedia.data.YtPrefs
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtSync
import `fun`.harshit.studymedia.data.YtVideo
import `fun`.harshit.studymedia.data.fmtClock
import `fun`.harshit.studymedia.ui.YtChrome
import `fun`.harshit.studymedia.ui.YtHud
import `fun`.harshit.studymedia.ui.YtPlayerCtl
import `fun`.harshit.studymedia.ui.newYtWebView
import `fun`.harshit.studymedia.ui.ytErrorText
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Returns the first iframe's rounded size and position, the page size in CSS px, and the device
 * pixel ratio.
 */
private const val DIAG_JS = "(function(){var f=document.querySelector('iframe');var w=document.documentElement;var r=f?f.getBoundingClientRect():null;return (r?Math.round(r.width)+'x'+Math.round(r.height)+' at '+Math.round(r.left)+','+Math.round(r.top):'no iframe')+' | page '+w.clientWidth+'x'+w.clientHeight+' css px, dpr '+window.devicePixelRatio;})()"

/**
 * The standalone watch page of a course video: the player WebView with its HUD, a title bar, the
 * controls and, on wide screens, the course's videos, laid out by [YtLayout] for the window's
 * posture; it plays on in picture-in-picture.
 */
class YtPlayerActivity : Activity() {
    val ctl = YtPlayerCtl()
    val hud = YtHud()
    internal lateinit var layout: YtLayout
    lateinit var hudView: View

    /** The playing video's id. */
    var vid by mutableStateOf("")
        private set
    private lateinit var course: YtCourse
    private var sleepText by mutableStateOf<String?>(null)
    private val scope = MainScope()
    private var sleepJob: Job? = null
    private var hudJob: Job? = null
    // The time of the last tick, or -1 before the first tick of a video.
    private var lastTick = -1f

    private val pipReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.getIntExtra(EXTRA_PIP, 0)) {
                PIP_PLAY -> ctl.play()
                PIP_PAUSE -> ctl.pause()
                PIP_NEXT -> next()?.let(::select)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val c = YtLibrary.get(intent.getStringExtra(EXTRA_COURSE))
        val v = c?.video(intent.getStringExtra(EXTRA_VIDEO)) ?: c?.items?.firstOrNull()
        if (c == null || v == null) { finish(); return }
        course = c
        vid = v.id
        // A negative start resumes where the video was left.
        val at = intent.getIntExtra(EXTRA_AT, -1).takeIf { it >= 0 } ?: YtProgress.resumeAt(c.id, v)
        val web = newYtWebView(this, ctl, vid, at, YtChrome(ctl), hardwareLayer = true, fullscreen = false)
        hudView = pane { Hud() }
        val video = FrameLayout(this).apply { addView(web); addView(hudView) }
        layout = YtLayout(this, pane { TitleBar() }, video, pane { Controls() }, pane { Side() })
        setContentView(layout)
        ctl.applyRate(YtPrefs.rate)
        ctl.onTick = ::onTick
        ctl.onState = { if (it == 0) onEnded() }
        YtLive.playlist = c.id
        YtLive.video = vid
        registerReceiver(pipReceiver, IntentFilter(ACTION_PIP), RECEIVER_NOT_EXPORTED)
        scope.launch { observeFolds() }
        scope.launch { observeHudVisibility() }
        scope.launch { observePipParams() }
        scope.launch { observePlaying() }
        updateMode()
    }

    private fun pane(content: @Composable () -> Unit) = ComposeView(this).apply {
        setContent { MaterialTheme(darkColorScheme()) { Surface { content() } } }
    }

    /** Picks the layout for the window: full in picture-in-picture or landscape, tabletop on a half-open fold. */
    fun updateMode() {
        val conf = resources.configuration
        val landscape = conf.orientation == Configuration.ORIENTATION_LANDSCAPE
        val mode = when {
            isInPictureInPictureMode -> YtLayout.FULL
            layout.foldTop >= 0 -> YtLayout.TABLETOP
            landscape && conf.screenWidthDp >= 600 -> YtLayout.WIDE
            landscape -> YtLayout.FULL
            else -> YtLayout.PORTRAIT
        }
        layout.mode = mode
        val bars = if (mode == YtLayout.FULL) View.GONE else View.VISIBLE
        layout.title.visibility = bars
        layout.controls.visibility = bars
        layout.side.visibility = if (mode == YtLayout.WIDE) View.VISIBLE else View.GONE
        layout.requestLayout()
    }

    fun setSleepLabel(label: String?) {
        sleepText = label
    }

    /** Play or pause while a video can play, and next while the course has one. */
    private fun pipParams(): PictureInPictureParams {
        val actions = ArrayList<RemoteAction>()
        if (ctl.error == 0) {
            actions += if (ctl.playing) pipAction(R.drawable.ic_pip_pause, "Pause", PIP_PAUSE)
            else pipAction(R.drawable.ic_pip_play, "Play", PIP_PLAY)
        }
        if (next() != null) actions += pipAction(R.drawable.ic_pip_next, "Next", PIP_NEXT)
        return PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).setActions(actions).build()
    }

    private fun pipAction(icon: Int, title: String, code: Int) = RemoteAction(
        Icon.createWithResource(this, icon), title, title,
        PendingIntent.getBroadcast(
            this, code, Intent(ACTION_PIP).setPackage(packageName).putExtra(EXTRA_PIP, code),
            PendingIntent.FLAG_IMMUTABLE
        )
    )

    fun updatePipParams() = setPictureInPictureParams(pipParams())

    private fun enterPip() {
        enterPictureInPictureMode(pipParams())
    }

    // Leaving the app while a video plays keeps it playing in picture-in-picture.
    override fun onUserLeaveHint() {
        if (ctl.playing) enterPip()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        updateMode()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMode()
    }

    private fun onTick(time: Float, duration: Float) {
        // Only a forward step under a minute counts as watched; a seek adds nothing.
        val step = time - lastTick
        val delta = if (lastTick >= 0f && step > 0f && step < 60f) step.roundToInt() else 0
        lastTick = time
        YtLive.seconds = time.toInt()
        YtProgress.record(course.id, vid, time.toInt(), duration.toInt(), delta)
    }

    private fun onEnded() {
        YtProgress.ended(course.id, vid, ctl.duration.toInt())
        push()
        if (YtPrefs.autoplayNext) next()?.let(::select)
    }

    private fun push() = YtSync.push(course, vid, ctl.time.toInt(), YtProgress.get(course.id, vid)?.done == true, true)

    private fun next(): YtVideo? = course.items.getOrNull(course.items.indexOfFirst { it.id == vid } + 1)

    private fun select(v: YtVideo) {
        if (v.id == vid) return
        YtProgress.flush()
        push()
        vid = v.id
        lastTick = -1f
        YtLive.video = v.id
        ctl.load(v.id, YtProgress.resumeAt(course.id, v))
    }

    private fun seek(d: Int) {
        ctl.seekBy(d.toFloat())
        // Taps on the same side add up until the HUD clears.
        if (hud.seekSide != d.sign) hud.seekTotal = 0
        hud.seekSide = d.sign
        hud.seekTotal += d
        hudJob?.cancel()
        hudJob = scope.launch { pulseHud { hud.seekSide = 0; hud.seekTotal = 0 } }
    }

    /** Starts a timer of [min] minutes in place of the running one; 0 only stops it. */
    private fun sleep(min: Int) {
        sleepJob?.cancel()
        setSleepLabel(null)
        if (min > 0) {
            setSleepLabel("Sleep in $min min")
            sleepJob = scope.launch { runSleepTimer(min) }
        }
    }

    override fun onPause() {
        super.onPause()
        if (::course.isInitialized) YtProgress.flush()
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        if (!::course.isInitialized) return
        unregisterReceiver(pipReceiver)
        YtProgress.flush()
        push()
        YtLive.playlist = null
        YtLive.video = null
        ctl.web?.destroy()
    }

    @Composable
    private fun TitleBar() {
        val video = course.video(vid) ?: return
        Row(Modifier.fillMaxSize().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = ::finish) { Text("Close") }
            Column(Modifier.weight(1f)) {
                Text("#${video.position + 1} ${video.title}", maxLines = 2, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall)
                Text(course.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    @Composable
    private fun Hud() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            when {
                ctl.error != 0 -> Text(ytErrorText(ctl.error), Modifier.padding(16.dp))
                hud.seekSide != 0 -> Text((if (hud.seekTotal > 0) "+" else "") + "${hud.seekTotal}s")
            }
        }
    }

    @Composable
    private fun Controls() {
        var menu by remember { mutableStateOf("") }
        Column(Modifier.fillMaxSize().padding(12.dp)) {
            Text("${fmtClock(ctl.time.toLong())} / ${fmtClock(ctl.duration.toLong())}")
            Row {
                TextButton({ seek(-10) }) { Text("-10s") }
                TextButton({ if (ctl.playing) ctl.pause() else ctl.play() }) { Text(if (ctl.playing) "Pause" else "Play") }
                TextButton({ seek(10) }) { Text("+10s") }
                next()?.let { n -> TextButton({ select(n) }) { Text("Next") } }
            }
            Row {
                Box {
                    TextButton({ menu = "speed" }) { Text(speedLabel(ctl.rate)) }
                    DropdownMenu(menu == "speed", { menu = "" }) {
                        SPEEDS.forEach { s -> DropdownMenuItem({ Text(speedLabel(s)) }, { ctl.applyRate(s); menu = "" }) }
                    }
                }
                Box {
                    TextButton({ menu = "sleep" }) { Text(sleepText ?: "Sleep timer") }
                    DropdownMenu(menu == "sleep", { menu = "" }) {
                        SLEEP_MINUTES.forEach { m -> DropdownMenuItem({ Text("$m min") }, { sleep(m); menu = "" }) }
                        if (sleepText != null) DropdownMenuItem({ Text("Off") }, { sleep(0); menu = "" })
                    }
                }
                TextButton(::enterPip) { Text("Picture in picture") }
            }
            if (YtPrefs.playerDiag) Diag()
        }
    }

    @Composable
    private fun Diag() {
        var size by remember { mutableStateOf("") }
        LaunchedEffect(vid, ctl.ready) { ctl.web?.evaluateJavascript(DIAG_JS) { size = it.trim('"') } }
        Text("$size\nstate ${ctl.state} ${ctl.jsError}", style = MaterialTheme.typography.labelSmall)
    }

    @Composable
    private fun Side() {
        LazyColumn(Modifier.fillMaxSize()) {
            items(course.items, key = { it.id }) { v ->
                Text("${v.position + 1}. ${v.title}", Modifier.fillMaxWidth().clickable { select(v) }.padding(12.dp),
                    fontWeight = if (v.id == vid) FontWeight.Bold else null)
            }
        }
    }

    companion object {
        private const val EXTRA_COURSE = "course"
        private const val EXTRA_VIDEO = "video"
        private const val EXTRA_AT = "at"
        private const val ACTION_PIP = "fun.harshit.studymedia.PIP"
        private const val EXTRA_PIP = "pip"
        private const val PIP_PLAY = 1
        private const val PIP_PAUSE = 2
        private const val PIP_NEXT = 3
        private val SLEEP_MINUTES = listOf(15, 30, 45, 60)

        /** Opens [videoId] of the course [courseId] at [startSec], or where it was left when negative. */
        fun intent(ctx: Context, courseId: String, videoId: String, startSec: Int): Intent =
            Intent(ctx, YtPlayerActivity::class.java)
                .putExtra(EXTRA_COURSE, courseId).putExtra(EXTRA_VIDEO, videoId).putExtra(EXTRA_AT, startSec)
    }
}
