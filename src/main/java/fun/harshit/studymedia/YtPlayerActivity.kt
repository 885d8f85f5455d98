/*
 * Runs the standalone player for one course video and keeps everything around it in step. onCreate
 * resolves the course and video from the intent and builds the WebView, the HUD ComposeView and
 * the gesture host. It hands them, with three Compose panes, to YtLayout and starts four observers
 * on a main-thread scope for folds, HUD visibility, picture-in-picture actions and keeping the
 * screen on. Fold, configuration, picture-in-picture and full-screen changes all end in
 * updateMode, which maps window state to a layout mode. Switching videos goes through select,
 * which flushes and pushes the old video's progress before loading the new one, and onDestroy
 * cancels the scope and pushes once more.
 */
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
import android.media.AudioManager
import android.os.Bundle
import android.util.Rational
import android.view.View
import android.webkit.WebChromeClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.UiHelpers.AutoplaySwitchRow
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtDetails
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtLive
import `fun`.harshit.studymedia.data.YtPrefs
import `fun`.harshit.studymedia.data.YtProgress
import `fun`.harshit.studymedia.data.YtSync
import `fun`.harshit.studymedia.data.YtVideo
import `fun`.harshit.studymedia.data.fmtClock
import `fun`.harshit.studymedia.ui.DsWebSheet
import `fun`.harshit.studymedia.ui.YtChapterStrip
import `fun`.harshit.studymedia.ui.YtChrome
import `fun`.harshit.studymedia.ui.YtComments
import `fun`.harshit.studymedia.ui.YtDescription
import `fun`.harshit.studymedia.ui.YtErrorOverlay
import `fun`.harshit.studymedia.ui.YtHud
import `fun`.harshit.studymedia.ui.YtHudLayer
import `fun`.harshit.studymedia.ui.YtPlayerCtl
import `fun`.harshit.studymedia.ui.YtRelated
import `fun`.harshit.studymedia.ui.YtSidePanel
import `fun`.harshit.studymedia.ui.YtWatchActions
import `fun`.harshit.studymedia.ui.YtWatchHeader
import `fun`.harshit.studymedia.ui.newYtWebView
import `fun`.harshit.studymedia.ui.openExternal
import `fun`.harshit.studymedia.ui.playYtItem
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Evaluated in the WebView by Diag. It returns one string with the first iframe's rounded size and
 * position, or 'no iframe', then the page's client size and device pixel ratio. The result arrives
 * JSON-quoted, which is why Diag trims the quotes.
 */
private const val DIAG_JS = "(function(){var f=document.querySelector('iframe');var w=document.documentElement;var r=f?f.getBoundingClientRect():null;return (r?Math.round(r.width)+'x'+Math.round(r.height)+' at '+Math.round(r.left)+','+Math.round(r.top):'no iframe')+' | page '+w.clientWidth+'x'+w.clientHeight+' css px, dpr '+window.devicePixelRatio;})()"

/**
 * The standalone watch page of a course video: the player WebView with its HUD and gestures
 * ([YtVideoHost]), a title bar with its menu, the controls with the watch page under them and, on
 * wide screens, up next and notes beside them, laid out by [YtLayout] for the window's posture; it
 * plays on in picture-in-picture and goes full screen.
 */
class YtPlayerActivity : Activity() {
    /**
     * The player controller shared by the WebView, its chrome, the gesture callbacks and every
     * pane. Its playing, error, time and rate are read inside snapshotFlow and composables.
     */
    val ctl = YtPlayerCtl()
    /**
     * HUD state drawn by YtHudLayer. The activity writes seek totals, boost, the level indicator,
     * the resume note and the up-next countdown into it.
     */
    val hud = YtHud()
    /**
     * Assigned in onCreate before any observer is launched or updateMode is first called, since
     * both read it.
     */
    internal lateinit var layout: YtLayout
    /**
     * The ComposeView drawn over the video. HudVisibilityCollector switches it between VISIBLE and
     * GONE.
     */
    lateinit var hudView: View

