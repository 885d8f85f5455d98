/*
 * Shows web pages inside a Compose dialog in two forms: a bottom sheet and a full-screen reader.
 * Both host DsWebView, which builds one restricted WebView and writes its loading progress, title,
 * url, history flags and scroll offset into a shared WebCtl. The dialog headers read those fields
 * to show progress and enable buttons, and they drive navigation through ctl.web, which is set
 * when the view is created and cleared when it is released. The reader also reads ctl.snapshot()
 * on a timer and once when it closes, and passes the url and scroll offset to its caller.
 */
package `fun`.harshit.studymedia.ui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.AppIcons
import app.ui.ButtonIcons
import app.ui.SheetShape
import app.ui.appColors
import app.ui.appTypography
import controls.IconCatalog
import controls.IconSmall
import controls.LocalSnack
import controls.MenuItem
import controls.OverflowMenu
import controls.SpaceS
import controls.SpaceXS
import `fun`.harshit.studymedia.data.clamp01
import kit.ProgressStrip
import kotlinx.coroutines.delay

/**
 * Sheet height is 82% of the screen height, so a 800dp screen gives a 656dp sheet anchored at the
 * bottom, with a dimmed scrim above it that dismisses on tap.
 */
@Composable
fun DsWebSheet(title: String, url: String, onDismiss: () -> Unit) {
    // remember keeps one WebCtl across recompositions, so the header and the WebView read and
    // write the same object.
    val ctl = remember { WebCtl() }
    val context = LocalContext.current
    val snack = LocalSnack.current

    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val height = screenHeight * 0.82f

    Dialog(onDismissRequest = onDismiss, properties = DialogProperties()) {
        // Back first walks the page history and closes the dialog only when there is nothing to go
        // back to; canBack is refreshed by the WebView history and page-finished callbacks.
        BackHandler { if (ctl.canBack) ctl.web?.goBack() else onDismiss() }
        // The full-screen box acts as the scrim: a tap anywhere outside the sheet calls onDismiss,
        // with no ripple because the indication is null.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(null, null, onClick = onDismiss)
                .background(appColors.background.copy(alpha = 0.5f)),
        ) {
            // The navigation-bar padding keeps the content above the system bar, and paneTitle
            // lets accessibility services announce the sheet by its title.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .height(height)
                    .background(appColors.surface, SheetShape)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .semantics { paneTitle = title }
                    // Swallows taps so they don't reach the scrim behind the sheet
                    .clickable(null, null, onClick = {}),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = SpaceXS),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the title all the width the buttons leave, which pushes the
                    // buttons to the end of the row.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f).padding(start = SpaceS),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appTypography.title,
                    )
                    // ctl.web is null before the view is created and after it is released, so the
                    // safe call turns a click then into a no-op.
                    IconSmall(
                        onClick = { ctl.web?.goBack() },
                        contentDescription = "Back",
                        enabled = ctl.canBack,
                        icon = ButtonIcons.backIcon(),
                    )
                    // The url is read when the item is clicked, so the browser gets the page
                    // currently shown rather than the url the sheet opened with.
                    OverflowMenu(
                        listOf(MenuItem("Open in browser", { openExternal(context, ctl.snapshot().first) }))
                    )
                    IconSmall(onClick = onDismiss, contentDescription = "Close", icon = AppIcons.Close)
                }
                // The strip is shown only between onPageStarted and onPageFinished, which set and
                // clear ctl.loading.
                if (ctl.loading) {
                    ProgressStrip(ctl.progress, Modifier.padding(horizontal = SpaceS), thickness = SpaceXS)
                }

                // weight(1f) gives the WebView all the sheet height left below the header.
                DsWebView(
                    url = url,
                    ctl = ctl,
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    onDownloadBlocked = { snack.show("Downloads are blocked here") },
                )
            }
        }
    }
}

