/*
 * Wraps a side composable as lazy-list item content and places it in a plain horizontal row with
 * the default arrangement.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class YtSearchSideBox(val side: @Composable () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row {
            side()
        }
    }
}
