package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.SpPlaylist
import `fun`.harshit.studymedia.data.SpTrack

/** Spotify callbacks; each defaults to a no-op. */
class SpActions(
    val onSettings: () -> Unit = { },
    val onQ: (String) -> Unit = { },
    val onSearch: (String) -> Unit = { },
    val previous: () -> Unit = { },
    val toggle: () -> Unit = { },
    val next: () -> Unit = { },
    val addCurrent: () -> Unit = { },
    val playOnPhone: () -> Unit = { },
    val refresh: () -> Unit = { },
    val openSpotify: () -> Unit = { },
    val tryAgain: () -> Unit = { },
    val playTrack: (SpTrack) -> Unit = { },
    val addTrack: (SpTrack) -> Unit = { },
    val openPlaylist: (SpPlaylist) -> Unit = { },
)
