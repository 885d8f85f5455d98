package `fun`.harshit.studymedia.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.view.View
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker

@Composable
fun YtPlayerView(ctl: YtPlayerCtl, videoId: String, startSec: Int, modifier: Modifier = Modifier) {

    // The factory runs once per view, so later videoId or startSec values never rebuild the
    // WebView. They reach it only through the effect below.
    AndroidView(
        modifier = modifier,
        factory = { context ->
            val view = newYtWebView(
                context = context,
                ctl = ctl,
                videoId = videoId,
                startSec = startSec,
                chrome = YtChrome(ctl),
                hardwareLayer = true,
                fullscreen = false
            )
            view
        },
        onRelease = { view ->
            // Detach from the controller, then tear the WebView down.
            ctl.web = null
            ctl.ready = false
            view.stopLoading()
            view.removeJavascriptInterface("Yt")
            view.destroy()
        }
    )

    // Load the requested video when videoId changes and the view holds a different one.
    LaunchedEffect(videoId) {
        // This effect also runs on first composition, but the factory has already set loadedId to
        // videoId, so nothing reloads then. Only a later videoId change reloads. A change to
        // startSec alone never reloads, because the effect is keyed on videoId only.
        if (ctl.loadedId != videoId) ctl.load(videoId, startSec)
    }
}

/**
 * Construct and wire one YouTube-embed WebView:
 *  - cookie acceptance (no third-party cookies),
 *  - the [chrome] client,
 *  - safe-browsing + conservative content settings,
 *  - the [YtBridge] JS bridge named `Yt`,
 *  - a client that injects the fallback script on youtube.com pages, reports
 *    renderer-gone / load failures to [ctl] and restricts main-frame navigation,
 *  - the loadDataWithBaseURL document, when [videoId] is valid.
 */
@SuppressLint("SetJavaScriptEnabled")
fun newYtWebView(
    context: Context,
    ctl: YtPlayerCtl,
    videoId: String,
    startSec: Int,
    chrome: YtChrome,
    hardwareLayer: Boolean,
    fullscreen: Boolean,
): WebView = WebView(context).apply {
    // This matches the page's #000 background.
    setBackgroundColor(android.graphics.Color.BLACK)
    if (hardwareLayer) setLayerType(View.LAYER_TYPE_HARDWARE, null)
    webChromeClient = chrome
    CookieManager.getInstance().setAcceptCookie(true)
    // Only this process's own cookies; never third-party tracking cookies.
    runCatching { CookieManager.getInstance().setAcceptThirdPartyCookies(this, false) }
    settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        allowFileAccess = false
        allowContentAccess = false
        setSupportMultipleWindows(false)
        javaScriptCanOpenWindowsAutomatically = false
        // The player is driven from the app's controls, not from taps inside the page.
        mediaPlaybackRequiresUserGesture = false
        // Match the page to the panel; never load http content into an https page.
        useWideViewPort = true
        loadWithOverviewMode = true
        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // If this setter throws, the settings applied before it stay in effect.
        runCatching { safeBrowsingEnabled = true }
    }
    // The name "Yt" must match the Yt.e / Yt.d calls in both page scripts and the
    // removeJavascriptInterface call in onRelease.
    addJavascriptInterface(YtBridge(ctl), "Yt")
    webViewClient = object : WebViewClient() {
        // On the fallback path a youtube.com page is loaded directly; inject the
        // script that drives its <video> element once the page has finished.
        override fun onPageFinished(view: WebView?, url: String?) {
            ctl.pageDone = true
            // A null url becomes "", so nothing is injected. The match is a substring anywhere in
            // the URL. The script's __kf guard makes a repeated finish on the same page a no-op.
            if (ctl.fallback && (url ?: "").contains("youtube.com") && view != null) {
                view.evaluateJavascript(FALLBACK_JS, null)
            }
        }
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) { ctl.pageDone = false }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            // Record main-frame load failures on the controller.
            if (request?.isForMainFrame == true) {
                // The message is capped at 160 characters. A null error prints as "null null".
                ctl.jsError = "page load error ${error?.errorCode} ${error?.description}".take(160)
            }
        }

        // Renderer crashed or was killed: report it and keep the app alive.
        override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
            ctl.jsError = "WebView renderer died (crash=${detail?.didCrash()})"
            ctl.error = 5
            // Returning true keeps the app process alive, but this WebView instance can no longer
            // be used. In ytErrorText, error 5 falls to the generic text.
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Subframe loads, including the YouTube iframe inside the player page, always proceed.
            // A null request falls through to the host check with an empty host and is blocked.
            if (request?.isForMainFrame == false) return false
            val host = request?.url?.host.orEmpty()
            // Main-frame navigation is only allowed on the fallback path, and only
            // to youtube.com / google.com / gstatic.com hosts. Everything else is blocked.
            if (ctl.fallback && listOf("youtube.com", "google.com", "gstatic.com").any { host == it || host.endsWith(".$it") }) return false
            // Returning true cancels the navigation and leaves the current page in place.
            return true
        }
    }

    ctl.web = this
    // loadedId is set even for an id that fails the check, so the effect in YtPlayerView will not
    // retry that same id.
    ctl.loadedId = videoId
    // An id that fails the check loads nothing and sets error 2, which ytErrorText shows as an id
    // YouTube did not accept.
    if (YtPlayerCtl.ID.matches(videoId)) {
        // Serve the player page under an https base URL so the embed has an origin.
        loadDataWithBaseURL(
            "https://player.example/",
            playerHtml(videoId, startSec, fullscreen),
            "text/html", "UTF-8", null
        )
    } else ctl.error = 2
}