    /** The playing video's id. */
    var vid by mutableStateOf("")
        /**
         * Only onCreate and select change it, and every pane that reads it recomposes for the new
         * video.
         */
        private set
    /**
     * Left unset when onCreate finishes early, which is why onPause and onDestroy check
     * isInitialized first.
     */
    private lateinit var course: YtCourse
    /**
     * Label of the running sleep timer shown on its button. Null means no timer runs, and the Off
     * item only appears while it is set.
     */
    private var sleepText by mutableStateOf<String?>(null)
    /**
     * Main-thread scope for the observers and all timers below; cancelling it in onDestroy stops
     * every one of them at once.
     */
    private val scope = MainScope()
    /**
     * Each of these jobs is cancelled before it is replaced, so at most one sleep timer, seek
     * pulse, level pulse, up-next countdown and resume note runs at a time.
     */
    private var sleepJob: Job? = null
    private var hudJob: Job? = null
    private var levelJob: Job? = null
    private var upNextJob: Job? = null
    private var resumeJob: Job? = null
    /** The up next or notes tab, under the video and beside it on wide screens. */
    private var panel by mutableStateOf("next")
    /**
     * The side column keeps its own tab, so switching the tab under the video leaves the one
     * beside it alone. showNotesPanel sets both.
     */
    private var sidePanel by mutableStateOf("next")
    /**
     * Mirrors updateMode's choice of WIDE. WatchPage hides its own up-next panel while the side
     * column shows one.
     */
    private var wide by mutableStateOf(false)
    /**
     * Local copies of loop and captions that start off; each toggle flips the copy and then sends
     * it to the player, and they are never read back from it.
     */
    private var loop by mutableStateOf(false)
    private var captions by mutableStateOf(false)
    /** The watch page shown in the web view sheet, if any. */
    private var webUrl by mutableStateOf<String?>(null)
    // The page's own full-screen view while it shows one, and full screen asked for by hand.
    private var fullView: View? = null
    /**
     * The page's callback, told once its full-screen view has been taken down.
     */
    private var fullDone: WebChromeClient.CustomViewCallback? = null
    /**
     * Set by pinch or the Full screen button. Unlike fullView it adds no view, and exitFullscreen
     * clears both.
     */
    private var manualFull = false
    // The speed before a boost, and the levels a swipe starts from.
    private var boostFrom = 1f
    /**
     * Fractions from 0 to 1 captured by startLevels. swipe adds its offset to these, not to the
     * current level, so the result depends only on how far the whole swipe went.
     */
    private var brightFrom = 0f
    private var volumeFrom = 0f
    // The time of the last tick, or -1 before the first tick of a video.
    private var lastTick = -1f

