/*
 * The code renders a Spotify remote-control screen and holds its state. SpotifySection keeps what
 * is playing, the playlists, the search text and results, the busy flag and which sheet is open.
 * It packs these into an SpView snapshot and a set of SpActions callbacks for SpotifyView, which
 * lays the content out in one scrolling column or in two side-by-side panes. Commands pass through
 * control, which lets only one run at a time and then reads playback back. Clearing tried and
 * bumping tick restarts the polling loop and the playlist load, and the playlist and
 * add-to-playlist sheets are drawn after the view.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.ui.UiHelpers.ErrorContent
import app.ui.UiHelpers.emptyState
import app.ui.UiHelpers.progressBar
import app.ui.rememberWindowSize
import controls.AppType
import controls.CardRow
import controls.ControlSize
import controls.Glyph
import controls.IconCatalog
import controls.IconSmall
import controls.LocalSnack
import controls.MenuItem
import controls.OverflowMenu
import controls.Pane
import controls.Screen
import controls.Section
import controls.SkeletonRows
import controls.SpaceL
import controls.SpaceM
import controls.SpaceS
import controls.SpaceXL
import controls.SpaceXS
import controls.TabularNums
import app.ui.ThemeManager
import controls.panel
import controls.screenMargin
import `fun`.harshit.studymedia.data.MediaPrefs
import `fun`.harshit.studymedia.data.SpNow
import `fun`.harshit.studymedia.data.SpPlaylist
import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.SpotifyRepo
import `fun`.harshit.studymedia.data.SpotifyWake
import `fun`.harshit.studymedia.data.fmtClock
import `fun`.harshit.studymedia.data.fraction
import `fun`.harshit.studymedia.plural
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.UiHelpers.AppBottomSheet

/**
 * The Spotify section: a remote control for Spotify Connect. The sound comes from the
 * Spotify app on this phone or another device; this screen only controls it.
 */
