/*
 * Draws the audiobook player: a mini bar while a book is active, and a full pane with a seek bar,
 * controls, speed and sleep sheets, a parts list and bookmarks. Every screen reads MediaHub.state
 * and MediaPlaybackService.sleepEndsAt as flows and sends each command to MediaHub, so the
 * composables hold no playback state beyond which sheet or menu is open and an ongoing drag.
 * Position is polled every half second rather than pushed. A drag on the scrubber overrides the
 * shown position until release, when a single seek is sent. MediaPlayerHost shows the full pane as
 * a bottom sheet only on narrow screens while MediaHub.sheetOpen is set.
 */
package `fun`.harshit.studymedia.ui

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.draw.clip
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bedtime
import androidx.compose.material.icons.filled.BookmarkAdd
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.material.icons.filled.FastRewind
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.MediaHub
import `fun`.harshit.studymedia.MediaPlaybackService
import `fun`.harshit.studymedia.data.MediaBookmarks
import `fun`.harshit.studymedia.data.MediaPrefs
import `fun`.harshit.studymedia.data.fmtClock
import `fun`.harshit.studymedia.speedLabel
import kotlinx.coroutines.delay
import ui.UiHelpers.AppBottomSheet
import ui.UiHelpers.SheetHeader

/** Minutes the sleep sheet offers besides the saved default. */
internal val SLEEPS = listOf(5, 10, 15, 30, 45, 60)

/** A cover's place (books, tracks): a tinted square with a headphones mark. */
@Composable
fun MediaCover(cover: String, contentDescription: String?, modifier: Modifier = Modifier) {
    // Clipping comes before the background, so the tint is cut to the rounded shape; in the other
    // order the corners would stay square.
    Box(
        modifier.clip(RoundedCornerShape(8.dp)).background(MaterialTheme.colorScheme.secondaryContainer),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.Filled.Headphones, contentDescription, tint = MaterialTheme.colorScheme.onSecondaryContainer)
    }
}

/**
 * Position and length of the current part in ms, read every half second, playing or not: a seek or
 * a change of part while paused moves them too. A change of [playing] reads them at once.
 */
@Composable
fun rememberPlayPosition(playing: Boolean): State<Pair<Long, Long>> =
    produceState(MediaHub.positionMs() to MediaHub.durationMs(), playing) {
        // The loop runs until produceState's coroutine is cancelled: when the composable leaves,
        // or when playing changes and the producer restarts with a fresh read.
        while (true) {
            value = MediaHub.positionMs() to MediaHub.durationMs()
            delay(500)
        }
    }

@Composable
fun PlayButton(
    playing: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String = if (playing) "Pause" else "Play",
) {
    FilledIconButton(onClick = onToggle, modifier = modifier) {
        Icon(if (playing) Icons.Filled.Pause else Icons.Filled.PlayArrow, contentDescription)
    }
}

