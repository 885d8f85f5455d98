/*
 * Draws one lazy-list row. It reads the item at the index as a YtItem and passes it, with a
 * remembered OpenItemAction, to YtItemRow. The action is rebuilt only when the open callback or
 * the item changes.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class SearchItemRow(
    private val items: List<Any?>,
    private val open: (YtItem) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override operator fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Collects which arguments changed since the last composition
        var dirty = changed
        // Fills the scope bits only if the caller left them empty: 4 if the scope changed, else 2.
        if ((changed and 0x6) == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The masked bits must equal 146 (2+16+128) to skip. A changed index sets 32 instead of
        // 16, which gives 130, so the row is drawn.
        if ((dirty and 0x93) != 146 || !composer.skipping) {
            // The cast throws unless this index holds a YtItem.
            val item = items[index] as YtItem
            composer.startReplaceGroup(-1015758683)
            composer.startReplaceGroup(-864049969)
            val openChanged = composer.changed(open) or composer.changed(item)
            val remembered: Any? = composer.rememberedValue()
            val onOpen = if (openChanged || remembered == Composer.Empty) {
                OpenItemAction(open, item).also(composer::updateRememberedValue)
            } else {
                remembered
            }
            onOpen as () -> Unit
            composer.endReplaceGroup()
            // The row is a real composable, run here with this lambda's composer.
            val row: @Composable () -> Unit = { YtItemRow(item, onOpen) }
            @Suppress("UNCHECKED_CAST")
            (row as (Composer, Int) -> Unit)(composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
