package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp

import design.OverflowMenu
import design.PressFeedback
import design.appColors
import design.appTypography
import design.cardTextGap
import design.feedBottomPadding
import design.pressable
import design.rememberTileWidth

import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtResult
import `fun`.harshit.studymedia.data.YtShelf

import widgets.FadingLazyColumn

@Composable
fun YtItemCard(item: YtItem, width: Dp, onClick: () -> Unit) {
    val menu = rememberYtItemMenu(item)
    Column(
        modifier = Modifier
            .width(width)
            .pressable(
                onClick = onClick,
                feedback = PressFeedback(appColors().press.tint),
                pressedScale = 0.985f,
            )
    ) {
        YtItemThumb(item)
        Row(
            modifier = Modifier.padding(top = cardTextGap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text whatever width the menu leaves, so a long title ellipsizes
            // instead of pushing the menu out of the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    item.title,
                    color = appColors().text,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography().cardTitle,
                )
                // A blank meta line still keeps its row so cards line up.
                Text(
                    item.meta().ifBlank { " " },
                    color = appColors().textMuted,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography().cardMeta,
                )
            }
            // When the menu is empty the button is left out and the text column takes the full
            // width.
            if (menu.isNotEmpty()) {
                OverflowMenu(menu)
            }
        }
    }
}

// ── Home ───────────────────────────────────────────────────────────────────
@Composable
fun YtHomeView(
    goalProgress: Int,
    goalTarget: Int,
    goalStreak: Int,
    noCourses: Boolean,
    continueItems: List<YtTileData>,
    nextItems: List<YtTileData>,
    downloadedItems: List<YtItem>,
    result: YtResult<List<YtShelf>>?,
    horizontalPadding: Dp,
    onOpenShorts: () -> Unit,
    onPlayTile: (YtTileData, List<YtTileData>) -> Unit,
    onRetry: () -> Unit,
    onOpenItem: (YtItem) -> Unit,
) {
    // One width is used for every row, so tiles and cards in all rows have the same size.
    val tileWidth = rememberTileWidth()
    FadingLazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = feedBottomPadding),
    ) {
        // The goal card and the shorts entry are always present, whatever the feed state.
        item("goal") {
            YtGoalTile(goalProgress, goalTarget, goalStreak, noCourses)
        }
        // The header and the row are separate items, and both are skipped together so no header
        // appears without its row.
        if (continueItems.isNotEmpty()) {
            item("continue-h") {
                Text(
                    "Continue watching",
                    style = appTypography().cardTitle,
                    color = appColors().text,
                )
            }
            item("continue") {
                LazyRow(contentPadding = PaddingValues(horizontal = horizontalPadding)) {
                    items(continueItems) { tile ->
                        YtTileCard(
                            tile = tile,
                            width = tileWidth,
                            onClick = { onPlayTile(tile, continueItems) },
                        )
                    }
                }
            }
        }
        if (nextItems.isNotEmpty()) {
            item("next-h") {
                Text(
                    "Watch next",
                    style = appTypography().cardTitle,
                    color = appColors().text,
                )
            }
            item("next") {
                LazyRow(contentPadding = PaddingValues(horizontal = horizontalPadding)) {
                    items(nextItems) { tile ->
                        YtTileCard(
                            tile = tile,
                            width = tileWidth,
                            onClick = { onPlayTile(tile, nextItems) },
                        )
                    }
                }
            }
        }
        item("shorts") {
            Text(
                "▶ Shorts",
                modifier = Modifier.pressable(onClick = onOpenShorts),
                style = appTypography().cardTitle,
                color = appColors().text,
            )
        }
        if (downloadedItems.isNotEmpty()) {
            // Unlike continue and next, the header and row share one item here.
            item("later") {
                Column {
                    Text(
                        "Watch later",
                        style = appTypography().cardTitle,
                        color = appColors().text,
                    )
                    LazyRow {
                        items(downloadedItems) { item ->
                            YtItemCard(item, tileWidth) { onOpenItem(item) }
                        }
                    }
                }
            }
        }

        // A null result means nothing has loaded yet. Only then is the progress bar shown instead
        // of shelves or a message.
        if (result == null) {
            // First visit: nothing loaded yet.
            item("skeleton") {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }
        } else {
            val shelves = result.data
            // With non-null data the shelves render and any error text is not shown. The message
            // and retry only appear when data is null.
            if (shelves != null) {
                if (result.sample) {
                    item("sample") {
                        Text(
                            "showing the built-in course",
                            modifier = Modifier.padding(horizontal = horizontalPadding),
                            style = appTypography().cardMeta,
                            color = appColors().textMuted,
                        )
                    }
                }
                // Shelf keys get an "s" prefix so a shelf id can never match the fixed keys such
                // as "goal" or "next". Compose rejects duplicate keys in one list, so two shelves
                // with the same id would fail.
                items(shelves, key = { "s" + it.id }) { shelf ->
                    Column {
                        Text(
                            shelf.title,
                            style = appTypography().cardTitle,
                            color = appColors().text,
                        )
                        LazyRow {
                            items(shelf.items) { item ->
                                YtItemCard(item, tileWidth) { onOpenItem(item) }
                            }
                        }
                    }
                }
            } else {
                // Loaded, but no shelves came back.
                item("feedmsg") {
                    Column(modifier = Modifier.padding(horizontal = horizontalPadding)) {
                        Text(
                            result.error ?: "could not load feed",
                            style = appTypography().cardMeta,
                            color = appColors().textMuted,
                        )
                        Text(
                            "retry feed",
                            modifier = Modifier.pressable(onClick = onRetry),
                            style = appTypography().cardTitle,
                            color = appColors().text,
                        )
                    }
                }
            }
        }
    }
}
