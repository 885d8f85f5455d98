package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.ui.ThemeSpacing
import app.ui.UiHelpers

/**
 * Shows when the shelves were last updated.
 */
internal class ShelvesUpdatedContent(
    private val margin: Dp,
    private val shelvesAt: Long
) : p3.f_2 {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The horizontal inset is the gutter plus the margin this item is given.
        Box(Modifier.padding(horizontal = ThemeSpacing.getGutter().dp + margin, vertical = ThemeSpacing.getPadding().dp)) {
            // shelvesAt is passed through unchanged as the time shown.
            UiHelpers.showLastUpdated(shelvesAt, Modifier, 0L, false, "Shelves updated")
        }
    }

    /** The item in the minified form (scope, composer, changed) in which ListenTabContent hands it to the list. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = w.c_2.Content { this@ShelvesUpdatedContent(this) }.invoke(p1, p2, p3)
}
