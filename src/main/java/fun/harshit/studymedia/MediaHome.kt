/*
 * Builds the root media screen, which shows either settings, a loading placeholder or the tabbed
 * panes. MediaHome keeps navigation in Compose state: the tab, search text and scope, language,
 * selected audiobook id, start chapter and settings flag. Collectors on MediaRepo and YtRepo
 * request flows rewrite that state, and recomposition then picks what to show. MediaPanes arranges
 * the animated tab content, a detail pane beside it on wide windows, the mini player bar and the
 * nav bar. On narrow windows the selected audiobook opens in a bottom sheet instead of a pane.
 */
package `fun`.harshit.studymedia

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.ui.TwoPaneLayout
import app.ui.UiHelpers.ShimmerList
import app.ui.rememberWindowSize
import `fun`.harshit.studymedia.data.MediaDl
import `fun`.harshit.studymedia.data.MediaRepo
import `fun`.harshit.studymedia.data.YtOpen
import `fun`.harshit.studymedia.data.YtRepo
import `fun`.harshit.studymedia.ui.AudioDetailHost
import `fun`.harshit.studymedia.ui.DetailPane
import `fun`.harshit.studymedia.ui.FullPlayerPane
import `fun`.harshit.studymedia.ui.ListenHost
import `fun`.harshit.studymedia.ui.MediaPlayerHost
import `fun`.harshit.studymedia.ui.MiniPlayerBar
import `fun`.harshit.studymedia.ui.NoDetailPane
import `fun`.harshit.studymedia.ui.PhoneHost
import `fun`.harshit.studymedia.ui.SearchHost
import `fun`.harshit.studymedia.ui.SettingsScreen
import `fun`.harshit.studymedia.ui.SpotifySection
import `fun`.harshit.studymedia.ui.YouTubeSegment
import design.ListenIcon
import design.ListenIconSelected
import design.MotionEasing
import design.NavBar
import design.NavItem
import design.PhoneIcons
import design.SearchIcons
import design.SettingsIcon
import design.SpaceBottom
import design.SpaceTop
import design.SpotifyIcon
import design.TopBar
import design.YouTubeIcon
import design.fadeSpec
import design.palette
import design.reducedMotion
import design.slideSpec
import design.surfaceTier
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.UiHelpers.AppBottomSheet
import ui.UiHelpers.SheetHeader
import ui.UiHelpers.iconOrTextSlot

/**
 * Tab indices follow the order of the NavBar items in MediaPanes, so an index is also an item
 * position. The slide animation compares these numbers to choose a direction.
 */
const val TAB_LISTEN = 0
const val TAB_YOUTUBE = 1
const val TAB_SPOTIFY = 2
const val TAB_SEARCH = 3
const val TAB_PHONE = 4

/**
 * Only these three segment names can switch tabs from a segment request; Search and On phone have
 * no entry, so any other string yields null and is ignored.
 */
private val SEGMENT_TABS = mapOf(
    "listen" to TAB_LISTEN,
    "youtube" to TAB_YOUTUBE,
    "spotify" to TAB_SPOTIFY,
)

