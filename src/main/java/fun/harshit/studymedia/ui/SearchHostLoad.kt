/*
 * Each search writes only its own state holder, so the three result groups fill independently, in
 * whatever order their searches finish.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import `fun`.harshit.studymedia.data.Audiobook
import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.YtHit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Starts the three searches for one query in parallel. */
internal fun CoroutineScope.searchHostLoad(
    query: String,
    audio: MutableState<Group<Audiobook>?>,
    yt: MutableState<Group<YtHit>?>,
    sp: MutableState<Group<SpTrack>?>,
) {
    // All three coroutines belong to the receiver scope, so cancelling that scope stops every
    // search still running.
    launch { searchMedia(query, audio) }
    launch { searchYt(query, yt) }
    launch { searchSpotify(query, sp) }
}
