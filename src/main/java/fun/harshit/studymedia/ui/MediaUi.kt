/*
 * Builds the Listen, Search and On phone tabs and the audiobook detail pane. Each reads the data
 * package's repositories and flows and sends playback and download commands to MediaHub and
 * MediaDl. Network loads run in LaunchedEffect or produceState keyed on their inputs, so a new
 * query, language, id or reload count cancels the old load and starts another. Each catch rethrows
 * CancellationException so a cancelled load is not reported as an error. Several hosts hand their
 * list bodies to helper pieces with callbacks wrapped and cast back to their types. The overloads
 * of MediaCover and DownloadRow take extra arguments that they do not pass on.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.UiHelpers.ErrorContent
import design.SettingsIcon
import design.TopBar
import `fun`.harshit.studymedia.MediaHub
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.Dl
import `fun`.harshit.studymedia.data.LocalAudio
import `fun`.harshit.studymedia.data.MediaDl
import `fun`.harshit.studymedia.data.MediaFiles
import `fun`.harshit.studymedia.data.MediaProgress
import `fun`.harshit.studymedia.data.MediaRepo
import `fun`.harshit.studymedia.data.MediaShelf
import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.YtHit
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.ytStats
import `fun`.harshit.studymedia.data.fmtHours
import `fun`.harshit.studymedia.plural
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import ui.UiHelpers.iconOrTextSlot

/** Scopes of the search tab: key and chip label. */
internal val SEARCH_SCOPES = listOf("all" to "All", "audio" to "Audiobooks", "youtube" to "YouTube", "spotify" to "Spotify")

/** Marks shown after a search row: a book kept on the phone, a YouTube hit being added. */
internal object ComposableSingletonsMediaUi {
    // Same icon, label and size as the on-phone mark in AudioTile.
    val lambda6: @Composable () -> Unit = { Icon(Icons.Filled.CheckCircle, "On phone", Modifier.size(16.dp)) }
    val lambda7: @Composable () -> Unit = { CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp) }

    /** Items of the Listen list: the continue heading, the loading rows, no search result. */
    val lambda1: p3.f_2 = w.c_2.Content { ShelfTitle("Continue", null, 16.dp) }
    // Shown while a list is still loading; two items use the same spinner.
    val lambda2: p3.f_2 = w.c_2.Content { Busy() }
    val lambda3: p3.f_2 = w.c_2.Content { Busy() }
    // Shown when a search comes back with no audiobooks.
    val lambda4: p3.f_2 = w.c_2.Content { Text("No audiobooks match.", Modifier.padding(16.dp)) }
}

/** Bytes as whole megabytes, e.g. 5_500_000 gives "5 MB". */
internal fun mb(bytes: Long): String = "${bytes / 1_000_000} MB"