// Injected after a fallback youtube.com page finishes loading: exposes the y* commands
// on the page's <video> element, reports state/time over the `Yt` bridge and retries
// play() a few times while the video is paused.
private const val FALLBACK_JS: String =
    "(function(){if(window.__kf)return;window.__kf=1;\n" +
        "function V(){return document.querySelector('video');}\n" +
        "function B(t,v){try{Yt.e(t,String(v));}catch(x){}}\n" +
        "window.yPlay=function(){var v=V();if(v)v.play();};window.yPause=function(){var v=V();if(v)v.pause();};\n" +
        "window.ySeek=function(s){var v=V();if(v)v.currentTime=s;};window.ySeekBy=function(d){var v=V();if(v)v.currentTime=Math.max(0,v.currentTime+d);};\n" +
        "window.yRate=function(r){var v=V();if(v)v.playbackRate=r;};window.yLoop=function(b){var v=V();if(v)v.loop=!!b;};window.yCC=function(){};window.yMute=function(b){var v=V();if(v)v.muted=!!b;};\n" +
        "var last=-9;\n" +
        "setInterval(function(){var v=V();if(!v)return;\n" +
        " var st=v.ended?0:(v.paused?2:1);if(st!==last){last=st;B('state',st);}\n" +
        " if(v.duration>0)B('time',v.currentTime.toFixed(1)+','+Math.round(v.duration));},1500);\n" +
        "var t=0,i=setInterval(function(){var v=V();if(v&&v.paused&&v.readyState>0){v.play();}if(++t>10)clearInterval(i);},800);\n" +
        "})();"

