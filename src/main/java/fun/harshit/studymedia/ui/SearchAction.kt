/*
 * Runs a trimmed query through SpotifyRepo.search, publishing the tracks to results and holding
 * searching true only while the call is pending.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState

import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.SpotifyRepo

class SearchAction(private val query: String, private val searching: MutableState<Boolean>, private val results: MutableState<List<SpTrack>?>) {
    suspend operator fun invoke() {
        searching.value = true
        results.value = SpotifyRepo.search(query.trim())
        searching.value = false
    }
}
