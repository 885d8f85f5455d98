package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the three searches for one query in parallel. */
internal fun CoroutineScope.searchHostLoad(
    query: String,
    audio: MutableState<SearchState>,
    yt: MutableState<SearchState>,
    sp: MutableState<SearchState>,
) {
    // Each search runs in its own child coroutine and writes only its own state, so one slow
    // source does not delay the others' results.
    launch { searchAudioTask(query, audio) }
    launch { searchYtTask(query, yt) }
    launch { searchSpTask(query, sp) }
}