    /**
     * Receives the broadcasts of the picture-in-picture buttons, and the code in the pip extra
     * picks the action. A missing extra reads as 0 and, like any unknown code, does nothing; Next
     * does nothing at the course's last video.
     */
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
        // When the video lookup gives null, the course's first item is used instead.
        val v = c?.video(intent.getStringExtra(EXTRA_VIDEO)) ?: c?.items?.firstOrNull()
        // Returning here leaves course, layout and hudView unset and the receiver unregistered;
        // the guards in onPause and onDestroy rely on that.
        if (c == null || v == null) { finish(); return }
        course = c
        vid = v.id
        // A negative start resumes where the video was left.
        val at = intent.getIntExtra(EXTRA_AT, -1).takeIf { it >= 0 } ?: YtProgress.resumeAt(c.id, v)
        // The resume note appears only when no start time was passed. For example, EXTRA_AT 120
        // starts at 2:00 with no note, while EXTRA_AT -1 with 300 saved starts at 5:00 and notes
        // it.
        if (intent.getIntExtra(EXTRA_AT, -1) < 0) noteResume(at)
        // The page's own full-screen show and hide requests go to this activity's full-screen
        // handling.
        val chrome = YtChrome(ctl).apply { onShow = ::enterFullscreen; onHide = ::exitFullscreen }
        val web = newYtWebView(this, ctl, vid, at, chrome, hardwareLayer = true, fullscreen = false)
        // The HUD draws over the video, so it has no surface of its own.
        hudView = ComposeView(this).apply { setContent { MaterialTheme(darkColorScheme()) { Hud() } } }
        // Gestures map to seek, boost, full screen and levels. A seek tap's value is scaled by 10,
        // so a value of -1 becomes seek(-10), the same as the -10s button.
        val video = YtVideoHost(this).apply {
            addView(web); addView(hudView)
            onSeekTap = { seek(it * 10) }
            onBoost = ::boost
            onPinch = ::setFullscreen
            onSwipeBegin = ::startLevels
            onSwipe = ::swipe
        }
        // Four panes go to YtLayout: title, video, controls and side. updateMode later shows or
        // hides the title, controls and side by mode.
        layout = YtLayout(this, pane { TitleBar() }, video, pane { Controls() }, pane { Side() })
        setContentView(layout)
        ctl.applyRate(YtPrefs.rate)
        ctl.onTick = ::onTick
        // Player state 0 is taken as the end of the video, which records completion and may start
        // the up-next countdown.
        ctl.onState = { if (it == 0) onEnded() }
        // YtLive is told the open playlist and video, and onTick keeps its seconds current;
        // onDestroy clears both ids.
        YtLive.playlist = c.id
        YtLive.video = vid
        // Not exported, so only broadcasts from this app reach it; the picture-in-picture
        // PendingIntents also name this package.
        registerReceiver(pipReceiver, IntentFilter(ACTION_PIP), RECEIVER_NOT_EXPORTED)
        scope.launch { observeFolds() }
        scope.launch { observeHudVisibility() }
        scope.launch { observePipParams() }
        scope.launch { observePlaying() }
        // Picks a first layout without waiting for the first fold report.
        updateMode()
    }

    /**
     * Each pane is its own ComposeView on a dark Material surface, so YtLayout can size and hide
     * it as a plain view.
     */
    private fun pane(content: @Composable () -> Unit) = ComposeView(this).apply {
        setContent { MaterialTheme(darkColorScheme()) { Surface { content() } } }
    }

    /** Picks the layout for the window: full in picture-in-picture or landscape, tabletop on a half-open fold. */
    fun updateMode() {
        val conf = resources.configuration
        val landscape = conf.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The order of cases sets precedence: picture-in-picture and full screen come before a
        // fold, and a fold comes before orientation. For example, a landscape window 800dp wide
        // with no fold is WIDE, and one 500dp wide is FULL.
        val mode = when {
            isInPictureInPictureMode -> YtLayout.FULL
            fullView != null || manualFull -> YtLayout.FULL
            layout.foldTop >= 0 -> YtLayout.TABLETOP
            landscape && conf.screenWidthDp >= 600 -> YtLayout.WIDE
            landscape -> YtLayout.FULL
            else -> YtLayout.PORTRAIT
        }
        layout.mode = mode
        wide = mode == YtLayout.WIDE
        // FULL hides the title bar and the controls, and only WIDE shows the side column.
        val bars = if (mode == YtLayout.FULL) View.GONE else View.VISIBLE
        layout.title.visibility = bars
        layout.controls.visibility = bars
        layout.side.visibility = if (mode == YtLayout.WIDE) View.VISIBLE else View.GONE
        layout.requestLayout()
    }

    /**
     * Public so runSleepTimer, an extension outside the class, can clear the label when the timer
     * ends.
     */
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
        // The aspect ratio is fixed at 16:9 whatever the video's own size.
        return PictureInPictureParams.Builder().setAspectRatio(Rational(16, 9)).setActions(actions).build()
    }

    /**
     * The action code is also the PendingIntent request code. Intents differing only in extras
     * would otherwise match and share one PendingIntent, so this keeps the three buttons distinct.
     */
    private fun pipAction(icon: Int, title: String, code: Int) = RemoteAction(
        Icon.createWithResource(this, icon), title, title,
        PendingIntent.getBroadcast(
            this, code, Intent(ACTION_PIP).setPackage(packageName).putExtra(EXTRA_PIP, code),
            PendingIntent.FLAG_IMMUTABLE
        )
    )

    /**
     * Called by PipParamsCollector, so the picture-in-picture buttons follow changes to playing,
     * the video and the error.
     */
    fun updatePipParams() = setPictureInPictureParams(pipParams())

    private fun enterPip() {
        enterPictureInPictureMode(pipParams())
    }

    // Leaving the app while a video plays keeps it playing in picture-in-picture.
    override fun onUserLeaveHint() {
        // A paused video lets the app go to the background as usual.
        if (ctl.playing) enterPip()
    }

    /**
     * Entering or leaving picture-in-picture and a configuration change such as a rotation or
     * resize both re-run updateMode.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        updateMode()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateMode()
    }

    /**
     * On each player tick it updates YtLive's seconds and records the position, duration and newly
     * watched seconds in YtProgress.
     */
    private fun onTick(time: Float, duration: Float) {
        // Only a forward step under a minute counts as watched; a seek adds nothing.
        val step = time - lastTick
        // For example, ticks at 10.0 then 10.6 add 1 second, while 10.0 then 95.0 is a seek and
        // adds 0. The first tick after a load adds 0 because lastTick is -1.
        val delta = if (lastTick >= 0f && step > 0f && step < 60f) step.roundToInt() else 0
        lastTick = time
        YtLive.seconds = time.toInt()
        YtProgress.record(course.id, vid, time.toInt(), duration.toInt(), delta)
    }

    /**
     * Records the end with the full duration and pushes progress. The up-next countdown starts
     * only when autoplay is on and a next video exists.
     */
    private fun onEnded() {
        YtProgress.ended(course.id, vid, ctl.duration.toInt())
        push()
        if (YtPrefs.autoplayNext) next()?.let(::countDown)
    }

    /** Shows [n] as up next over the video and plays it when the count runs out. */
    private fun countDown(n: YtVideo) {
        // Cancelling first makes a repeated end event restart the count instead of running two
        // counts.
        upNextJob?.cancel()
        hud.upNext = n
        hud.count = UP_NEXT_SECONDS
        upNextJob = scope.launch {
            // With UP_NEXT_SECONDS at 5 the HUD shows 5, 4, 3, 2, 1, 0 about a second apart and
            // then plays; cancelUpNext stops this at any point.
            while (hud.count > 0) {
                delay(1000)
                hud.count--
            }
            selectUpNext()
        }
    }

    /**
     * Clearing upNext also turns any later selectUpNext into a no-op.
     */
    private fun cancelUpNext() {
        upNextJob?.cancel()
        hud.upNext = null
    }

    /**
     * Plays whatever the HUD shows as up next, if anything; select ignores the video already
     * playing.
     */
    private fun selectUpNext() {
        hud.upNext?.let(::select)
    }

    /** Notes over the video, for a while, the time a video goes on from. */
    private fun noteResume(at: Int) {
        resumeJob?.cancel()
        // -1 hides the note, and a start at 0 has nothing to note. A shown note clears itself
        // after RESUME_NOTE_MS, 5 seconds.
        hud.resumeAt = if (at > 0) at else -1
        if (at > 0) resumeJob = scope.launch { delay(RESUME_NOTE_MS); hud.resumeAt = -1 }
    }

    /**
     * The HUD's start-over action: hides the resume note and jumps to 0.
     */
    private fun startOver() {
        hud.resumeAt = -1
        ctl.seekTo(0f)
    }

    /**
     * done is true only when YtProgress has a record marked done; a missing record counts as not
     * done.
     */
    private fun push() = YtSync.push(course, vid, ctl.time.toInt(), YtProgress.get(course.id, vid)?.done == true, true)

    /**
     * Takes the index of the current video plus one, so the last video gives null. If vid is not
     * found, indexOfFirst gives -1 and this returns the first item.
     */
    private fun next(): YtVideo? = course.items.getOrNull(course.items.indexOfFirst { it.id == vid } + 1)

    /**
     * Order matters here. The countdown stops and the old video's progress is flushed and pushed
     * while vid still names it; then vid changes and lastTick resets, so the new video's first
     * tick adds no watched time.
     */
    private fun select(v: YtVideo) {
        if (v.id == vid) return
        cancelUpNext()
        YtProgress.flush()
        push()
        vid = v.id
        lastTick = -1f
        YtLive.video = v.id
        val at = YtProgress.resumeAt(course.id, v)
        noteResume(at)
        ctl.load(v.id, at)
    }

    /** Marks [video] watched or not and sends it. */
    private fun markDone(video: YtVideo, done: Boolean) {
        YtProgress.markDone(course.id, video.id, done)
        YtSync.pushMany(course, listOf(video.id))
    }

    /** Opens [video]'s watch page, in the course's playlist unless it is a single video, in the web view sheet. */
    private fun openInWebView(video: YtVideo) {
        webUrl = if (course.single) video.watchUrl else video.watchUrl + "&list=" + course.id
    }

    /**
     * Non-video items are ignored; the current video is paused before playYtItem takes over.
     */
    private fun openRelated(item: YtItem) {
        if (!item.isVideo) return
        ctl.pause()
        playYtItem(this, item)
    }

    private fun toggleLoop() {
        loop = !loop
        ctl.loop(loop)
    }

    private fun toggleCaptions() {
        captions = !captions
        ctl.captions(captions)
    }

    /**
     * Points both the tab under the video and the side column at notes, so the button works in any
     * layout.
     */
    private fun showNotesPanel() {
        panel = "notes"
        sidePanel = "notes"
    }

    /** The page's own full-screen view covers the window over the video. */
    private fun enterFullscreen(view: View, done: WebChromeClient.CustomViewCallback) {
        fullView = view
        fullDone = done
        (layout.video as YtVideoHost).addView(view)
        // With fullView set, updateMode picks FULL.
        updateMode()
    }

    /** Leaves full screen, the page's or the one asked for. */
    private fun exitFullscreen() {
        // The fields are cleared before the page's callback runs, so a second call removes nothing
        // and only re-runs updateMode.
        val view = fullView
        val done = fullDone
        fullView = null
        fullDone = null
        manualFull = false
        view?.let((layout.video as YtVideoHost)::removeView)
        done?.onCustomViewHidden()
        updateMode()
    }

    /**
     * Pinch and the Full screen button land here. Turning it off always goes through
     * exitFullscreen, which also drops the page's own view.
     */
    private fun setFullscreen(on: Boolean) {
        if (!on) return exitFullscreen()
        manualFull = true
        updateMode()
    }

    // Back leaves full screen first.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (fullView != null || manualFull) exitFullscreen() else super.onBackPressed()
    }

    /** Plays at 2x while held, then at the speed before. */
    private fun boost(on: Boolean) {
        // For example, at 1.5x a hold plays at 2x and releasing goes back to 1.5x.
        if (on) boostFrom = ctl.rate
        hud.boost = on
        ctl.applyRate(if (on) 2f else boostFrom)
    }

    /**
     * Fetched anew from the system on each access.
     */
    private val audio get() = getSystemService(AudioManager::class.java)!!

    /** A swipe starts from the window's brightness (the middle while it follows the system's) and the music volume. */
    private fun startLevels() {
        brightFrom = window.attributes.screenBrightness.takeIf { it >= 0f } ?: 0.5f
        // The volume becomes a fraction of the stream's maximum; for example, 9 of 15 gives 0.6,
        // the same units swipe works in.
        volumeFrom = audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
    }

    /** The left half sets the window's brightness, the right the music volume, by how far the swipe went. */
    private fun swipe(left: Boolean, by: Float) {
        if (left) {
            // Zero would turn the backlight off.
            hud.level = (brightFrom + by).coerceIn(0.01f, 1f)
            window.attributes = window.attributes.apply { screenBrightness = hud.level }
        } else {
            val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // For example, from 0.6 with by at 0.2 and a maximum of 15, the level is 0.8 and the
            // volume is set to 12.
            hud.level = (volumeFrom + by).coerceIn(0f, 1f)
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, (hud.level * max).roundToInt(), 0)
        }
        hud.indicator = if (left) "Brightness" else "Volume"
        // The indicator stays while swipes keep coming and clears 850 ms after the last one.
        levelJob?.cancel()
        levelJob = scope.launch { pulseHud { hud.indicator = null } }
    }

    private fun seek(d: Int) {
        ctl.seekBy(d.toFloat())
        // Taps on the same side add up until the HUD clears.
        if (hud.seekSide != d.sign) hud.seekTotal = 0
        hud.seekSide = d.sign
        // For example, taps of +10 and +10 within 850 ms show 20 forward, and a following -10
        // resets the count to 10 back.
        hud.seekTotal += abs(d)
        hudJob?.cancel()
        // Each tap restarts the 850 ms clear.
        hudJob = scope.launch { pulseHud { hud.seekSide = 0; hud.seekTotal = 0 } }
    }

    /** Starts a timer of [min] minutes in place of the running one; 0 only stops it. */
    private fun sleep(min: Int) {
        sleepJob?.cancel()
        // Cleared first so that Off, or a new choice, drops the old label.
        setSleepLabel(null)
        if (min > 0) {
            setSleepLabel("Sleep in $min min")
            // When the time runs out, runSleepTimer pauses and clears the label itself.
            sleepJob = scope.launch { runSleepTimer(min) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves progress whenever the activity is paused, which includes entering
        // picture-in-picture.
        if (::course.isInitialized) YtProgress.flush()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled before the guard, since the scope exists even when onCreate returned early.
        scope.cancel()
        if (!::course.isInitialized) return
        unregisterReceiver(pipReceiver)
        // The final save: flush, then push, the same order as in select.
        YtProgress.flush()
        push()
        YtLive.playlist = null
        YtLive.video = null
        ctl.web?.destroy()
    }

    @Composable
    private fun TitleBar() {
        // Draws nothing when vid is not found in the course.
        val video = course.video(vid) ?: return
        Row(Modifier.fillMaxSize().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = ::finish) { Text("Close") }
            Column(Modifier.weight(1f)) {
                // position is 0-based, so position 0 reads #1.
                Text("#${video.position + 1} ${video.title}", maxLines = 2, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall)
                Text(course.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
            // Recomputed when YtProgress.tick or vid changes, so the menu label follows marks made
            // elsewhere.
            val done = remember(YtProgress.tick, vid) { YtProgress.get(course.id, vid)?.done == true }
            var menu by remember { mutableStateOf(false) }
            Box {
                TextButton({ menu = true }) { Text("More") }
                DropdownMenu(menu, { menu = false }) {
                    // Both open actions pause playback before showing the page elsewhere.
                    DropdownMenuItem({ Text("Open in web view") }, { menu = false; ctl.pause(); openInWebView(video) })
                    DropdownMenuItem({ Text("Open in YouTube") }, {
                        menu = false
                        ctl.pause()
                        openExternal(this@YtPlayerActivity, video.watchUrl)
                    })
                    DropdownMenuItem({ Text(if (done) "Mark as not watched" else "Mark as watched") }, { menu = false; markDone(video, !done) })
                }
            }
        }
        // The web view sheet lives in the title pane's composition and closes by setting webUrl
        // back to null.
        webUrl?.let { DsWebSheet(video.title, it) { webUrl = null } }
    }

    @Composable
    private fun Hud() {
        val video = course.video(vid) ?: return
        Box(Modifier.fillMaxSize()) {
            // Any non-zero error covers the video with the overlay. Its next action is null at the
            // course's last video.
            if (ctl.error != 0) Surface(Modifier.fillMaxSize()) {
                YtErrorOverlay(ctl.error, { openInWebView(video) }, { openExternal(this@YtPlayerActivity, video.watchUrl) },
                    next()?.let { n -> { select(n) } })
            }
            // The HUD layer's callbacks are start over, cancel up next and play up next, in that
            // order.
            YtHudLayer(hud, ::startOver, ::cancelUpNext, ::selectUpNext)
        }
    }

    @Composable
    private fun Controls() {
        // One string says which menu is open: speed, sleep or none when empty.
        var menu by remember { mutableStateOf("") }
        val video = course.video(vid) ?: return
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(12.dp)) {
            // Time and duration are player floats truncated to whole seconds for fmtClock.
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
            // The diagnostic line appears only while the playerDiag preference is on.
            if (YtPrefs.playerDiag) Diag()
            AutoplaySwitchRow(YtPrefs.autoplayNext, { YtPrefs.putAutoplayNext(it) })
            WatchPage(course, video)
        }
    }

    /** The watch page under the controls: its actions, up next and notes (beside the video when wide), details, chapters, description, comments and related videos. */
    @Composable
    private fun WatchPage(course: YtCourse, video: YtVideo) {
        // Reloaded when the video id changes. It stays null until loadDetails returns, so every
        // details-based section is skipped until then.
        val details by produceState<Any?>(null, video.id) { loadDetails(video) }
        // Any value that is not YtDetails counts as no details.
        val d = details as? YtDetails
        // Shared by the description and comments to jump to a time in seconds.
        val seek: (Long) -> Unit = { ctl.seekTo(it.toFloat()) }
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            FlowRow {
                TextButton({ setFullscreen(true) }) { Text("Full screen") }
                TextButton(::toggleLoop) { Text(if (loop) "Loop: on" else "Loop: off") }
                TextButton(::toggleCaptions) { Text(if (captions) "Captions: on" else "Captions: off") }
                TextButton(::showNotesPanel) { Text("Notes") }
                TextButton({ ctl.pause(); openExternal(this@YtPlayerActivity, video.watchUrl) }) { Text("YouTube") }
            }
            // Hidden in WIDE, where Side shows the same kind of panel beside the video.
            if (!wide) YtSidePanel(ctl, course, video, panel, { panel = it }, ::select)
            YtWatchHeader(video, course, d)
            YtWatchActions(video, d, inCourse = YtLibrary.has(course.id))
            // The strip gets the current whole second, and choosing a chapter seeks to its
            // startSec.
            d?.chapters?.let { ch -> YtChapterStrip(ch, ctl.time.toInt()) { ctl.seekTo(it.startSec.toFloat()) } }
            d?.description?.let { YtDescription(it, seek) }
            YtComments(video.id, d?.comments, seek)
            YtRelated(video.id, ::openRelated)
        }
    }

    @Composable
    private fun Diag() {
        var size by remember { mutableStateOf("") }
        // Re-runs when the video or the player's ready flag changes, and the quoted JS result is
        // trimmed before it is shown.
        LaunchedEffect(vid, ctl.ready) { ctl.web?.evaluateJavascript(DIAG_JS) { size = it.trim('"') } }
        Text("$size\nstate ${ctl.state} ${ctl.jsError}", style = MaterialTheme.typography.labelSmall)
    }

    @Composable
    private fun Side() {
        val video = course.video(vid) ?: return
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Uses sidePanel rather than panel, so the side column keeps its own tab.
            YtSidePanel(ctl, course, video, sidePanel, { sidePanel = it }, ::select)
        }
    }

    companion object {
        private const val EXTRA_COURSE = "course"
        private const val EXTRA_VIDEO = "video"
        private const val EXTRA_AT = "at"
        /**
         * The broadcast action shared only by pipAction and pipReceiver.
         */
        private const val ACTION_PIP = "fun.harshit.studymedia.PIP"
        private const val EXTRA_PIP = "pip"
        /**
         * The codes are non-zero because 0 is the receiver's default for a missing extra.
         */
        private const val PIP_PLAY = 1
        private const val PIP_PAUSE = 2
        private const val PIP_NEXT = 3
        /**
         * The sleep menu's choices; Off, sent as 0, is added separately while a timer runs.
         */
        private val SLEEP_MINUTES = listOf(15, 30, 45, 60)
        private const val UP_NEXT_SECONDS = 5
        private const val RESUME_NOTE_MS = 5000L

        /** Opens [videoId] of the course [courseId] at [startSec], or where it was left when negative. */
        fun intent(ctx: Context, courseId: String, videoId: String, startSec: Int): Intent =
            Intent(ctx, YtPlayerActivity::class.java)
                .putExtra(EXTRA_COURSE, courseId).putExtra(EXTRA_VIDEO, videoId).putExtra(EXTRA_AT, startSec)
    }
}