@Composable
fun MediaHome() {
    // For example, a 599dp-wide window uses the phone layout, while 600dp gets the two-pane
    // layout.
    val wide = rememberWindowSize().widthDp >= 600
    var settings by rememberSaveable { mutableStateOf(false) }
    var tab by rememberSaveable { mutableIntStateOf(TAB_LISTEN) }
    var search by rememberSaveable { mutableStateOf("") }
    var scope by rememberSaveable { mutableStateOf("all") }
    var lang by rememberSaveable { mutableStateOf("") }
    var selId by rememberSaveable { mutableStateOf<String?>(null) }
    // Unlike the saveable values above, this uses plain remember, so a pending chapter is lost
    // when the activity is recreated.
    var startChapter by remember { mutableStateOf<Int?>(null) }
    // Starts true when a token already exists, so the shimmer placeholder is skipped on that first
    // frame.
    var ready by remember { mutableStateOf(MediaEnv.token != null) }
    var readyKey by remember { mutableIntStateOf(0) }
    val downloads by MediaDl.state.collectAsState()
    val spHub = MediaHub
    val playing by spHub.state.collectAsState()

    // Runs on first composition and again whenever readyKey changes; ready is only set after
    // resolveToken returns.
    LaunchedEffect(readyKey) {
        // The token lookup may touch storage, so it runs off the main thread.
        withContext(Dispatchers.IO) { MediaEnv.resolveToken() }
        ready = true
    }
    // The request flow is reset to null after it is handled, so a collector that starts later does
    // not replay the same open request. The null check skips that reset emission.
    LaunchedEffect(Unit) {
        MediaRepo.openRequest.collect { req ->
            if (req != null) {
                MediaRepo.openRequest.value = null
                settings = false
                tab = TAB_LISTEN
                search = ""
                selId = req.id
                startChapter = req.chapter
            }
        }
    }
    // A segment name missing from SEGMENT_TABS is still cleared but changes nothing.
    LaunchedEffect(Unit) {
        MediaRepo.segmentRequest.collect { req ->
            if (req != null) {
                MediaRepo.segmentRequest.value = null
                val tgt = SEGMENT_TABS[req]
                if (tgt != null) {
                    settings = false
                    tab = tgt
                    search = ""
                    selId = null
                }
            }
        }
    }
    // This request is not reset here, so its value stays in YtRepo.openRequest for other readers
    // of the flow.
    LaunchedEffect(Unit) {
        YtRepo.openRequest.collect { req ->
            if (req != null) {
                settings = false
                tab = TAB_YOUTUBE
                search = ""
                selId = null
            }
        }
    }

    // Publishes the video request and switches tabs directly, so the collector above then applies
    // the same tab state a second time.
    val openYouTube: (String, String?) -> Unit = { id, title ->
        YtRepo.openRequest.value = YtOpen(id, title)
        tab = TAB_YOUTUBE
        search = ""
        selId = null
    }
    // Only enabled while settings are shown, so Back otherwise falls through to any handler
    // further out.
    BackHandler(enabled = settings) { settings = false }
    // Clears startChapter so a book picked from a list opens without the chapter jump left over
    // from an earlier open request.
    val openAudio: (String) -> Unit = { id ->
        selId = id
        startChapter = null
    }
    val listState = rememberLazyListState()
    val searchState = rememberLazyListState()
    val phoneState = rememberLazyListState()
    val onSettings: () -> Unit = { settings = true }

    // With surfaceTier 0 the background is surface. With tier 1 it is surface when light and
    // surfaceRaised when dark. Any higher tier gives surfaceHigh when dark and surfaceRaised when
    // light.
    val dark = palette().isDark
    val background = when (surfaceTier(0)) {
        0 -> palette().surface
        1 -> if (!dark) palette().surface else palette().surfaceRaised
        else -> if (dark) palette().surfaceHigh else palette().surfaceRaised
    }

    Box(
        Modifier.fillMaxSize()
            .background(background)
            .windowInsetsPadding(WindowInsets.safeDrawing)
    ) {
        // Branch order sets the priority: settings hide everything else, and the loading shimmer
        // hides the tabs until the token lookup finishes.
        when {
            settings -> SettingsScreen({ settings = false }, Modifier.fillMaxSize())
            !ready -> Column(Modifier.fillMaxSize()) {
                TopBar("Media")
                ShimmerList(Modifier.padding(top = SpaceTop), 4)
            }
            else -> MediaPanes(
                tab = tab,
                onTab = { tab = it },
                wide = wide,
                count = downloads.size,
                sheetOpen = spHub.sheetOpen && playing.active,
                tabContent = { t ->
                    when (t) {
                        TAB_LISTEN -> ListenHost(
                            lang, { lang = it }, selId, openAudio, openYouTube, onSettings, listState,
                        )
                        TAB_YOUTUBE -> YouTubeTab(wide, onSettings)
                        TAB_SPOTIFY -> SpotifySection(onSettings)
                        TAB_SEARCH -> SearchHost(
                            search, { search = it }, scope, { scope = it }, searchState, openAudio, openYouTube,
                            {
                                // Called from the search tab; it moves to Spotify and empties the
                                // query so Search starts blank next time.
                                tab = TAB_SPOTIFY
                                search = ""
                            },
                            onSettings,
                        )
                        else -> PhoneHost(openAudio, onSettings, phoneState)
                    }
                },
                detail = {
                    if (MediaHub.sheetOpen && playing.active) {
                        // While the full player is open and something is playing, it takes the
                        // detail pane ahead of any selected audiobook.
                        FullPlayerPane({ MediaHub.sheetOpen = false })
                    } else if (selId != null) {
                        // Keying on the id drops the old detail composition and its remembered
                        // state when a different book is selected.
                        key(selId) {
                            DetailPane {
                                AudioDetailHost(selId!!, startChapter, { startChapter = null })
                            }
                        }
                    } else {
                        NoDetailPane()
                    }
                },
                bottom = { MiniPlayerBar() },
            )
        }
        // Copied into a local val because the delegated selId cannot be smart-cast to non-null.
        val sel = selId
        // Uses the same tab set as showReader in MediaPanes: on wide windows these tabs show the
        // book in the side pane, and on narrow ones in this sheet. Dismissing the sheet clears the
        // selection.
        if (!wide && !settings && sel != null && tab in listOf(TAB_LISTEN, TAB_SEARCH, TAB_PHONE)) {
            AppBottomSheet({ selId = null }) {
                SheetHeader("Audiobook", Modifier, null, { selId = null })
                Column(
                    Modifier.verticalScroll(rememberScrollState())
                        .padding(bottom = SpaceBottom)
                ) {
                    AudioDetailHost(sel, startChapter, { startChapter = null })
                }
            }
        }
        // The player host is left out while settings are shown.
        if (!settings) MediaPlayerHost(wide)
    }
}

