/*
 * Renders each bookmark as a selectable row with a star, where tapping the row seeks to the
 * bookmark's second through actions.seekGlobal and the trailing delete button removes it through
 * actions.removeBookmark. Rows are keyed by bm.sec, so Compose ties each row's remembered
 * callbacks to that second when the list changes.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import `fun`.harshit.studymedia.data.MediaBookmarks
import `fun`.harshit.studymedia.data.fmtClock
import widgets.AppContainer
import app.ui.ButtonIcons
import app.ui.UiHelpers

/** Bookmark list of the player view. */
internal class BookmarkListContent(
    private val bookmarks: List<MediaBookmarks.Bookmark>,
    private val actions: PlayerActions,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Rows follow the order of the given list; an empty list renders nothing.
        bookmarks.forEach { bm ->
            key(bm.sec) {
                UiHelpers.showSelectableItem(
                    title = bm.label,
                    leading = {
                        Icon(Icons.Filled.Star, contentDescription = null)
                    },
                    trailing = {
                        UiHelpers.iconButton(
                            onClick =
                                remember(actions, bm) {
                                    // remember keyed on actions and bm keeps one callback object
                                    // across recompositions until either changes; the button's
                                    // description shows bm.sec as a clock via fmtClock after
                                    // widening it to Long.
                                    object : () -> Unit {
                                        override fun invoke() {
                                            // Removal is by second, the same value that keys the
                                            // row, not by label.
                                            actions.removeBookmark(bm.sec)
                                        }
                                    }
                                },
                            contentDescription = "Delete bookmark at ${fmtClock(bm.sec.toLong())}",
                            tint = AppContainer.current.muted,
                            icon = ButtonIcons.delete(),
                        )
                    },
                    onClick =
                        remember(actions, bm) {
                            object : () -> Unit {
                                override fun invoke() {
                                    // Seeks to the bookmark's stored second.
                                    actions.seekGlobal(bm.sec)
                                }
                            }
                        },
                    maxLines = 1,
                )
            }
        }
    }
}
