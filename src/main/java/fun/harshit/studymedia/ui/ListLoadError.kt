package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ThemeSpacing
import app.ui.UiHelpers

/**
 * Error shown when the audiobook list failed to load.
 */
internal class ListLoadError(private val search: AudioSearch) : p3.f_2 {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // A null error still renders, with an empty message under the fixed title.
        UiHelpers.ErrorContent(search.error.orEmpty(), Modifier.padding(top = ThemeSpacing.getGutter().dp), null, "The list did not load")
    }

    /** The item in the minified form (scope, composer, changed) in which ListenTabContent hands it to the list. */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = w.c_2.Content { this@ListLoadError(this) }.invoke(p1, p2, p3)
}