@Composable
fun SpotifySection(onSettings: () -> Unit = {}) {
    // Coroutines launched by the actions and sheets run in this scope, so they are cancelled when
    // the section leaves composition.
    val scope = rememberCoroutineScope()
    val snack = LocalSnack.current
    val owner = LocalLifecycleOwner.current
    // These are kept as State objects and not only as delegated vars, so spotifyPollLoop can write
    // what is playing and the tried flag directly.
    val nowState = remember { mutableStateOf<SpNow?>(null) }
    var now by nowState
    val triedState = remember { mutableStateOf(false) }
    var tried by triedState
    // Bumped to reload what is playing and the playlists.
    var tick by remember { mutableIntStateOf(0) }
    var playlists by remember { mutableStateOf<List<SpPlaylist>?>(null) }
    // Only the open playlist id and the query survive recreation; the playlists themselves start
    // as null, so a restored sheet reappears once they reload.
    var openId by rememberSaveable { mutableStateOf<String?>(null) }
    var query by rememberSaveable { mutableStateOf("") }
    // Null means no search is active, and the playlists show instead; an empty list is a finished
    // search that found nothing.
    var results by remember { mutableStateOf<List<SpTrack>?>(null) }
    var searching by remember { mutableStateOf(false) }
    // A non-null track opens the add-to-playlist sheet for it; setting it back to null closes the
    // sheet.
    var addTo by remember { mutableStateOf<SpTrack?>(null) }
    // Set by control and by play-on-phone, and cleared only when their coroutine ends, so commands
    // cannot overlap.
    var busy by remember { mutableStateOf(false) }

    // Runs one playback command (waking Spotify if needed), then reads what is playing again.
    fun control(play: Boolean = false, block: suspend (String?) -> Boolean) {
        // A tap that arrives while another command is still running is dropped, not queued.
        if (busy) return
        busy = true
        scope.launch {
            // The snack appears only when the command failed and SpotifyWake recorded no error,
            // because that error already reaches the view through SpView.
            if (!SpotifyRepo.withWake(play, block) && SpotifyWake.error == null) {
                snack.show(SpotifyRepo.note ?: "Spotify did not answer")
            }
            // busy stays true through this wait, so the controls remain locked until the state has
            // been read back.
            delay(700)
            // A failed read keeps the previous track, so a lost response does not blank the card.
            now = SpotifyRepo.nowPlaying() ?: now
            busy = false
        }
    }

    val missing = SpotifyRepo.missing
    // A change of tick or of the poll setting cancels the running loop and starts a new one;
    // repeatOnLifecycle stops it below STARTED and starts it again on return.
    LaunchedEffect(tick, MediaPrefs.spotifyPoll) {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Reads what is playing, then again every 5 to 10 s while polling is on. tried is set
            // after the first read, even one that failed, so the skeleton gives way to "Nothing is
            // playing".
            spotifyPollLoop(nowState, triedState)
        }
    }
    // The playlists reload on each tick; a null answer keeps the list already shown, and nothing
    // is requested while the server lacks Spotify support.
    LaunchedEffect(tick) {
        if (!SpotifyRepo.missing) {
            playlists = SpotifyRepo.playlists() ?: playlists
        }
    }

    val step = SpotifyWake.step
    val error = SpotifyWake.error
    // Clears the wake status a few seconds after it reached "Playing".
    LaunchedEffect(step) {
        // Only the "Playing" step is cleared automatically; other steps and errors stay until
        // cleared in another way.
        if (step != "Playing") return@LaunchedEffect
        delay(3000)
        // The step is checked again after the wait, so a wake that moved on in those 3 s is left
        // alone.
        if (SpotifyWake.step == "Playing") {
            SpotifyWake.clear()
        }
    }

    // Copied to a local val so the toggle and add-current lambdas can smart-cast it; each lambda
    // sees the state from the composition that created it.
    val n = now
    // Holds everything SpotifyView draws; the view reads nothing else but the actions.
    val view = SpView(
        missing,
        SpotifyRepo.note,
        step,
        error,
        SpotifyWake.installed(),
        SpotifyWake.running,
        busy,
        n,
        tried,
        query,
        results,
        searching,
        playlists,
    )
    val actions = SpActions(
        onSettings,
        { q ->
            query = q
            // Clearing the field drops the results at once, which brings the playlists back
            // without a request.
            if (q.isBlank()) results = null
        },
        { q ->
            if (!q.isBlank()) {
                scope.launch {
                    searching = true
                    val found = SpotifyRepo.search(q)
                    // A field cleared while the request ran keeps results at null.
                    if (!query.isBlank()) results = found
                    searching = false
                }
            }
        },
        { control { SpotifyRepo.previous(it) } },
        {
            // With nothing known to be playing the toggle does nothing. A wake is asked for only
            // when resuming: for example, playing = true leads to pause with play = false.
            if (n != null) {
                control(!n.playing) { device ->
                    if (n.playing) SpotifyRepo.pause(device) else SpotifyRepo.resume(device)
                }
            }
        },
        { control { SpotifyRepo.next(it) } },
        { addTo = n?.track },
        {
            // Unlike control, this shows no snack on failure and reads playback back right away,
            // without the 700 ms wait.
            if (!busy && !SpotifyWake.running) {
                busy = true
                scope.launch {
                    SpotifyRepo.withWake(true) { SpotifyRepo.resume(it) }
                    now = SpotifyRepo.nowPlaying() ?: now
                    busy = false
                }
            }
        },
        {
            // Resetting tried brings the skeleton back until the first new read; tick++ restarts
            // both the poll effect and the playlist effect.
            tried = false
            tick++
        },
        {
            if (!SpotifyWake.openSpotify()) {
                snack.show("Could not open Spotify")
            }
        },
        {
            // The wake status is cleared first, so the old error is gone before the reload starts.
            SpotifyWake.clear()
            tried = false
            tick++
        },
        { t -> control(true) { SpotifyRepo.playTrack(t, it) } },
        { t -> addTo = t },
        { p -> openId = p.id },
    )
    SpotifyView(view, actions)

    // The id is looked up in the current playlists. If they are still null, or the playlist has
    // gone, no sheet is drawn, but openId is kept.
    val open = openId?.let { id -> playlists?.firstOrNull { it.id == id } }
    if (open != null) {
        // Playing from the sheet goes through control with a wake allowed, so it shares the busy
        // lock and the read-back.
        PlaylistSheet(
            open,
            { openId = null },
            { id, tracks -> control(true) { SpotifyRepo.playTracks(tracks, id, it) } },
            { t -> addTo = t },
        )
    }

    val adding = addTo
    if (adding != null) {
        // Dismissing the sheet only clears addTo; no request is made.
        AppBottomSheet({ addTo = null }) {
            Section(title = "Add to playlist", caption = adding.name) {
                val lists = playlists
                if (lists == null) {
                    // The playlists have not loaded yet, so placeholder rows are shown instead of
                    // an empty sheet.
                    SkeletonRows(rows = 3, art = true)
                } else {
                    lists.forEach { pl ->
                        CardRow(
                            pl.name,
                            onClick = {
                                addTo = null
                                scope.launch {
                                    val ok = SpotifyRepo.addToPlaylist(pl.id, listOf(adding.uri))
                                    snack.show(if (ok) "Added to " + pl.name else "Could not add the track")
                                }
                            },
                        )
                    }
                }
            }
        }
    }
}

