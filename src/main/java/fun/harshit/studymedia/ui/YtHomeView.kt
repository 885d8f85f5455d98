/*
 * Builds the study app's home feed in Compose: a card for one item, and a scrolling column of home
 * sections. The home view holds no state of its own apart from a remembered tile width. It takes
 * lists and a load result that its caller has already prepared. Every tap goes back out through
 * the callbacks. Sections always come in the same order: goal, continue, next up, shorts and
 * downloads, then the loaded shelves, a loading placeholder or a message. Each section has a fixed
 * string key so the lazy column can tell sections apart as they appear and disappear.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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

/**
 * Draws a thumbnail above one line of title and one line of meta text. The caller sets the width
 * so that every card in a shelf matches.
 */
@Composable
fun YtItemCard(item: YtItem, width: Dp, onClick: () -> Unit) {
    // The menu comes from the item, and when it is empty no overflow button is drawn.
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
            // The weight lets the text take whatever width the menu leaves, so long titles are cut
            // with an ellipsis instead of pushing the menu out of the card.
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
    // Every horizontal section gets the same tile width, so tiles in different shelves line up.
    val tileWidth = rememberTileWidth()
    FadingLazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = feedBottomPadding),
    ) {
        // The goal tile has no condition and always comes first, even when noCourses is true,
        // because that flag is passed into the tile itself.
        item("goal") { YtGoalTileContent(goalProgress, goalTarget, goalStreak, noCourses)(this) }
        if (continueItems.isNotEmpty()) {
            item("continue-h") { YouTubeFeedLambda1(w.c_2(this)) }
            item("continue") {
                // The callback hands back a course rather than a tile, so the tile is found by
                // matching course id. The whole continue list goes along with it as the play
                // context.
                YtHomeCourses(horizontalPadding, continueItems, tileWidth) { c, _ ->
                    onPlayTile(continueItems.first { it.course.id == c.id }, continueItems)
                }(this)
            }
        }
        if (nextItems.isNotEmpty()) {
            item("next-h") { YouTubeFeedLambda2(w.c_2(this)) }
            // Here the callback already gives the tile, so no lookup is needed.
            item("next") { NextUpSection(horizontalPadding, nextItems, tileWidth) { _, tile -> onPlayTile(tile, nextItems) } }
        }
        item("shorts") { ShortsSection(onOpenShorts) }
        if (downloadedItems.isNotEmpty()) {
            item("later") { WatchLaterSection(downloadedItems, tileWidth, onOpenItem) }
        }

        // A null result means nothing has loaded yet. Only then are the loading rows shown instead
        // of shelves or a message.
        if (result == null) {
            // First visit: nothing loaded yet.
            item("skeleton") { YouTubeFeedLambda4(w.c_2(this)) }
        } else {
            val shelves = result.data
            if (shelves != null) {
                // With the sample flag set, a short note goes above the shelves saying that the
                // built-in course is being shown.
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
                // Called directly inside the column's scope, so it adds its own rows rather than
                // one keyed item.
                ItemsShelfContent(shelves, tileWidth, onOpenItem)
            } else {
                // Loaded, but no shelves came back.
                item("feedmsg") { SuggestionsSection(result, horizontalPadding, onRetry) }
            }
        }
    }
}