/** The bar above the tabs while a book is loaded: cover, titles, progress through the book. */
@Composable
fun MiniPlayerView(
    state: MediaHub.PState,
    frac: Float,
    onOpen: () -> Unit,
    onBack: () -> Unit,
    onToggle: () -> Unit,
    onFwd: () -> Unit,
) {
    // The whole surface opens the full player; the icon buttons inside take their own taps before
    // it.
    Surface(Modifier.fillMaxWidth().clickable(onClickLabel = "Open player", onClick = onOpen), tonalElevation = 3.dp) {
        Column {
            LinearProgressIndicator(progress = { frac }, modifier = Modifier.fillMaxWidth().height(2.dp))
            Row(Modifier.padding(horizontal = 12.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                MediaCover(state.cover, state.title, Modifier.size(40.dp))
                Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(state.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleSmall)
                    // An error message takes the place of the chapter title on the second line.
                    Text(
                        state.error ?: state.chapterTitle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // These buttons only call the lambdas they are given; the skip length in the
                // description is read from MediaPrefs for the spoken label.
                IconButton(onBack) { Icon(Icons.Filled.FastRewind, "Back ${MediaPrefs.skipBack} s") }
                PlayButton(state.playing, onToggle)
                IconButton(onFwd) { Icon(Icons.Filled.FastForward, "Forward ${MediaPrefs.skipFwd} s") }
            }
        }
    }
}

@Composable
fun MiniPlayerBar() {
    // The State itself, not its value, is handed to MiniPlayerContent, so the content reads the
    // current value when it recomposes.
    val s = MediaHub.state.collectAsState()
    // The bar slides in and out as state.active changes rather than appearing abruptly.
    AnimatedVisibility(s.value.active) { MiniPlayerContent(s)(this) }
}

/** A seek bar over the current part; taps and drags report the fraction, release finishes. */
@Composable
internal fun Scrubber(frac: Float, enabled: Boolean, onChange: (Float) -> Unit, onFinish: () -> Unit) {
    // dragging only makes the bar thicker; the fraction under the finger is kept by the caller
    // through onChange.
    val dragging = remember { mutableStateOf(false) }
    // The gesture handlers restart only when enabled changes, so they call these updated-state
    // holders to reach the newest callbacks instead of the ones captured at start.
    val change = rememberUpdatedState(onChange)
    val finish = rememberUpdatedState(onFinish)
    Box(
        Modifier.fillMaxWidth().height(32.dp)
            .pointerInput(enabled) { ScrubberInvokeLambda0(enabled, change, finish)(this) }
            .pointerInput(enabled) { ScrubberInvokeLambda1(enabled, dragging, change, finish)(this) },
        contentAlignment = Alignment.Center,
    ) {
        // The bar grows from 4 dp to 8 dp while a drag is under way, as feedback that the finger
        // has it.
        LinearProgressIndicator(
            progress = { frac },
            modifier = Modifier.fillMaxWidth().height(if (dragging.value) 8.dp else 4.dp),
        )
    }
}

/** The full player: now playing, seek bar, controls, speed and sleep sheets, its menu (Stop), parts, bookmarks. */
@Composable
fun FullPlayerPane(onClose: () -> Unit) {
    val state by MediaHub.state.collectAsState()
    val sleepAt by MediaPlaybackService.sleepEndsAt.collectAsState()
    val book = MediaHub.book
    // Holds "speed", "sleep" or null; the when at the end of the function opens the matching
    // bottom sheet.
    val sheet = remember { mutableStateOf<Any?>(null) }
    // Switches the Parts list between a short window and every part of the book.
    val allChapters = remember { mutableStateOf(false) }
    val pos by rememberPlayPosition(state.playing)
    // The fraction under the finger during a scrub, null otherwise; while set it replaces the
    // polled position on screen.
    var drag by remember { mutableStateOf<Float?>(null) }
    val menu = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Messages are shown as short toasts; the listener is remembered per context so a new context
    // gets a new one.
    val snack = remember(context) { OnItemSelectedListener { msg, _, _ -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show() } }
    // Built once; the lambdas read MediaHub and MediaPrefs only when called, so a change to the
    // skip lengths applies without rebuilding.
    val actions = remember {
        PlayerActions(
            toggle = MediaHub::toggle,
            skipBack = { MediaHub.skip(-MediaPrefs.skipBack) },
            skipFwd = { MediaHub.skip(MediaPrefs.skipFwd) },
            previous = MediaHub::previous,
            next = MediaHub::next,
            seekInChapter = MediaHub::seekInChapter,
            setSpeed = MediaHub::setSpeed,
            sleepIn = MediaHub::sleepIn,
            sleepEnd = MediaHub::sleepEndOfChapter,
            sleepOff = MediaHub::sleepCancel,
            bookmark = {
                val s = MediaHub.state.value
                val at = MediaHub.globalSec()
                MediaBookmarks.add(s.bookId, at, "${s.chapterTitle} ${fmtClock(at.toLong())}")
            },
            seekGlobal = MediaHub::seekGlobal,
            removeBookmark = { MediaBookmarks.remove(MediaHub.state.value.bookId, it) },
            seekChapter = MediaHub::seekChapter,
            stop = MediaHub::stop,
        )
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        SheetHeader("Now playing", Modifier, null, onClose)
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            MediaCover(state.cover, state.title, Modifier.size(180.dp))
            Text(state.title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(top = 12.dp))
            if (state.author.isNotBlank()) Text(state.author, style = MaterialTheme.typography.bodyMedium)
            // chapterIndex counts from 0, so the first part reads "1 of N".
            Text(
                "${state.chapterTitle}  \u00b7  ${state.chapterIndex + 1} of ${state.chapterCount}",
                style = MaterialTheme.typography.bodySmall,
            )
            // The error text and its Retry button appear only while the state carries an error.
            state.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
                TextButton({ playerRetry(snack) }) { Text("Retry") }
            }
            val (at, dur) = pos
            // Polled example: 30 000 ms of 120 000 ms gives 0.25. An unknown length of 0 gives 0
            // rather than dividing by zero.
            val frac = drag ?: if (dur > 0) at.toFloat() / dur else 0f
            // Disabled while the length is unknown. Each move only stores the fraction; nothing
            // seeks until release.
            Scrubber(frac, dur > 0, { drag = it }, {
                // The target is the fraction times the part length in ms, e.g. 0.5 of 120 000 ms
                // seeks to 60 000. Clearing drag afterwards lets the polled position show again.
                drag?.let { actions.seekInChapter((it * dur).toLong()) }
                drag = null
            })
            Row(Modifier.fillMaxWidth()) {
                // Uses frac rather than the polled position, so the left clock follows the finger
                // while dragging; ms are divided by 1000 for fmtClock.
                Text(fmtClock((frac * dur / 1000).toLong()), style = MaterialTheme.typography.labelSmall)
                Spacer(Modifier.weight(1f))
                Text(fmtClock(dur / 1000), style = MaterialTheme.typography.labelSmall)
            }
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                IconButton(actions.previous) { Icon(Icons.Filled.SkipPrevious, "Previous part") }
                IconButton(actions.skipBack) { Icon(Icons.Filled.FastRewind, "Back ${MediaPrefs.skipBack} s") }
                PlayButton(state.playing, actions.toggle, Modifier.size(56.dp))
                IconButton(actions.skipFwd) { Icon(Icons.Filled.FastForward, "Forward ${MediaPrefs.skipFwd} s") }
                IconButton(actions.next) { Icon(Icons.Filled.SkipNext, "Next part") }
            }
            Row {
                TextButton({ sheet.value = "speed" }) {
                    Icon(Icons.Filled.Speed, null)
                    Text("Speed ${speedLabel(state.speed)}", Modifier.padding(start = 8.dp))
                }
                TextButton({ sheet.value = "sleep" }) {
                    Icon(Icons.Filled.Bedtime, null)
                    // sleepEndsAt of 0 means no timer, a negative value means stop at the end of
                    // the part, and any positive value a running timer.
                    Text(if (sleepAt == 0L) "Sleep" else if (sleepAt < 0L) "Sleep: end of part" else "Sleep: on", Modifier.padding(start = 8.dp))
                }
                TextButton(actions.bookmark) {
                    Icon(Icons.Filled.BookmarkAdd, null)
                    Text("Bookmark", Modifier.padding(start = 8.dp))
                }
                Box {
                    // The button toggles the menu; dismissing it from outside only closes it.
                    IconButton({ togglePlayerMenu(menu) }) { Icon(Icons.Filled.MoreVert, "More options") }
                    DropdownMenu(menu.value, { dismissPlayerMenu(menu) }) {
                        DropdownMenuItem({ Text("Stop") }, actions.stop)
                    }
                }
            }
        }
        if (book != null) {
            Text("Parts", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
            // Collapsed, the list shows at least six parts, or enough to include the current one:
            // at index 9 that is 10 rows.
            val shown = if (allChapters.value) book.chapters.size else maxOf(6, state.chapterIndex + 1)
            ChapterListContent(book, shown, allChapters, state, actions)()
            // Rereads the bookmark list whenever the book or MediaBookmarks.tick changes.
            val bookmarks = remember(book.id, MediaBookmarks.tick) { MediaBookmarks.list(book.id) }
            if (bookmarks.isNotEmpty()) {
                Text("Bookmarks", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
                BookmarkListContent(bookmarks, actions)()
            }
        }
    }
    // Closing either sheet resets sheet to null, which removes it from composition.
    when (sheet.value) {
        "speed" -> AppBottomSheet({ sheet.value = null }) {
            Column { SpeedSheetContent(state, actions, sheet)(this) }
        }
        "sleep" -> AppBottomSheet({ sheet.value = null }) {
            // The current wall-clock time is read on each recomposition of the sheet and passed in
            // with sleepAt.
            Column { SleepSheetContent(sleepAt, System.currentTimeMillis(), actions, sheet)(this) }
        }
    }
}

/** The player's menu button opens and closes its menu. */
internal fun togglePlayerMenu(menu: MutableState<Boolean>) {
    // Flips the flag, so a second tap on the button closes an open menu.
    menu.value = !menu.value
}

/** A tap outside the menu closes it. */
internal fun dismissPlayerMenu(menu: MutableState<Boolean>) {
    menu.value = false
}

/** Retry after a playback error: playing again prepares the player anew; the screen's sink tells of it. */
internal fun playerRetry(snack: OnItemSelectedListener) {
    // The message is shown before resume is called, so it appears even if the retry fails again.
    snack.onItemSelected("Trying again", null, null)
    MediaHub.resume()
}

/** On narrow screens the full player opens as a sheet over the tabs. */
@Composable
fun MediaPlayerHost(wide: Boolean) {
    val state by MediaHub.state.collectAsState()
    // All three must hold: a narrow layout, a sheet request and an active book. Closing only
    // clears the flag; playback goes on.
    if (!wide && MediaHub.sheetOpen && state.active) {
        AppBottomSheet({ MediaHub.sheetOpen = false }) {
            FullPlayerPane { MediaHub.sheetOpen = false }
        }
    }
}