/** One audiobook on a shelf or in the search grid. */
@Composable
fun AudioTile(
    book: Audiobook,
    modifier: Modifier,
    progress: Float?,
    isLocal: Boolean,
    selected: Boolean,
    onClick: () -> Unit,
) {
    // Only the selected tile gets a 2 dp border in the primary colour.
    val edge = if (selected) BorderStroke(2.dp, MaterialTheme.colorScheme.primary) else null
    // Clipping before clickable keeps the ripple inside the rounded corners; the border is applied
    // after, with the same shape.
    Column(
        modifier.widthIn(max = 128.dp).clip(RoundedCornerShape(8.dp)).clickable(onClick = onClick)
            .then(if (edge != null) Modifier.border(edge, RoundedCornerShape(8.dp)) else Modifier),
    ) {
        MediaCover(book.cover, book.title, Modifier.fillMaxWidth().aspectRatio(1f))
        // No progress bar at all when the caller passes null, rather than an empty bar.
        if (progress != null) LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth().height(3.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                book.title,
                Modifier.weight(1f),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
            if (isLocal) Icon(Icons.Filled.CheckCircle, "On phone", Modifier.size(16.dp))
        }
        Text(book.author, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
private fun TabTop(title: String, onSettings: () -> Unit) {
    TopBar(title) {
        // Shows the settings action as an icon or as text, with the label Settings.
        iconOrTextSlot(onSettings, "Settings", icon = SettingsIcon)
    }
}

@Composable
internal fun Busy() {
    // A centred spinner with padding, used wherever a list or group is still loading.
    Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}

/**
 * The Listen tab: language chips, the continue row and the shelves, or, while a query is typed,
 * the audiobook search in a grid with a "load more" row.
 */
@Composable
fun ListenHost(
    lang: String,
    onLang: (String) -> Unit,
    selId: String?,
    openAudio: (String) -> Unit,
    openYouTube: (String, String?) -> Unit,
    onSettings: () -> Unit,
    listState: LazyListState,
) {
    val margin = 16.dp
    val scope = rememberCoroutineScope()
    // 0 on first composition; each retry increments it. Any value above 0 passes force = true to
    // MediaRepo.shelves.
    var reload by remember { mutableIntStateOf(0) }
    var shelves by remember { mutableStateOf<List<MediaShelf>?>(null) }
    var shelfError by remember { mutableStateOf<String?>(null) }
    var shelvesAt by remember { mutableStateOf(0L) }
    // Reruns on each reload. The error is cleared first, so an old message does not stay up while
    // the new attempt runs.
    LaunchedEffect(reload) {
        shelfError = null
        try {
            shelves = MediaRepo.shelves(force = reload > 0)
            shelvesAt = System.currentTimeMillis()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure with no message still shows a readable text.
            shelfError = e.message ?: "The shelves did not load"
        }
    }
    // rememberSaveable keeps the typed query across configuration changes; the search results are
    // plain remembered state.
    var q by rememberSaveable { mutableStateOf("") }
    val search = remember { AudioSearch() }
    // Page 1 replaces the list and later pages append: 20 items plus a page of 20 gives 40. next
    // and total always come from the latest page.
    val load: suspend (Int) -> Unit = { page ->
        search.loading = true
        search.error = null
        try {
            val res = MediaRepo.search(q.trim(), lang, page)
            search.items = if (page == 1) res.items else search.items + res.items
            search.next = res.next
            search.total = res.total
        } catch (e: CancellationException) {
            // loading is cleared on cancellation too, so a query changed mid-load does not leave
            // the button stuck on Loading.
            search.loading = false
            throw e
        } catch (e: Exception) {
            // The error is kept with the items already shown; loading is cleared just below.
            search.error = e.message ?: "Search failed"
        }
        search.loading = false
    }
    // A debounce: each keystroke or language change restarts the effect and cancels the 350 ms
    // wait, so a search runs only after a pause in typing. Results are cleared first, so old
    // results never show under a new query; a blank query stops there.
    LaunchedEffect(q, lang) {
        search.items = emptyList()
        search.next = null
        if (q.isBlank()) return@LaunchedEffect
        delay(350)
        load(1)
    }
    // The ids of files on the phone, used to mark tiles.
    val locals = MediaFiles.list.collectAsState().value.map { it.id }.toSet()
    // Recomputed only when MediaProgress.tick changes.
    val recent = remember(MediaProgress.tick) { MediaProgress.recent() }
    val progress = recent.associate { (id, p) -> id to p.frac }
    // Books and YouTube courses under way, the latest first.
    val cont = (recent.take(8).mapNotNull { (id, p) ->
        val b = MediaRepo.find(id) ?: return@mapNotNull null
        // Book entries carry their id as audioId, plus their fraction and last-played time for
        // sorting.
        Cont("a:$id", b.title, b.author, b.cover, id, p.frac, p.at)
    } + YtLibrary.all().mapNotNull { c ->
        val st = ytStats(c)
        // The resume video is preferred over the next one. A course that is not started, already
        // finished or has no video left is skipped.
        val v = st.resume ?: st.next
        if (!st.started || st.finished || v == null) return@mapNotNull null
        // Course entries have a blank audioId and null book progress; their fraction and
        // done/total text go in the YouTube fields.
        Cont("y:${c.id}", c.title, c.channel, c.coverUrl, "", null, st.lastAt, c.id, v.id, v.thumbUrl, st.fraction, "${st.done}/${st.total}")
    }).sortedByDescending { it.at }
    // Fetches the full item, then plays it. A failed fetch is swallowed by runCatching, so the tap
    // then does nothing.
    val onResume: (Cont) -> Unit = { c ->
        scope.launch { runCatching { MediaRepo.item(c.audioId) }.getOrNull()?.let { MediaHub.play(it) } }
    }
    // Blank lang keeps every book; shelves that end up empty are dropped. The result is null until
    // the shelves have loaded.
    val shown = shelves?.map { s -> s.copy(items = s.items.filter { lang.isBlank() || it.lang == lang }) }
        ?.filter { it.items.isNotEmpty() }

    Column(Modifier.fillMaxSize()) {
        TabTop("Listen", onSettings)
        OutlinedTextField(
            q, { q = it },
            Modifier.fillMaxWidth().padding(horizontal = margin, vertical = 4.dp),
            placeholder = { Text("Search audiobooks") },
            singleLine = true,
        )
        BoxWithConstraints(Modifier.weight(1f)) {
            // Grid columns are the width less both margins divided by 120 dp, at least 2: 400 dp
            // gives (400 − 32) / 120 = 3.
            val per = ((maxWidth - margin * 2) / 120.dp).toInt().coerceAtLeast(2)
            // The list body is the piece written against minified names, run with the current composer.
            ListenTabContent(
                w.z_2(listState), margin.value, lang, p3.c_2 { onLang(it as String) }, MediaRepo.usingMock,
                p3.a_2 { reload++ }, q.isNotBlank(), cont, p3.e_2 { c, v -> openYouTube(c as String, v as String?) },
                selId, p3.c_2 { onResume(it as Cont) }, p3.c_2 { openAudio((it as Audiobook).id) }, shown, shelfError,
                progress, locals, shelvesAt, search, per, p3.c_2 { scope.launch { load(it as Int) } },
            ).invoke(v.W_2(PaddingValues()), O.r_2(currentComposer), 0)
        }
    }
}

/** One source's results in the search tab: a title, then its rows, its error or its empty note. */
@Composable
internal fun <T> ResultGroup(title: String, hits: Group<T>?, empty: String, row: @Composable (T) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        Text(title, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
        val items = hits?.items
        when {
            // Order matters: null means still loading and shows a spinner, an error wins over any
            // items, and a null or empty list shows the empty note.
            hits == null -> Busy()
            hits.error != null -> Text(hits.error, Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error)
            items.isNullOrEmpty() -> Text(empty, Modifier.padding(16.dp))
            else -> items.forEach { row(it) }
        }
    }
}

/** The search tab: one query over audiobooks, YouTube and Spotify, filtered by scope. */
@Composable
fun SearchHost(
    q: String,
    onQ: (String) -> Unit,
    scope: String,
    onScope: (String) -> Unit,
    listState: LazyListState,
    openAudio: (String) -> Unit,
    openYouTube: (String, String?) -> Unit,
    onOpenSpotify: () -> Unit,
    onSettings: () -> Unit,
) {
    val margin = 16.dp
    val co = rememberCoroutineScope()
    // Each source has its own group, so one can show results while the others are still loading.
    val audio = remember { mutableStateOf<Group<Audiobook>?>(null) }
    val yt = remember { mutableStateOf<Group<YtHit>?>(null) }
    val sp = remember { mutableStateOf<Group<SpTrack>?>(null) }
    // Id of the YouTube hit being added, so its row can show a spinner.
    val busy = remember { mutableStateOf<String?>(null) }
    var note by remember { mutableStateOf<String?>(null) }
    // Clears all three groups, then waits 400 ms before searching, so typing restarts the wait. A
    // blank query leaves them null.
    LaunchedEffect(q) {
        audio.value = null; yt.value = null; sp.value = null
        if (q.isBlank()) return@LaunchedEffect
        delay(400)
        searchHostLoad(q.trim(), audio, yt, sp)
    }
    val state = SearchState(audio.value, yt.value, sp.value)
    val locals = MediaFiles.list.collectAsState().value.map { it.id }.toSet()
    val snack: (String) -> Unit = { note = it }
    Column(Modifier.fillMaxSize()) {
        TabTop("Search", onSettings)
        LazyColumn(Modifier.weight(1f), listState) {
            // Fixed keys keep the query field and the scope chips in the same list slots as
            // results come and go.
            item(key = "q") { SearchAllMediaLambda(q, onQ, margin) }
            item(key = "scopes") { SearchScopeRowLambda(margin, scope, onScope) }
            // The note row appears only after a handler has set a message.
            note?.let { item(key = "note") { Text(it, Modifier.padding(horizontal = margin)) } }
            if (q.isNotBlank()) {
                // Scope "all" shows every group; any other scope shows only its own.
                if (scope == "all" || scope == "audio") {
                    item(key = "audio") { SearchAudiobookGroupLambda(state, locals, openAudio) }
                }
                if (scope == "all" || scope == "youtube") {
                    item(key = "yt") {
                        SearchYtGroupLambda(state, busy.value) { hit ->
                            busy.value = hit.id
                            co.launch { addYtHit(hit, openYouTube, snack, busy) }
                        }
                    }
                }
                if (scope == "all" || scope == "spotify") {
                    item(key = "sp") {
                        SearchTabResultGroupContent(state) { track -> co.launch { playSpotifyTrack(track, snack, onOpenSpotify) } }
                    }
                }
            }
        }
    }
}

/** A download in progress, paused or stopped, with its pause or resume button. */
@Composable
fun DownloadRow(book: Audiobook?, id: String, dl: Dl, onPause: (String) -> Unit, onResume: (String) -> Unit) {
    // Only the "download" phase counts as running.
    val running = dl.phase == "download"
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        MediaCover(book?.cover.orEmpty(), book?.title, Modifier.size(40.dp))
        Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(book?.title ?: id, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Known phases get a label; any other phase is shown as its raw text.
            val status = when (dl.phase) {
                "download" -> "Downloading"
                "wifi" -> "Waiting for Wi-Fi"
                "paused" -> "Paused"
                "failed" -> "Stopped"
                "fin" -> "Done"
                else -> dl.phase
            }
            // Joins the status and the message with a middle dot; a null message leaves just the
            // status.
            Text(listOfNotNull(status, dl.message).joinToString("  \u00b7  "), style = MaterialTheme.typography.bodySmall)
            LinearProgressIndicator(progress = { dl.fraction }, modifier = Modifier.fillMaxWidth().padding(top = 4.dp))
        }
        // A finished download has no button.
        if (dl.phase != "fin") {
            // Only a running download offers Pause; waiting for Wi-Fi, paused and stopped all
            // offer Resume.
            val (icon: ImageVector, label) = if (running) Icons.Filled.Pause to "Pause" else Icons.Filled.Download to "Resume"
            IconButton({ if (running) onPause(id) else onResume(id) }) { Icon(icon, "$label ${book?.title ?: id}") }
        }
    }
}

/** MediaCover in the form the pieces written against minified names call it (defaults mask 56: the last three left out). */
internal fun MediaCover(cover: String, contentDescription: String?, modifier: Modifier, a: Any?, b: Any?, c: Boolean, composer: O.n_2, changed: Int, defaults: Int) =
    o.S_2.run(composer) { MediaCover(cover, contentDescription, modifier) }

/** DownloadRow in the form the pieces written against minified names call it. */
internal fun DownloadRow(book: Audiobook?, id: String, dl: Dl, onPause: p3.c_2, onResume: p3.c_2, composer: O.n_2, changed: Int) =
    o.S_2.run(composer) { DownloadRow(book, id, dl, { onPause.invoke(it) }, { onResume.invoke(it) }) }

/** The downloads section of the On phone list: the piece DownloadingSection, run with the current composer. */
@Composable
internal fun LazyItemScope.PhoneTabDownloads(
    dls: Map<String, Dl>,
    find: (String) -> Audiobook?,
    onPause: (String) -> Unit,
    onResume: (String) -> Unit,
) {
    // Each callback is wrapped and casts its untyped argument back to a String id.
    DownloadingSection(dls, p3.c_2 { find(it as String) }, p3.c_2 { onPause(it as String) }, p3.c_2 { onResume(it as String) })
        .invoke(w.c_2(this), O.r_2(currentComposer), 0)
}

/** The books kept on the phone, newest first, each with its delete button: the piece LocalAudioList. */
@Composable
internal fun PhoneTabBooksList(
    locals: List<LocalAudio>,
    progress: (LocalAudio) -> Float,
    onOpen: (LocalAudio) -> Unit,
    del: MutableState<LocalAudio?>,
) {
    // The piece hands on a recording's id.
    val byId = locals.associateBy { it.id }
    // An id with no matching recording gives null, without calling progress or onOpen.
    LocalAudioList(locals, p3.c_2 { id -> byId[id]?.let(progress) }, p3.c_2 { id -> byId[id]?.let(onOpen) }, del)
        .invoke(O.r_2(currentComposer), 0)
}

/** A click on a book's delete button only marks it; the dialog of PhoneHost removes it. */
internal fun setPendingDelete(del: MutableState<LocalAudio?>, audio: LocalAudio) {
    // Only sets the pending value; PhoneHost's dialog appears because this state is read there.
    del.value = audio
}

/** The On phone list's click handlers bound to two values: kind 1 opens a recording, 2 marks one for deletion. */
internal class BoundAction(private val first: Any?, private val kind: Int, private val second: Any?) : p3.a_2 {
    /**
     * Kind 1 treats first as the open callback and second as the recording; any other kind treats
     * first as the recording and second as the pending-delete state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        if (kind == 1) LocalAudioList.openAudio(first as p3.c_2, second as LocalAudio)
        else ConfirmDeleteButtonContent.confirmDelete(first as LocalAudio, second as MutableState<LocalAudio?>)
}

@Composable
internal fun emptyState() {
    // Shown by the On phone list when there are no downloads and no books.
    Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Nothing on this phone yet", style = MaterialTheme.typography.titleMedium)
        Text("Download an audiobook from its page to listen offline.", style = MaterialTheme.typography.bodySmall)
    }
}

/** The On phone tab: downloads in progress and the books kept on the phone. */
@Composable
fun PhoneHost(openAudio: (String) -> Unit, onSettings: () -> Unit, phoneState: LazyListState) {
    // Keyed on Unit, so it runs once for as long as the tab stays in composition.
    LaunchedEffect(Unit) {
        suspendCoroutineUninterceptedOrReturn { c -> PhoneHostEffect(null).invoke(A3.y_2.Box(this), g3.d_2.wrap(c)) }
    }
    val locals by MediaFiles.list.collectAsState()
    val dls by MediaDl.state.collectAsState()
    val del = remember { mutableStateOf<LocalAudio?>(null) }
    // tick is read during composition and captured by the progress lambda below.
    val tick = MediaProgress.tick
    Column(Modifier.fillMaxSize()) {
        TabTop("On phone", onSettings)
        // Resume starts the download again for the book found in MediaRepo; an unknown id does
        // nothing.
        PhoneTabContent(
            phoneState, dls, { MediaRepo.find(it) }, MediaDl::pause,
            { id -> MediaRepo.find(id)?.let { MediaDl.start(it) } },
            locals, { l -> tick.let { MediaProgress.get(l.id)?.frac ?: 0f } }, { openAudio(it.id) }, del, PaddingValues(),
        )
    }
    // The dialog is shown only while a recording is marked for deletion.
    val pending = del.value
    if (pending != null) {
        // Delete removes the file by id, then clears the mark; dismiss and Cancel only clear it.
        AlertDialog(
            onDismissRequest = { del.value = null },
            title = { Text("Delete ${pending.book.title}?") },
            text = { Text("${mb(pending.bytes)} leave this phone. You can download it again.") },
            confirmButton = { TextButton({ MediaFiles.delete(pending.id); del.value = null }) { Text("Delete") } },
            dismissButton = { TextButton({ del.value = null }) { Text("Cancel") } },
        )
    }
}

/** The detail pane beside the list on wide screens. */
@Composable
fun DetailPane(content: @Composable () -> Unit) {
    // Scrolls as one column, so long content in the pane is never cut off.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) { content() }
}

@Composable
fun NoDetailPane() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("Pick an audiobook to see its parts.", style = MaterialTheme.typography.bodyMedium)
    }
}

/**
 * One audiobook: cover, titles, play and download, its parts. A start chapter given with the open
 * request plays that part once the book has loaded, then is consumed.
 */
@Composable
fun AudioDetailHost(id: String, startChapter: Int?, onStartConsumed: () -> Unit) {
    var reload by remember { mutableIntStateOf(0) }
    // Keyed on id and reload, so a new book or a retry reloads it. The value is null while
    // loading.
    val result by produceState<Result<Audiobook>?>(null, id, reload) {
        value = try {
            Result.success(MediaRepo.item(id))
        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than turned into a failed result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    val dls by MediaDl.state.collectAsState()
    val locals by MediaFiles.list.collectAsState()
    val playing by MediaHub.state.collectAsState()
    val r = result
    // Nothing else is drawn until the first result arrives.
    if (r == null) {
        Busy()
        return
    }
    val book = r.getOrElse {
        // Retry bumps reload, which restarts the producer above.
        ErrorContent(it.message ?: "The audiobook did not load", Modifier.padding(16.dp), { reload++ }, "Audiobook")
        return
    }
    // Keyed on book and startChapter, so the given part is played once. onStartConsumed lets the
    // caller clear startChapter so that a later change of book does not replay it.
    LaunchedEffect(book, startChapter) {
        if (startChapter != null) {
            MediaHub.play(book, startChapter)
            onStartConsumed()
        }
    }
    val local = locals.find { it.id == book.id }
    val dl = dls[book.id]
    // True only when this very book is the one loaded in the player.
    val here = playing.active && playing.bookId == book.id
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row {
            MediaCover(book.cover, book.title, Modifier.size(112.dp))
            Column(Modifier.padding(start = 16.dp)) {
                Text(book.title, style = MaterialTheme.typography.titleLarge)
                if (book.author.isNotBlank()) Text(book.author, style = MaterialTheme.typography.bodyMedium)
                // Blank entries are dropped below, so a book with no reader shows only its length
                // and part count.
                val facts = listOf(fmtHours(book.totalSec), book.chapters.size.plural("part", "parts"), book.reader.let { if (it.isBlank()) "" else "Read by $it" })
                Text(facts.filter { it.isNotBlank() }.joinToString("  \u00b7  "), style = MaterialTheme.typography.bodySmall)
            }
        }
        Row(Modifier.padding(vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // For the loaded book the button toggles play and pause; for any other book it starts
            // playback. It is disabled for a book without parts.
            Button({ if (here) MediaHub.toggle() else MediaHub.play(book) }, enabled = book.hasChapters) {
                Icon(if (here && playing.playing) Icons.Filled.Pause else Icons.Filled.PlayArrow, null)
                Text(if (here && playing.playing) "Pause" else "Play", Modifier.padding(start = 8.dp))
            }
            when {
                // Order matters: a complete copy wins over a running download, and every other
                // case (none, paused, waiting or failed) offers Download. The On phone button is
                // disabled and has an empty click.
                local?.complete == true -> OutlinedButton({}, enabled = false) { Text("On phone") }
                // The running-download check stops Download from being offered while a download is
                // under way.
                dl != null && dl.phase == "download" -> OutlinedButton({ MediaDl.pause(book.id) }) { Text("Pause download") }
                else -> OutlinedButton({ MediaDl.start(book) }, enabled = book.hasChapters) {
                    Icon(Icons.Filled.Download, null)
                    Text("Download", Modifier.padding(start = 8.dp))
                }
            }
        }
        if (book.description.isNotBlank()) Text(book.description, style = MaterialTheme.typography.bodyMedium, maxLines = 6, overflow = TextOverflow.Ellipsis)
        Text("Parts", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 16.dp, bottom = 4.dp))
        book.chapters.forEachIndexed { i, ch ->
            val now = here && playing.chapterIndex == i
            // Tapping a row plays the book from that part's index.
            Row(
                Modifier.fillMaxWidth().clickable { MediaHub.play(book, i) }.padding(vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Part numbers are shown from 1, while i counts from 0.
                Text("${i + 1}", Modifier.width(32.dp), style = MaterialTheme.typography.labelMedium)
                Text(
                    ch.title, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis,
                    color = if (now) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
                // ch.n, not the index i, is checked against the parts already on the phone.
                if (local != null && ch.n in local.done) Icon(Icons.Filled.CheckCircle, "On phone", Modifier.size(16.dp))
                Text(fmtHours(ch.durationSec), Modifier.padding(start = 8.dp), style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
