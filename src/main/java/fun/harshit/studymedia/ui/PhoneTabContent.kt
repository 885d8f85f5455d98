/*
 * Builds the phone tab's scrolling list. A downloads row appears when any download exists, then
 * either the audiobooks section or an empty-state row. The caller owns the scroll state and the
 * deletion target.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import design.SpaceBottom
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.Dl
import `fun`.harshit.studymedia.data.LocalAudio

@Composable
internal fun PhoneTabContent(
    state: LazyListState,
    dls: Map<String, Dl>,
    find: (String) -> Audiobook?,
    onPause: (String) -> Unit,
    onResume: (String) -> Unit,
    locals: List<LocalAudio>,
    progress: (LocalAudio) -> Float,
    onOpen: (LocalAudio) -> Unit,
    delDelegate: MutableState<LocalAudio?>,
    paddingValues: PaddingValues,
) {
    val modifier = Modifier.fillMaxSize()
    // Only the top inset is taken from the surrounding padding. The bottom uses fixed theme
    // spacing instead.
    val contentPadding = PaddingValues(top = paddingValues.calculateTopPadding(), bottom = SpaceBottom)
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        content = remember<LazyListScope.() -> Unit>(dls, find, onPause, onResume, locals, progress, onOpen) {
            {
                if (dls.isNotEmpty()) {
                    item(key = "dls") {
                        PhoneTabDownloads(dls, find, onPause, onResume)
                    }
                }
                // The empty state shows only when there are neither books nor downloads. With
                // downloads but no books, only the downloads row shows.
                if (locals.isEmpty() && dls.isEmpty()) {
                    item(key = "empty") {
                        emptyState()
                    }
                } else if (locals.isNotEmpty()) {
                    item(key = "books") {
                        PhoneTabBooks(locals, progress, onOpen, delDelegate)
                    }
                }
            }
        },
    )
}
