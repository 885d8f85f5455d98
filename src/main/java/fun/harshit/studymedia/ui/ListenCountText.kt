package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import app.ui.ThemeManager
import app.ui.ThemeSpacing
import `fun`.harshit.studymedia.plural

/**
 * Number of audiobooks found by the search.
 */
internal class ListenCountText(
    private val search: AudioSearch,
    private val margin: Dp
) : p3.f_2 {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // plural chooses the singular or plural word from search.total, so a count of one reads
        // "audiobook" and other counts read "audiobooks".
        Text(
            text = search.total.plural("audiobook", "audiobooks"),
            modifier = Modifier.padding(horizontal = ThemeSpacing.getElevation().dp + margin, vertical = ThemeSpacing.getRadius().dp),
            color = ThemeManager.current().textLo,
            style = ThemeManager.current().typography.captionStyle
        )
    }

    /** The item in the minified form (scope, composer, changed) in which ListenTabContent hands it to the list. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = w.c_2.Content { this@ListenCountText(this) }.invoke(p1, p2, p3)
}
