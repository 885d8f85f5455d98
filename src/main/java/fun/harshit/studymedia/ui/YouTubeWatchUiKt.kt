/*
 * Renders the parts of a video watch screen: a channel avatar, the overlay drawn over the player,
 * the title and meta header, a chapter row, a comments section and description text with tappable
 * timestamps. Seeking runs one way, from taps back to the caller. A tapped timestamp is matched by
 * YT_CLOCK, turned into seconds by ytParseClock and passed to onSeek. A chapter tap arrives as a
 * start second and is mapped back to its chapter. The comments and description keep their state in
 * Compose mutable states, wrap each state in an O.l0_2 box and hand the boxes to their body
 * content, which uses the read and set helpers near the end.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YT_CLOCK
import `fun`.harshit.studymedia.data.YtChapter
import `fun`.harshit.studymedia.data.YtComment
import `fun`.harshit.studymedia.data.YtCourse
import `fun`.harshit.studymedia.data.YtDetails
import `fun`.harshit.studymedia.data.YtVideo
import `fun`.harshit.studymedia.data.YtWatchRepo
import `fun`.harshit.studymedia.data.clamp01
import `fun`.harshit.studymedia.data.percent
import `fun`.harshit.studymedia.data.ytClock
import `fun`.harshit.studymedia.data.ytCount
import `fun`.harshit.studymedia.data.ytParseClock
import `fun`.harshit.studymedia.data.ytPublished
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import app.ui.AppIcons
import app.ui.ButtonStyle
import app.ui.StyledChip
import app.ui.UiHelpers.progressBar
import app.ui.AppIcon
import design.Corners
import design.Panel
import design.ScrollRow
import design.Section
import design.Sizes
import design.Space
import design.tabularNums
import design.tokens
import kotlinx.coroutines.launch
import O.r_2
import v.A_2
import v.c0_2

/** Avatar circle: the cached thumbnail, fetched if missing, else the name's initial. */
@Composable
fun YtAvatar(thumb: String, channel: String, size: Dp) {
    // The initial value is the cached bitmap, so a cached thumb shows on the first frame. The
    // producer is keyed on thumb, so a new URL restarts it. It rereads the cache and loads only
    // when the cache still misses and the URL is not blank. With a blank thumb the value stays
    // null and the initial is drawn.
    val bmp by produceState<ImageBitmap?>(YtThumbs.lru.get(thumb), thumb) {
        value = YtThumbs.lru.get(thumb)
        if (value == null && thumb.isNotBlank()) value = YtThumbs.load(thumb)
    }
    Box(
        Modifier.size(size).clip(Corners.circle).background(tokens.track),
        contentAlignment = Alignment.Center,
    ) {
        // Copied to a local because bmp is a delegated property, which Kotlin cannot smart-cast to
        // non-null.
        val img = bmp
        // Without a bitmap, the first character of channel is shown uppercased; an empty channel
        // leaves the circle bare.
        if (img != null) Image(
            img, null, contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize(),
        ) else Text(
            channel.take(1).uppercase(),
            color = tokens.onSurface, style = tokens.type.small,
        )
    }
}

