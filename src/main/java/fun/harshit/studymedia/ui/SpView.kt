/*
 * Bundles read-only screen state: install and wake status, busy and search flags, the current
 * SpNow, a search query with its results, and playlists.
 */
package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.SpNow
import `fun`.harshit.studymedia.data.SpPlaylist
import `fun`.harshit.studymedia.data.SpTrack

/**
 * Results and playlists default to null, which can stand apart from an empty list.
 */
class SpView(
    val missing: Boolean = false,
    val note: String? = null,
    val wakeStep: String? = null,
    val wakeError: String? = null,
    val installed: Boolean = true,
    val wakeRunning: Boolean = false,
    val busy: Boolean = false,
    val now: SpNow? = null,
    val tried: Boolean = true,
    val q: String = "",
    val results: List<SpTrack>? = null,
    val searching: Boolean = false,
    val playlists: List<SpPlaylist>? = null,
)