/**
 * The factory runs once per view and AndroidView is given no update block, so url and startScroll
 * take effect only when the view is created; a later change to url does not reload it.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun DsWebView(
    url: String,
    ctl: WebCtl,
    modifier: Modifier = Modifier,
    startScroll: Int = 0,
    onDownloadBlocked: () -> Unit = {},
) {
    // The download listener is set once in the factory, so it reads this state to call the newest
    // lambda instead of the one from the first composition.
    val downloadBlocked by rememberUpdatedState(onDownloadBlocked)

    // Cookies are accepted only from the page's own site; runCatching keeps a failing third-party
    // setting from stopping view creation.
    AndroidView(
        factory = { ctx ->
            val view = WebView(ctx)

            // Allow first-party cookies, block third-party cookies
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            runCatching { cookieManager.setAcceptThirdPartyCookies(view, false) }

            view.settings.apply {
                // JavaScript and DOM storage are enabled so that pages relying on scripts and web
                // storage work.
                javaScriptEnabled = true
                domStorageEnabled = true
                // File and content access are off, so pages cannot load file: or content: URIs
                // from the device.
                allowFileAccess = false
                allowContentAccess = false
                // With multiple windows and automatic script windows off, pages cannot open new
                // windows.
                setSupportMultipleWindows(false)
                javaScriptCanOpenWindowsAutomatically = false
                // Audio and video wait for a user gesture before they start playing.
                mediaPlaybackRequiresUserGesture = true
                mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // Pinch zoom works, but the on-screen zoom buttons stay hidden.
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false
                // Pages are laid out at a wide viewport and then zoomed out to fit the screen
                // width.
                useWideViewPort = true
                loadWithOverviewMode = true
                // runCatching keeps a failure of this setter from aborting view creation.
                runCatching { safeBrowsingEnabled = true }
            }

            view.setDownloadListener { _, _, _, _, _ -> downloadBlocked() }

            view.webChromeClient = object : WebChromeClient() {
                // Progress arrives as 0 to 100 and is scaled to a fraction, so 45 becomes 0.45
                // before clamp01.
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    ctl.progress = (newProgress / 100f).clamp01()
                }

                // A null title becomes empty, and the reader header then falls back to its own
                // title.
                override fun onReceivedTitle(view: WebView, title: String?) {
                    ctl.title = title.orEmpty()
                }
            }

            var restored = false
            view.webViewClient = object : WebViewClient() {
                // Runs on each history change, so the url and the back and forward buttons stay
                // current even when no page-finished callback follows.
                override fun doUpdateVisitedHistory(view: WebView?, u: String?, isReload: Boolean) {
                    u?.let { ctl.url = it }
                    ctl.canBack = view?.canGoBack() ?: false
                    ctl.canForward = view?.canGoForward() ?: false
                }

                override fun onPageStarted(view: WebView?, u: String?, favicon: Bitmap?) {
                    ctl.loading = true
                    u?.let { ctl.url = it }
                }

                // Page end clears the loading flag and refreshes the url and history flags that
                // the header buttons depend on.
                override fun onPageFinished(view: WebView?, u: String?) {
                    ctl.loading = false
                    u?.let { ctl.url = it }
                    ctl.canBack = view?.canGoBack() ?: false
                    ctl.canForward = view?.canGoForward() ?: false

                    // Restores the saved position only once, and only when the original url
                    // finishes loading. The 500 ms delay gives the page time to lay out before
                    // scrolling, and the restored flag stops later page loads from scrolling
                    // again.
                    if (startScroll > 0 && !restored && u == url && view != null) {
                        restored = true
                        view.postDelayed({
                            view.scrollTo(0, startScroll)
                            ctl.scroll = startScroll
                        }, 500)
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val scheme = request?.url?.scheme ?: return true
                    // Allow only HTTP(S). Block custom schemes (deep links, javascript:, market:, tel:, etc.)
                    return !(scheme == "https" || scheme == "http")
                }
            }

            view.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                ctl.scroll = scrollY
            }

            ctl.web = view
            if (url.startsWith("http")) view.loadUrl(url)
            view
        },
        modifier = modifier,
        onRelease = { view ->
            CookieManager.getInstance().flush()
            view.stopLoading()
            view.destroy()
            ctl.web = null
        },
    )
}

/**
 * Full-screen reader that restores startScroll on the first load of url and reports the url and
 * scroll position through onAction while it is open.
 */