/** Pure render of the Spotify section: now playing with transport controls, search
 * results and the playlist list. */
@Composable
fun SpotifyView(v: SpView, a: SpActions, state: ScrollState = rememberScrollState()) {
    val margin = screenMargin()
    // Widths of 600 dp or more switch to two panes split 46 to 54; anything narrower stacks
    // everything in one column.
    val wide = rememberWindowSize().widthDp >= 600
    // Both parts are lambdas, so the same content serves both layouts.
    val now: @Composable ColumnScope.() -> Unit = { SpotifyNowContent(v, a) }
    val lists: @Composable ColumnScope.() -> Unit = {
        if (v.searching) {
            // The skeleton sits above any earlier results, which stay visible while a new search
            // runs.
            SkeletonRows(rows = 3, art = false)
        }
        val results = v.results
        if (results != null) {
            if (results.isEmpty()) {
                emptyState("No tracks found", description = "Try another spelling.", icon = Glyph.Search.vector)
            } else {
                Section(title = "Tracks") {
                    SpotifyTrackRows(results, a)
                }
            }
        }
        val playlists = v.playlists
        if (v.results == null) {
            if (playlists == null) {
                Section(title = "Your playlists") {
                    SkeletonRows(rows = 3, art = true)
                }
            } else if (playlists.isEmpty()) {
                emptyState(
                    "No playlists",
                    description = "Playlists from your Spotify account show up here.",
                    icon = Glyph.Playlist.vector,
                )
            } else {
                Section(title = "Your playlists", caption = playlists.size.plural("playlist", "playlists")) {
                    SpotifyPlaylistRows(playlists, a)
                }
            }
        }
    }

    Screen(
        title = "Spotify",
        actions = { IconSmall(a.onSettings, "Settings", icon = IconCatalog.settings) },
        scrollable = false,
    ) { padding ->
        if (v.missing) {
            // The missing-server message replaces both layouts, whatever the width.
            Column(Modifier.fillMaxSize().padding(top = padding.calculateTopPadding())) {
                ErrorContent(
                    "The server does not have Spotify controls yet. They will work as soon as it does.",
                    Modifier.padding(horizontal = margin),
                    a.tryAgain,
                    "Spotify is not connected",
                )
            }
        } else if (wide) {
            Row(
                Modifier.fillMaxSize().padding(top = padding.calculateTopPadding()),
                horizontalArrangement = Arrangement.spacedBy(SpaceL),
            ) {
                Pane(Modifier.weight(0.46f).fillMaxHeight()) { now() }
                Pane(Modifier.weight(0.54f).fillMaxHeight()) { lists() }
            }
        } else {
            // The scroll state comes from the caller, or from the default remembered here, so the
            // caller can keep or share the scroll position.
            Column(
                Modifier.fillMaxSize()
                    .verticalScroll(state)
                    .padding(top = padding.calculateTopPadding(), bottom = SpaceXL),
                verticalArrangement = Arrangement.spacedBy(SpaceM),
            ) {
                now()
                lists()
            }
        }
    }
}