/** The player's overlay: seek flash, level indicator, speed boost, resume note and the autoplay countdown. */
@Composable
fun YtHudLayer(hud: YtHud, onStartOver: () -> Unit, onCancelUpNext: () -> Unit, onPlayNow: () -> Unit) {
    Box(Modifier.fillMaxSize()) {
        // The sign of seekSide picks the side. Negative flashes the left 34% with the back icon,
        // positive flashes the right with the forward icon, and zero draws no flash.
        if (hud.seekSide != 0) {
            val back = hud.seekSide < 0
            Box(
                Modifier.align(if (back) Alignment.CenterStart else Alignment.CenterEnd)
                    .fillMaxHeight()
                    .fillMaxWidth(0.34f)
                    .background(tokens.onSurface.copy(alpha = 0.14f), tokens.shapes.large),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    AppIcon(if (back) AppIcons.SeekBack else AppIcons.SeekForward, null, tint = tokens.onSurface)
                    // For example, a seekSide of -1 with a seekTotal of 20 reads "-20 s"; tabular
                    // digits keep the width steady while the total grows.
                    Text(
                        "${if (back) "-" else "+"}${hud.seekTotal} s",
                        color = tokens.onSurface, style = tokens.type.small.merge(tabularNums()),
                    )
                }
            }
        }
        // A non-null indicator label shows the level as both a bar and a percentage. The bar takes
        // the level through clamp01 and the text through percent.
        hud.indicator?.let { label ->
            Row(
                Modifier.align(Alignment.TopCenter)
                    .padding(top = Space.xs)
                    .background(tokens.backdrop.copy(alpha = 0.78f), Corners.small)
                    .padding(horizontal = Space.sm, vertical = Space.md),
                horizontalArrangement = Arrangement.spacedBy(Space.md),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(label, color = tokens.onSurface, style = tokens.type.small)
                progressBar(hud.level.clamp01(), Modifier.width(Sizes.touch * 2))
                Text(
                    "${hud.level.percent()}%",
                    color = tokens.dim, style = tokens.type.tiny.merge(tabularNums()),
                )
            }
        }
        // Drawn at the same top-center spot and padding as the level indicator.
        if (hud.boost) Text(
            "2x speed",
            Modifier.align(Alignment.TopCenter)
                .padding(top = Space.xs)
                .background(tokens.backdrop.copy(alpha = 0.78f), Corners.small)
                .padding(horizontal = Space.sm, vertical = Space.md),
            color = tokens.accent, style = tokens.type.small,
        )
        // The resume note only shows while no autoplay countdown is running.
        if (hud.resumeAt >= 0 && hud.upNext == null) Row(
            Modifier.align(Alignment.TopStart)
                .padding(Space.md)
                .background(tokens.backdrop.copy(alpha = 0.82f), Corners.medium)
                .padding(start = Space.sm, end = Space.lg),
            horizontalArrangement = Arrangement.spacedBy(Space.lg),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A resumeAt of zero or more shows the note, formatted by ytClock; a negative value
            // hides it.
            Text(
                "Continuing at ${ytClock(hud.resumeAt)}",
                color = tokens.onSurface, style = tokens.type.label,
            )
            // The chip only reports the tap through onStartOver; the overlay keeps no state of its
            // own.
            StyledChip("Start over", onStartOver, Modifier, ButtonStyle.Ghost)
        }
        // A non-null upNext replaces the resume note with a centered card that shows hud.count as
        // given.
        hud.upNext?.let { next ->
            Column(
                Modifier.align(Alignment.Center)
                    .padding(Space.sm)
                    .background(tokens.backdrop.copy(alpha = 0.9f), Corners.medium)
                    .padding(Space.sm),
                verticalArrangement = Arrangement.spacedBy(Space.md),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text("Up next in ${hud.count}", color = tokens.accent, style = tokens.type.small)
                // position is shown one-based, so a position of 4 reads "#5"; long titles are cut
                // to two lines.
                Text(
                    "#${next.position + 1} ${next.title}",
                    color = tokens.onSurface, style = tokens.type.body, textAlign = TextAlign.Center,
                    maxLines = 2, overflow = TextOverflow.Ellipsis,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(Space.md)) {
                    StyledChip("Cancel", onCancelUpNext, Modifier, ButtonStyle.Tonal)
                    StyledChip("Play now", onPlayNow, Modifier, ButtonStyle.Primary)
                }
            }
        }
    }
}