@Composable
fun WebReaderDialog(
    title: String,
    url: String,
    startScroll: Int,
    onAction: (String, Int) -> Unit,
    onClose: () -> Unit,
) {
    val ctl = remember { WebCtl() }
    val context = LocalContext.current
    val snack = LocalSnack.current
    // The polling loop and the dispose callback each start once, so they read this state to call
    // the newest onAction.
    val save by rememberUpdatedState(onAction)

    // Reports the current page and scroll position every few seconds and once more when leaving
    LaunchedEffect(Unit) {
        // The loop runs until the dialog leaves composition, when the effect is cancelled during
        // delay, and it saves about every 6 seconds.
        while (true) {
            delay(6000)
            // snapshot() gives the url first and the scroll offset second; urls that do not start
            // with http are not saved.
            val (u, s) = ctl.snapshot()
            if (u.startsWith("http")) save(u, s)
        }
    }
    // Saves once more when the dialog leaves composition, after the polling loop has stopped, so
    // the last position is not lost.
    DisposableEffect(Unit) {
        onDispose {
            val (u, s) = ctl.snapshot()
            if (u.startsWith("http")) save(u, s)
        }
    }

    Dialog(onDismissRequest = onClose, properties = DialogProperties()) {
        BackHandler { if (ctl.canBack) ctl.web?.goBack() else onClose() }
        // Padding for the system bars combined with the keyboard keeps the header and page clear
        // of both.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(appColors.background)
                .windowInsetsPadding(WindowInsets.systemBars.union(WindowInsets.ime))
                .semantics { paneTitle = title },
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = SpaceXS),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconSmall(onClick = { onClose() }, contentDescription = "Close", icon = AppIcons.Close)
                IconSmall(
                    onClick = { ctl.web?.goBack() },
                    contentDescription = "Back",
                    enabled = ctl.canBack,
                    icon = ButtonIcons.backIcon(),
                )
                IconSmall(
                    onClick = { ctl.web?.goForward() },
                    contentDescription = "Forward",
                    enabled = ctl.canForward,
                    icon = Icons.AutoMirrored.Filled.ArrowForward,
                )
                // Prefers the page title reported by the WebView and uses the caller's title while
                // the page title is blank.
                Text(
                    text = if (ctl.title.isBlank()) title else ctl.title,
                    modifier = Modifier.weight(1f).padding(horizontal = SpaceS),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleSmall,
                )
                IconSmall(onClick = { ctl.web?.reload() }, contentDescription = "Reload", icon = IconCatalog.refresh)
                OverflowMenu(
                    listOf(
                        MenuItem("Open in browser", { openExternal(context, ctl.snapshot().first) }),
                        MenuItem("Copy link", {
                            // Copies the url currently shown, as read when the item is clicked, to
                            // the clipboard.
                            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            cm.setPrimaryClip(ClipData.newPlainText("link", ctl.snapshot().first))
                            snack.show("Link copied")
                        }),
                    )
                )
            }
            if (ctl.loading) {
                ProgressStrip(ctl.progress, Modifier.padding(horizontal = SpaceS), thickness = SpaceXS)
            }
            // Passing startScroll lets onPageFinished scroll the first load of url back to the
            // saved offset.
            DsWebView(
                url = url,
                ctl = ctl,
                modifier = Modifier.fillMaxWidth().weight(1f),
                startScroll = startScroll,
                onDownloadBlocked = { snack.show("Downloads are blocked here") },
            )
        }
    }
}

/**
 * Urls that do not start with http are ignored; FLAG_ACTIVITY_NEW_TASK lets the intent start from
 * a context that is not an Activity.
 */
internal fun openExternal(ctx: Context, url: String) {
    if (!url.startsWith("http")) return
    // runCatching swallows the failure when no app can handle the url, such as an
    // ActivityNotFoundException.
    runCatching {
        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
