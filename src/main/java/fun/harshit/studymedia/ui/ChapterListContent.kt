/*
 * Lists the first `shown` chapters as selectable rows and, when more chapters exist, adds a last
 * row that sets allChapters to true. The row whose index equals state.chapterIndex is tinted with
 * the accent colour and, while state.playing, shows the now-playing glyph instead of play. Tapping
 * a row calls actions.seekChapter with that row's index.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import `fun`.harshit.studymedia.MediaHub
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.fmtHours
import widgets.AppContainer
import app.ui.ButtonIcons
import app.ui.UiHelpers

/** Chapter list of the player view, with a row that expands it to all chapters. */
internal class ChapterListContent(
    private val audiobook: Audiobook,
    private val shown: Int,
    private val allChapters: MutableState<Boolean>,
    private val state: MediaHub.PState,
    private val actions: PlayerActions,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // take(shown) stops at the list size, so a shown above the chapter count lists every
        // chapter, 0 lists none, and a negative value makes take throw.
        audiobook.chapters.take(shown).forEachIndexed { idx, ch ->
            key(ch.n) {
                // Compares the list index, not ch.n, so state.chapterIndex must be a zero-based
                // position in audiobook.chapters.
                val selected = state.chapterIndex == idx
                // A blank string from fmtHours becomes null, so the row then shows no value.
                UiHelpers.showSelectableItem(
                    title = ch.title,
                    value = fmtHours(ch.durationSec).ifBlank { null },
                    leading = {
                        UiHelpers.showTintedText(
                            if (selected && state.playing) ButtonIcons.nowPlaying.value else ButtonIcons.play(),
                            "",
                            tint = if (selected) AppContainer.current.accent else AppContainer.current.muted,
                        )
                    },
                    onClick =
                        remember(actions, idx) {
                            object : () -> Unit {
                                override fun invoke() {
                                    // Gets the zero-based index; the third row calls
                                    // seekChapter(2).
                                    actions.seekChapter(idx)
                                }
                            }
                        },
                    maxLines = 1,
                )
            }
        }
        // Example: 12 chapters with shown = 5 list five rows plus "Show all 12 parts"; with shown
        // of 12 or more this row is left out.
        if (audiobook.chapters.size > shown) {
            UiHelpers.showSelectableItem(
                title = "Show all ${audiobook.chapters.size} parts",
                enabled = true,
                onClick =
                    remember(allChapters) {
                        object : () -> Unit {
                            override fun invoke() {
                                // This class never reads the flag, so the list grows only if its
                                // owner passes a larger shown in response.
                                allChapters.value = true
                            }
                        }
                    },
            )
        }
    }
}
