/*
 * Draws a warning status line saying the results are sample data, as one lazy-list item padded
 * horizontally by the given margin.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui.MessageKind
import app.ui.UiHelpers
import app.ui.statusMessage

class SampleResultsBanner(
    private val margin: Dp,
) : (LazyItemScope, Composer, Int) -> Unit {
    override operator fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips recomposition when nothing changed and the composer allows it
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // Drawn whenever the masked change bits differ from 16 (for example, when changed is
            // 0) or when the composer is not skipping.
            UiHelpers.statusMessage(
                message = "Sample results (mock switch is on).",
                modifier = Modifier.padding(horizontal = margin),
                style = MessageKind.Warning,
                n = composer,
                k = 390,
                l = 24,
            )
        } else {
            // Nothing is drawn again, and the previous output stays.
            composer.skipToGroupEnd()
        }
    }
}
