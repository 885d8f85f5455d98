/*
 * Composables for video shelves: a titled horizontally scrolling row of item cards, a duration
 * badge, and thumbnails. ItemShelf reads the selection listener and a coroutine scope once and
 * hands them with the click callback to each card it builds. The thumbnails share a cache in
 * YtThumbs: the cached image is shown at once, and only a missing one is loaded. While nothing is
 * loaded, a tinted box with a centered icon stands in.
 */
@file:JvmName("YouTubeFeedUiKt")
@file:JvmMultifileClass

package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.SmallShape
import app.ui.SpaceExtraSmall
import app.ui.AppIcon
import design.LocalOnItemSelectedListener
import app.ui.ThemeManager
import app.ui.ThemeSpacing
import design.UiHelpers
import design.shelfPadding
import design.tagTextStyle
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.ytClock

@Composable
fun ItemShelf(title: String, subtitle: String, items: List<YtItem>, cardWidth: Dp, onItemClick: (YtItem) -> Unit) {
    // Read once per shelf rather than once per card, so every card in the row shares the same
    // listener and scope.
    val listener = LocalOnItemSelectedListener.current
    val scope = rememberCoroutineScope()
    Column {
        SectionTitle(title, subtitle)
        LazyRow(
            contentPadding = PaddingValues(horizontal = shelfPadding()),
            horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.getPadding().dp),
        ) {
            // Each key is built as kind plus id, for example "video:abc". Lazy lists require
            // unique keys, so one list must not hold two items with the same kind and id.
            items(
                items.size,
                ItemShelfKeyLambda({ "${it.kind}:${it.id}" }, items),
                ItemShelfContentTypeLambda(ItemShelfNullContentType, items),
            ) { i ->
                ItemShelfItemContent(items, cardWidth, onItemClick, listener, scope)(this, i)
            }
        }
    }
}

@Composable
fun YtDurationTag(seconds: Int, modifier: Modifier = Modifier) {
    // A zero or negative duration draws no badge at all.
    if (seconds <= 0) return
    val clock = ytClock(seconds)
    Text(
        text = clock,
        modifier = modifier
            .background(ThemeManager.current().card.copy(alpha = 0.78f), SmallShape)
            .padding(horizontal = SpaceExtraSmall),
        color = ThemeManager.current().textHi,
        style = ThemeManager.current().typography.labelStyle.merge(tagTextStyle()),
    )
}

@Composable
fun VerticalThumb(url: String, colorKey: String, modifier: Modifier = Modifier) {
    // The cache is read during composition so that a cached image appears on the very first frame,
    // without waiting for the producer to run.
    val cached = YtThumbs.lru.get(url)
    // Starts from the cached thumbnail and loads it only when it is missing.
    val img by produceState(initialValue = cached, key1 = url) {
        // The produced state survives a change of url, so it is reset to this url's cached value
        // first. Without this, the previous url's image would stay on screen while the new one
        // loads.
        value = cached
        // A blank url is never loaded, so the card keeps its icon placeholder.
        if (value == null && url.isNotBlank()) {
            value = YtThumbs.load(url)
        }
    }
    // The palette slot is the absolute hash of the key modulo the palette size. For example, a
    // hash of -7 with 5 colors picks index 2.
    val accent = ThemeManager.current().series[Math.abs(colorKey.hashCode()) % ThemeManager.current().series.size]
    Box(
        modifier
            .fillMaxSize()
            .background(lerp(accent, ThemeManager.current().card, 0.55f)),
    ) {
        val bitmap = img
        if (bitmap != null) {
            Image(
                bitmap,
                null,
                Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            AppIcon(
                UiHelpers.icon(),
                null,
                Modifier.align(Alignment.Center),
                ThemeManager.current().textHi.copy(alpha = 0.7f),
            )
        }
    }
}

/** A 16:9 video thumbnail: [VerticalThumb]'s image and placeholder in the landscape frame. */
@Composable
fun YtThumb(url: String, kind: String, modifier: Modifier = Modifier) {
    // The kind is used as the color key, so all items of one kind share the same placeholder tint.
    VerticalThumb(url, kind, modifier.aspectRatio(16f / 9f))
}

/** A shelf heading with an optional line under it. */
@Composable
fun SectionTitle(title: String, subtitle: String? = null) {
    Column(Modifier.padding(horizontal = shelfPadding(), vertical = design.Space.sm)) {
        Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onSurface)
        // A null or blank subtitle leaves only the title line.
        if (!subtitle.isNullOrBlank()) {
            Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