/** Title, counts and channel. */
@Composable
fun YtWatchHeader(video: YtVideo, course: YtCourse, details: YtDetails?) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Space.md)) {
        // Falls back to video.title when details is null or its title is blank.
        Text(
            details?.title?.takeIf { it.isNotBlank() } ?: video.title,
            style = tokens.type.title,
        )
        // listOfNotNull drops each missing part. The date prefers the formatted date from details
        // and falls back to the video's own date when that one is null or formats blank. If both
        // are blank, the date is dropped.
        val meta = listOfNotNull(
            details?.views?.let { "${ytCount(it)} views" },
            details?.likes?.let { "${ytCount(it)} likes" },
            details?.publishedAt?.let { ytPublished(it) }?.takeIf { it.isNotBlank() }
                ?: ytPublished(video.publishedAt).takeIf { it.isNotBlank() },
        )
        // With only a date known, the row shows just the date; with nothing known, the row is
        // skipped.
        if (meta.isNotEmpty()) {
            Text(meta.joinToString("  ·  "), color = tokens.dim, style = tokens.type.label)
        }
        (details?.channel?.takeIf { it.isNotBlank() } ?: course.channel.takeIf { it.isNotBlank() })?.let { ch ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Space.md),
            ) {
                // The channel row needs a non-blank channel from details or the course. Without
                // details the thumb is empty, so the avatar shows the initial.
                YtAvatar(details?.channelThumb.orEmpty(), ch, Sizes.touch - Space.md)
                Text(
                    ch, style = tokens.type.small,
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/** The row of chapters, with the one holding the playhead marked. */
@Composable
fun YtChapterStrip(chapters: List<YtChapter>, positionSec: Int, onSeek: (YtChapter) -> Unit) {
    // A single chapter or none draws nothing at all.
    if (chapters.size < 2) return
    // The last chapter starting at or before the playhead is current. For example, with starts 0,
    // 60 and 180 and a position of 75, current is index 1. A position before the first start gives
    // -1, which is raised to 0.
    val current = chapters.indexOfLast { it.startSec <= positionSec }.coerceAtLeast(0)

    Column(verticalArrangement = Arrangement.spacedBy(Space.lg)) {
        Text("Chapters", color = tokens.dim, style = tokens.type.label)
        ScrollRow {
            // The item reports a Long second, and the first chapter with that exact start is
            // passed on, so duplicate starts resolve to the earliest. The lookup throws if no
            // chapter matches.
            YtChapterStripItem(chapters, current) { sec -> onSeek(chapters.first { it.startSec.toLong() == sec }) }(c0_2(this), r_2(currentComposer), 0)
        }
    }
}

/** Comments for a video, fetched per sort order; nothing is shown when the repo returns no page. */
@Composable
fun YtComments(videoId: String, count: Long?, onSeek: (Long) -> Unit) {
    // The sort order survives configuration changes, restarts at "relevance" for each new videoId,
    // and defaults to "relevance".
    val orderState = rememberSaveable(videoId) { mutableStateOf("relevance") }
    var order by orderState
    // Keyed on videoId and order, so a change to either resets the items, cursor, loading and
    // loaded flags before the effect refetches.
    val itemsState = remember(videoId, order) { mutableStateOf(emptyList<YtComment>()) }
    var items by itemsState
    val nextState = remember(videoId, order) { mutableStateOf<String?>(null) }
    var next by nextState
    val loadingState = remember(videoId, order) { mutableStateOf(true) }
    var loading by loadingState
    // hidden and reconnect are keyed only on videoId, so once set they persist across order
    // changes for that video.
    var hidden by remember(videoId) { mutableStateOf(false) }
    val loadedState = remember(videoId, order) { mutableStateOf(false) }
    var loaded by loadedState
    var reconnect by remember(videoId) { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Restarts on each videoId or order change, which cancels the previous fetch. It asks for the
    // first page with a null cursor.
    LaunchedEffect(videoId, order) {
        loading = true
        val page = YtWatchRepo.comments(videoId, order, null)
        // There are three outcomes: no page hides the section, a reconnect page shows the auth
        // banner, and anything else stores the items, the next cursor and the loaded flag.
        if (page == null) {
            hidden = true
        } else if (page.reconnect) {
            reconnect = true
        } else {
            items = page.items
            next = page.next
            loaded = true
        }
        loading = false
    }

    // Once hidden, the section draws nothing, not even its header.
    if (hidden) return
    // The banner replaces the whole list and its count.
    if (reconnect) {
        Section {
            CommentsAuthBanner.CommentsAuthBanner(A_2(this))
        }
        return
    }
    // The subtitle is the formatted total when count is known and is absent otherwise.
    Section(subtitle = count?.let { ytCount(it) }) {
        // The order picker, skeleton, comments and "Show more comments" are the body's, over these states.
        Column(verticalArrangement = Arrangement.spacedBy(Space.md)) {
            // Each box is remembered per state object, so the body reads and writes the same
            // states this function keys and fills. The scope lets the body launch further page
            // loads.
            YtCommentsBody(
                remember(orderState) { O.l0_2.Box(orderState) }, remember(nextState) { O.l0_2.Box(nextState) },
                remember(loadingState) { O.l0_2.Box(loadingState) }, scope, videoId,
                remember(itemsState) { O.l0_2.Box(itemsState) }, remember(loadedState) { O.l0_2.Box(loadedState) }, onSeek,
            )(A_2(this), r_2(currentComposer), 0)
        }
    }
}

/** Prose with YouTube's timestamps turned into seek links. */
@Composable
fun YtTimedText(
    text: String, onSeek: (Long) -> Unit,
    modifier: Modifier = Modifier, maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = tokens.type.body,
) {
    val accent = tokens.accent
    // Parsed once per text.
    val styled = remember(text) { buildAnnotatedString {
        // last marks the first character after the previous match, so the plain text between links
        // is appended unstyled.
        var last = 0
        for (m in YT_CLOCK.findAll(text)) {
            append(text.substring(last, m.range.first))
            // The matched text itself is the annotation under the "ts" tag, so a tap can recover
            // it; pop closes the annotation after the styled run.
            pushStringAnnotation("ts", m.value)
            withStyle(SpanStyle(color = accent, textDecoration = TextDecoration.Underline)) {
                append(m.value)
            }
            pop()
            // range.last is inclusive, hence the +1. In "see 1:30 here" the match spans 4..7, so
            // last becomes 8 and the tail is " here".
            last = m.range.last + 1
        }
        // Appends the remaining tail; text without any match is appended whole.
        append(text.substring(last))
    } }
    ClickableText(
        styled, modifier = modifier,
        style = style.merge(TextStyle(color = tokens.onSurface)),
        overflow = TextOverflow.Ellipsis, maxLines = maxLines,
        onClick = { p ->
            styled.getStringAnnotations("ts", p, p).firstOrNull()?.let {
                // Only a tap whose offset falls inside a "ts" annotation seeks. Its text goes
                // through ytParseClock, and the seconds are widened to Long for onSeek. Taps on
                // plain text do nothing.
                onSeek(ytParseClock(it.item).toLong())
            }
        },
    )
}

/** "show more" — YouTube prose, with every timestamp a button. */
@Composable
internal fun YtDescription(text: String, onSeek: (Long) -> Unit) {
    // A blank description draws no panel.
    if (text.isBlank()) return
    // Keyed on the text's hash, so a different description starts collapsed again; the state is
    // saved across configuration changes.
    val expanded = rememberSaveable(text.hashCode()) { mutableStateOf(false) }
    // Remembered per state so the content always gets the box for this description's flag.
    val open = remember(expanded) { O.l0_2.Box(expanded) }
    Panel {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Space.sm)) {
            YtDescriptionContent(text, onSeek, open)(A_2(this), r_2(currentComposer), 0)
        }
    }
}

/** The description's open flag, read and set by its column content. */
internal fun readOpen(open: O.l0_2<Boolean>): Boolean = open.value
/**
 * Writes through the box that YtDescription built around its expanded state.
 */
internal fun setOpen(open: O.l0_2<Boolean>, value: Boolean) { open.value = value }

/** The comments' states, read and set by their body and its loader. */
internal fun readOrder(order: O.l0_2<String>): String = order.value
/**
 * Writes the sort order held by the box that YtComments built around its order state.
 */
internal fun setOrder(order: O.l0_2<String>, value: String) { order.value = value }
internal fun readItems(items: O.l0_2<List<YtComment>>): List<YtComment> = items.value
internal fun setItems(items: O.l0_2<List<YtComment>>, value: List<YtComment>) { items.value = value }
internal fun readNext(next: O.l0_2<String?>): String? = next.value
internal fun setNext(next: O.l0_2<String?>, value: String?) { next.value = value }
internal fun readLoading(loading: O.l0_2<Boolean>): Boolean = loading.value
internal fun setLoading(loading: O.l0_2<Boolean>, value: Boolean) { loading.value = value }
internal fun readLoaded(loaded: O.l0_2<Boolean>): Boolean = loaded.value

/** [YtAvatar] as compiled content calls it, with the composer; the size in dp. */
internal fun YtAvatar(thumb: String, channel: String, size: Float, composer: O.n_2, changed: Int) =
    o.S_2.run(composer) { YtAvatar(thumb, channel, Dp(size)) }

/** [YtTimedText] as compiled content calls it, with the composer; null stands in the default-masked slots. */
internal fun YtTimedText(
    text: String, onSeek: (Long) -> Unit, modifier: Modifier?, maxLines: Int, style: TextStyle?,
    composer: O.n_2, changed: Int, default: Int,
) = o.S_2.run(composer) { YtTimedText(text, onSeek, modifier ?: Modifier, maxLines, style ?: tokens.type.body) }
