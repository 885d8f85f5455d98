package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.Dp
import app.ui.OnItemSelectedListener
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.data.YtRepo
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Item content of the shelf row: draws the card for the item at the given index and
 * remembers its click handler, keyed on the item and the captured callbacks.
 */
internal class ItemShelfItemContent(
    private val items: List<YtItem>,
    private val cardW: Dp,
    private val onPlay: (YtItem) -> Unit,
    private val snack: OnItemSelectedListener,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope, i: Int) {
        // i must be a valid index into items.
        val item = items[i]
        // Videos play right away, channels point to Search, anything else is added as a course.
        val onClick = remember(item, onPlay, snack, scope) {
            // Keyed on all four captures, so the remembered handler never calls a stale item,
            // onPlay, snack or scope.
            object : () -> Unit {
                override fun invoke() {
                    if (item.isVideo) {
                        onPlay(item)
                    } else if (!item.isChannel) {
                        scope.launch {
                            try {
                                val course = YtRepo.add(item.id)
                                snack.onItemSelected("Added ${course.title}", null, null)
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                // A failure with no message still gets a generic line.
                                snack.onItemSelected(e.message ?: "Could not add that", null, null)
                            }
                        }
                    } else {
                        snack.onItemSelected("Open Search to browse ${item.title}", null, null)
                    }
                }
            }
        }
        YtItemCard(item, cardW, onClick)
    }
}