// The iframe-API player page. Player events go to the `Yt` bridge as B(tag, value),
// diagnostics as D(tag, value); the app drives it through the y* functions.
internal fun playerHtml(id: String, start: Int, fs: Boolean): String =
    """
<!doctype html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
<style>html,body{margin:0;height:100%;background:#000;overflow:hidden}#p{position:absolute;left:0;top:0;width:100%;height:100%;border:0}</style></head>
<body><div id="p"></div>
<script>
var P=null,T=null,PEND=null,LOOP=false;
function B(t,v){try{Yt.e(t,String(v));}catch(x){}}
function D(t,v){try{Yt.d(t,String(v));}catch(x){}}
window.onerror=function(m,s,l){D('js',m+' @'+l);};
function tick(){if(P&&P.getCurrentTime){B('time',P.getCurrentTime().toFixed(1)+','+Math.round(P.getDuration()||0));}}
function startT(){if(!T){T=setInterval(tick,2000);}}
function stopT(){if(T){clearInterval(T);T=null;}}
function onYouTubeIframeAPIReady(){
  P=new YT.Player('p',{width:'100%',height:'100%',videoId:'$id',
    playerVars:{playsinline:1,rel:0,modestbranding:1,enablejsapi:1,fs:${if (fs) 1 else 0},controls:${if (fs) 1 else 0},iv_load_policy:3,cc_load_policy:0,hl:'en',autoplay:1,start:$start,origin:'https://player.example'},
    events:{
      onReady:function(){B('ready',1);B('dur',Math.round(P.getDuration()||0));if(PEND){P.loadVideoById({videoId:PEND[0],startSeconds:PEND[1]});PEND=null;}},
      onStateChange:function(e){if(e.data==0&&LOOP){P.seekTo(0,true);P.playVideo();return;}B('state',e.data);if(e.data==1){startT();B('dur',Math.round(P.getDuration()||0));tick();}else{stopT();if(e.data==2||e.data==0){tick();}}},
      onError:function(e){B('err',e.data);},
      onPlaybackRateChange:function(e){B('rate',e.data);}
    }});
}
function yPlay(){if(P&&P.playVideo)P.playVideo();}
function yPause(){if(P&&P.pauseVideo)P.pauseVideo();}
function ySeek(s){if(P&&P.seekTo)P.seekTo(s,true);}
function ySeekBy(d){if(P&&P.getCurrentTime){var t=Math.max(0,P.getCurrentTime()+d);P.seekTo(t,true);}}
function yLoop(b){LOOP=!!b;}
function yCC(on){try{if(on){P.loadModule('captions');P.setOption('captions','track',{languageCode:'en'});}else{P.unloadModule('captions');}}catch(x){D('js','captions: '+x);}}
function yMute(b){if(P&&P.mute){if(b)P.mute();else P.unMute();}}
function yRate(r){if(P&&P.setPlaybackRate)P.setPlaybackRate(r);}
function yLoad(id,s){if(P&&P.loadVideoById){P.loadVideoById({videoId:id,startSeconds:s});}else{PEND=[id,s];}}
</script>
<script src="https://www.youtube.com/iframe_api" onerror="D('js','iframe_api script failed to load')"></script>
</body></html>
"""

// Tabletop posture: a horizontal fold that is half-open; notch is the fold's top edge.
@Composable
fun rememberYtPosture(): YtPosture {
    val context = LocalContext.current
    val activity = remember(context) {
        var ctx = context
        // Walk the ContextWrapper chain down to the Activity. If none is found, the result is null
        // and the posture stays non-tabletop.
        while (ctx is ContextWrapper && ctx !is Activity) ctx = ctx.baseContext
        ctx as? Activity
    }
    val posture = remember { mutableStateOf(YtPosture(tabletop = false, foldTopPx = 0f)) }
    // The collection is tied to this activity and is cancelled when the composable leaves
    // composition or the activity changes.
    if (activity != null) LaunchedEffect(activity) {
        // A failure while tracking leaves the posture at its last value.
        runCatching {
            val tracker = WindowInfoTracker.getOrCreate(activity)
            tracker.windowLayoutInfo(activity)
                .collect { layout ->
                    val fold = layout.displayFeatures.filterIsInstance<FoldingFeature>()
                        .firstOrNull {
                            // Only a half-opened horizontal fold counts. Vertical folds and flat
                            // or fully open states give the non-tabletop posture.
                            it.orientation == FoldingFeature.Orientation.HORIZONTAL &&
                                it.state == FoldingFeature.State.HALF_OPENED
                        }
                    posture.value = if (fold != null)
                        // foldTopPx is the fold's top edge in window pixels. For example, fold bounds
                        // starting at y = 1100 give foldTopPx = 1100f.
                        YtPosture(true, fold.bounds.top.toFloat())
                    else YtPosture(false, 0f)
                }
        }
    }
    // Reading the state value here makes the caller recompose when the posture changes.
    return posture.value
}

internal fun ytErrorText(code: Int) = when (code) {
    100 -> "This video was removed or is private."
    // Codes 101 and 150 share one message.
    150, 101 -> "The owner of this video does not allow it to be played outside YouTube, or it is age restricted."
    153 -> "YouTube would not start this player (the embed was refused)."
    2 -> "YouTube did not accept this video id. Sample videos are placeholders and cannot play."
    else -> "YouTube could not play this video."
}
