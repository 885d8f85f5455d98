/*
 * Fills the Spotify bucket with up to five hits, or with an error when the backend is missing or
 * the search gives null.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.MutableState
import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.SpotifyRepo

/** Fill the Spotify bucket via the Spotify backend. */
internal suspend fun searchSpotify(q: String, spotify: MutableState<Group<SpTrack>?>) {
    spotify.value = when {
        SpotifyRepo.missing -> Group(
            error = "Spotify controls are not on the server yet.",
        )
        else -> {
            val hits = SpotifyRepo.search(q)
            // On a null result the repository's note is preferred. Otherwise missing is checked
            // again after the search to choose between the two fixed messages.
            when {
                hits != null -> Group(items = hits.take(5))
                else -> Group(
                    error = SpotifyRepo.note
                        ?: if (SpotifyRepo.missing) "Spotify controls are not on the server yet." else "Spotify did not answer",
                )
            }
        }
    }
}
