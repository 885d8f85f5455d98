/*
 * Wraps a composable search field so it can serve as lazy-list item content that simply emits the
 * field.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class YtSearchFieldSlot(val field: @Composable () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        field()
    }
}