@Composable
fun MediaPanes(
    tab: Int, onTab: (Int) -> Unit, wide: Boolean, count: Int, sheetOpen: Boolean,
    tabContent: @Composable (Int) -> Unit,
    detail: @Composable () -> Unit,
    bottom: @Composable () -> Unit,
) {
    // The YouTube and Spotify tabs always fill the width, even on wide windows.
    val showReader = wide && (tab == TAB_LISTEN || tab == TAB_SEARCH || tab == TAB_PHONE)
    // Kept as one lambda so both layout branches below host the same animated tab content.
    val animated: @Composable () -> Unit = {
        AnimatedContent(
            targetState = tab,
            transitionSpec = {
                // Newer tabs slide in from the right, older ones from the left.
                val dir = if (targetState > initialState) 1 else -1
                (slideInHorizontally(slideSpec()) { it / 6 * dir } + fadeIn(fadeSpec(200))) togetherWith
                    (slideOutHorizontally(slideSpec()) { -it / 6 * dir } +
                        fadeOut(if (reducedMotion()) snap() else tween(100, easing = MotionEasing)))
            },
            label = "km-tab",
        ) { t ->
            tabContent(t)
        }
    }
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (showReader) {
                TwoPaneLayout(animated, detail, Modifier, 0.44f)
            } else {
                animated()
            }
        }
        // On wide windows the full player already fills the detail pane, so the mini bar is hidden
        // while the sheet is open. Narrow windows always show it.
        if (!wide || !sheetOpen) bottom()
        NavBar(
            listOf(
                NavItem("Listen", ListenIcon, ListenIconSelected),
                NavItem("YouTube", YouTubeIcon),
                NavItem("Spotify", SpotifyIcon),
                NavItem("Search", SearchIcons.icon, SearchIcons.selectedIcon, 0),
                NavItem("On phone", PhoneIcons.icon, PhoneIcons.selectedIcon, count),
            ),
            tab,
            onTab,
            Modifier.navigationBarsPadding(),
            false,
        )
    }
}

@Composable
private fun YouTubeTab(wide: Boolean, onSettings: () -> Unit) {
    Column(Modifier.fillMaxSize()) {
        TopBar("YouTube") {
            iconOrTextSlot(onSettings, "Settings", icon = SettingsIcon)
        }
        Box(Modifier.weight(1f).fillMaxWidth()) {
            YouTubeSegment(wide)
        }
    }
}