/**
 * Draws the now-playing card in three cases: a skeleton before the first read, "Nothing is
 * playing" after it, or the track with its controls, followed by the play-on-phone and refresh
 * rows.
 */
@Composable
internal fun NowPlaying(v: SpView, a: SpActions, margin: Dp) {
    val n = v.now
    Section(
        caption = "This is a remote control: the sound comes from the Spotify app or another Spotify device. Controlling playback needs Spotify Premium.",
    ) {
        Column(
            Modifier.panel().fillMaxWidth().padding(SpaceL),
            verticalArrangement = Arrangement.spacedBy(SpaceM),
        ) {
            val track = n?.track
            // A reply with no track counts the same as no reply: both show the empty message once
            // tried is set.
            if (n == null || track == null) {
                if (!v.tried) {
                    SkeletonRows(rows = 1, art = true)
                } else {
                    Column(verticalArrangement = Arrangement.spacedBy(SpaceS)) {
                        Text("Nothing is playing", color = ThemeManager.current().textHi, style = AppType.title)
                        Text(
                            "Open Spotify on a device, or pick a playlist below.",
                            color = ThemeManager.current().textLo,
                            style = AppType.caption,
                        )
                    }
                }
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(SpaceM),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    MediaCover(track.cover, track.name, Modifier.size(SpaceXL + ControlSize))
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(SpaceXS)) {
                        Text(
                            track.name,
                            color = ThemeManager.current().textHi,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = AppType.title,
                        )
                        Text(
                            track.artists,
                            color = ThemeManager.current().textLo,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppType.body,
                        )
                        // The device line is drawn only when a device name is known.
                        if (!n.device.isBlank()) {
                            Text(
                                "On " + n.device,
                                color = ThemeManager.current().textLo,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = AppType.caption,
                            )
                        }
                    }
                }
                // A track with no known length (0 ms) gets no bar and no clocks. For example,
                // 83,500 ms of progress passes 83 seconds to fmtClock, because integer division
                // drops the milliseconds.
                if (track.durationMs > 0L) {
                    Column {
                        progressBar(fraction(n.progressMs, track.durationMs))
                        Row(Modifier.fillMaxWidth().padding(top = SpaceS)) {
                            Text(
                                fmtClock(n.progressMs / 1000),
                                Modifier.weight(1f),
                                color = ThemeManager.current().textLo,
                                style = AppType.caption.merge(TabularNums),
                            )
                            Text(
                                fmtClock(track.durationMs / 1000),
                                color = ThemeManager.current().textLo,
                                style = AppType.caption.merge(TabularNums),
                            )
                        }
                    }
                }
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    IconSmall(a.previous, "Previous track", icon = IconCatalog.previous)
                    // The icon and its spoken label follow the last known state, so a tap acts on
                    // that state.
                    PlayButton(n.playing, a.toggle, Modifier, if (n.playing) "Pause Spotify" else "Play Spotify")
                    IconSmall(a.next, "Next track", icon = IconCatalog.next)
                    IconSmall(a.addCurrent, "Add this track to a playlist", icon = IconCatalog.playlistAdd)
                }
            }
        }
        // The row cannot be tapped while a command or a wake is running, and its label changes to
        // show that work is in progress.
        CardRow(
            if (v.wakeRunning) "Working…" else "Play on this phone",
            leading = { Icon(IconCatalog.phone, contentDescription = null) },
            accent = true,
            onClick = if (!v.busy && !v.wakeRunning) a.playOnPhone else null,
        )
        CardRow(
            "Refresh",
            leading = { Icon(IconCatalog.refresh, contentDescription = null) },
            onClick = a.refresh,
        )
    }
}

