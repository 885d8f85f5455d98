package `fun`.harshit.studymedia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.YtFeed
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtSaved
import `fun`.harshit.studymedia.data.json
import `fun`.harshit.studymedia.data.parseYtItem
import `fun`.harshit.studymedia.ui.YtPlayerCtl
import `fun`.harshit.studymedia.ui.YtPlayerView
import `fun`.harshit.studymedia.ui.playYtItem
import `fun`.harshit.studymedia.ui.ytErrorText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * Shorts, one per page in a vertical pager, starting at the tapped one: the settled page plays,
 * a double tap likes, and each short can be liked, its channel followed, its comments read, and
 * itself saved or shared; the sound can be muted, and leaving the screen pauses it.
 */
class YtShortsActivity : Activity() {
    val ctl = YtPlayerCtl()

    /** The shorts in pager order; pages from the server are added as the end nears. */
    val feed = mutableStateListOf<YtItem>()
    private var next: String? = null
    private var loading = false
    private var error by mutableStateOf<String?>(null)
    private var muted by mutableStateOf(false)
    private val snackHost = SnackbarHostState()
    private val scope = MainScope()
    private val snack = OnItemSelectedListener { message, _, _ -> scope.launch { snackHost.showSnackbar(message) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra(EXTRA_ITEM)?.let { parseYtItem(Json.parseToJsonElement(it).jsonObject) }?.let { feed += it }
        // A short starts over when it ends.
        ctl.onState = { if (it == 0) ctl.play() }
        setContentView(ComposeView(this).apply {
            setContent { MaterialTheme(darkColorScheme()) { Surface { Feed() } } }
        })
        scope.launch { load(null) }
    }

    private suspend fun load(token: String?) {
        loading = true
        val result = YtFeed.shorts(token)
        loading = false
        val page = result.data
        if (page != null) {
            next = page.next
            feed += page.items.filter { item -> feed.none { it.id == item.id } }
        }
        if (feed.isEmpty()) error = if (page == null) result.error ?: "Could not load Shorts" else "No Shorts right now"
    }

    /** Loads the next page of shorts when the settled page is one of the last two. */
    fun onPage(page: Int) {
        val token = next ?: return
        if (!loading && page >= feed.size - 2) scope.launch { load(token) }
    }

    private fun toggleMute() {
        muted = !muted
        ctl.mute(muted)
    }

    /** Offers the short's link to another app. */
    private fun shareItem(item: YtItem) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, item.title).putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/shorts/${item.id}")
        runCatching { startActivity(Intent.createChooser(send, "Share")) }
    }

    private fun pauseWebView() = ctl.pause()

    override fun onPause() {
        super.onPause()
        runOnUiThread(::pauseWebView)
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun Feed() {
        val pager = rememberPagerState { feed.size }
        val pageScope = rememberCoroutineScope()
        val comments = remember { mutableStateOf<YtItem?>(null) }
        val save = remember { mutableStateOf<YtItem?>(null) }
        LaunchedEffect(pager) { FeedPageCollector(pager, this@YtShortsActivity)(this) }
        val content = remember(pager, pageScope) { FeedItemContent(this@YtShortsActivity, pager, pageScope, comments, save) }
        Box(Modifier.fillMaxSize()) {
            val err = error
            when {
                feed.isNotEmpty() -> VerticalPager(pager, Modifier.fillMaxSize(), key = { feed[it].id }) { content(this, it) }
                err != null -> Column(Modifier.align(Alignment.Center).padding(24.dp)) {
                    Text(err)
                    TextButton({ error = null; scope.launch { load(null) } }) { Text("Try again") }
                }
                else -> Text("Loading Shorts…", Modifier.align(Alignment.Center))
            }
            TextButton(::finish, Modifier.align(Alignment.TopStart)) { Text("Close") }
            SnackbarHost(snackHost, Modifier.align(Alignment.BottomCenter))
        }
        comments.value?.let { item ->
            ModalBottomSheet({ comments.value = null }) { FeedCommentsContent(item)(this) }
        }
        save.value?.let { item ->
            ModalBottomSheet({ save.value = null }) { SaveSheet(item, pageScope) { save.value = null } }
        }
    }

    @Composable
    fun Page(item: YtItem, visible: Boolean, onComments: () -> Unit, onSave: () -> Unit, scope: CoroutineScope) {
        val tick = YtSaved.tick
        val liked = remember(tick, item.id) { YtSaved.isLiked(item.id) }
        val subbed = remember(tick, item.channelId) { item.channelId.isNotBlank() && YtSaved.isSubscribed(item.channelId) }
        val late = remember { mutableStateOf(false) }
        LaunchedEffect(visible) { PageLateFlagTask(visible, late)(this) }
        val taps = PageTapGestureTask(liked, scope, item, snack, this)
        Box(Modifier.fillMaxSize().background(Color.Black).pointerInput(item.id, liked) { taps(this) }) {
            // The player is shared: a page that comes into view drops the error of the short before it.
            if (visible) remember { ctl.error = 0 }
            if (visible) YtPlayerView(ctl, item.id, 0, Modifier.fillMaxSize())
            // Each short's page is a new player, which starts with sound.
            LaunchedEffect(visible, ctl.ready) { if (visible && ctl.ready && muted) ctl.mute(true) }
            if (visible && ctl.error != 0) Text(ytErrorText(ctl.error), Modifier.align(Alignment.Center).padding(24.dp))
            Column(Modifier.align(Alignment.BottomStart).padding(16.dp)) {
                Text(item.title, maxLines = 3, style = MaterialTheme.typography.titleMedium)
                Text(item.channel, style = MaterialTheme.typography.bodySmall)
                // Still not playing five seconds after the page settled.
                if (late.value && !ctl.playing) Text("Tap to play", style = MaterialTheme.typography.labelSmall)
                FlowRow {
                    TextButton({ like(scope, item, liked, snack) }) { Text(if (liked) "Liked" else "Like") }
                    if (item.channelId.isNotBlank()) {
                        TextButton({ scope.launch { PageSubscribeTask(item, subbed, snack)(this) } }) {
                            Text(if (subbed) "Subscribed" else "Subscribe")
                        }
                    }
                    TextButton(onComments) { Text("Comments") }
                    TextButton(onSave) { Text("Save") }
                    TextButton({ shareItem(item) }) { Text("Share") }
                    TextButton(::toggleMute) { Text(if (muted) "Unmute" else "Mute") }
                }
            }
        }
    }

    @Composable
    private fun SaveSheet(item: YtItem, scope: CoroutineScope, close: () -> Unit) {
        val later = remember(YtSaved.tick, item.id) { YtSaved.isLater(item.id) }
        Column(Modifier.padding(16.dp)) {
            TextButton({ close(); scope.launch { SaveLaterTask(snack, item, later)(this) } }) {
                Text(if (later) "Remove from watch later" else "Watch later")
            }
            TextButton({ close(); scope.launch { SaveAddCourseTask(item, snack)(this) } }) { Text("Add to my courses") }
            TextButton({ close(); ctl.pause(); playYtItem(this@YtShortsActivity, item) }) { Text("Open in the player") }
        }
    }

    companion object {
        private const val EXTRA_ITEM = "item"

        /** Opens the Shorts pager on [item], or on the feed's first short when null. */
        fun intent(ctx: Context, item: YtItem?): Intent =
            Intent(ctx, YtShortsActivity::class.java).putExtra(EXTRA_ITEM, item?.json()?.toString())

        /** Sets the like to the opposite of [liked], here and on the server, and shows the server's note. */
        fun like(scope: CoroutineScope, item: YtItem, liked: Boolean, snack: OnItemSelectedListener) {
            scope.launch { YtFeed.like(item, !liked)?.let { snack.onItemSelected(it, null, null) } }
        }
    }
}