/**
 * Loads the tracks of one playlist and lists the first 100. Tapping a row plays from that track to
 * the end of the list, and a successful remove reloads the whole list.
 */
@Composable
private fun PlaylistSheet(
    p: SpPlaylist,
    onDismiss: () -> Unit,
    onPlay: (String, List<SpTrack>) -> Unit,
    onAdd: (SpTrack) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val snack = LocalSnack.current
    // Keyed on the playlist id, so opening a different playlist resets the tracks, the failure
    // flag and the row limit.
    var tracks by remember(p.id) { mutableStateOf<List<SpTrack>?>(null) }
    var failed by remember(p.id) { mutableStateOf(false) }
    var reload by remember { mutableIntStateOf(0) }
    // How many tracks are listed.
    var shown by remember(p.id) { mutableIntStateOf(100) }
    // A reload clears the failure flag but not the tracks, so the old list stays on screen until
    // the new answer replaces it.
    LaunchedEffect(p.id, reload) {
        failed = false
        tracks = SpotifyRepo.playlistTracks(p.id)
        // A null answer is a failure; an empty list means the playlist really has no tracks.
        failed = tracks == null
    }
    AppBottomSheet(onDismiss) {
        val list = tracks
        Section(title = p.name, caption = list?.let { tracksText(it.size) }) {
            when {
                failed -> ErrorContent(
                    "The tracks could not be loaded.",
                    Modifier,
                    { reload++ },
                    "Spotify did not answer",
                )
                list == null -> SkeletonRows(rows = 3, art = true)
                list.isEmpty() -> emptyState("No tracks", description = "This playlist is empty.", icon = Glyph.Playlist.vector)
                else -> {
                    // Playback starts from the full list, not only the rows shown. For example,
                    // tapping the third of 250 tracks (i = 2) sends 248 tracks starting there.
                    list.take(shown).forEachIndexed { i, t ->
                        TrackRow(
                            t,
                            { onPlay(p.id, list.drop(i)) },
                            { onAdd(t) },
                            onRemove = {
                                scope.launch {
                                    if (SpotifyRepo.removeFromPlaylist(p.id, listOf(t.uri))) {
                                        // After a successful remove the playlist is fetched again,
                                        // so positions and counts come from the server, not from a
                                        // local edit.
                                        reload++
                                    } else {
                                        snack.show("Could not remove the track")
                                    }
                                }
                            },
                        )
                    }
                    // "Show all" appears only past 100 tracks and shows the rest in one step.
                    if (list.size > shown) {
                        CardRow("Show all", onClick = { shown = list.size })
                    }
                }
            }
        }
    }
}

@Composable
internal fun TrackRow(track: SpTrack, onPlay: () -> Unit, onAdd: () -> Unit, onRemove: (() -> Unit)? = null) {
    // Blank parts are dropped before joining: artists "A" with an empty album gives "A", with no
    // stray separator.
    val subtitle = listOf(track.artists, track.album)
        .filter { !it.isBlank() }
        .joinToString("  ·  ")

    // The remove item appears only when onRemove is given, as it is from the playlist sheet.
    CardRow(
        track.name,
        subtitle = subtitle,
        leading = { MediaCover(track.cover, track.name, Modifier.size(40.dp)) },
        trailing = {
            OverflowMenu(
                listOfNotNull(
                    MenuItem("Play", onPlay, icon = IconCatalog.play),
                    MenuItem("Add to playlist", onAdd, icon = IconCatalog.playlistAdd),
                    onRemove?.let { MenuItem("Remove from this playlist", it, destructive = true, icon = IconCatalog.remove) },
                ),
                contentDescription = "Options for " + track.name,
            )
        },
        onClick = onPlay,
        lines = 1,
    )
}

// ── Helpers ───────────────────────────────────────────────────────────────────

internal fun tracksText(count: Int): String {
    // The count is shown as given, so 1 gives "1 track" and 0 gives "0 tracks".
    val unit = if (count == 1) "track" else "tracks"
    return "$count $unit"
}
