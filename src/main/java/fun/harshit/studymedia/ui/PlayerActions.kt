/*
 * Bundles every playback control the player screen can trigger as a callback, so the UI calls
 * these without holding the player; each one defaults to a no-op, so callers pass only what they
 * support.
 */
package `fun`.harshit.studymedia.ui

class PlayerActions(
    val toggle: () -> Unit = { },
    val skipBack: () -> Unit = { },
    val skipFwd: () -> Unit = { },
    val previous: () -> Unit = { },
    val next: () -> Unit = { },
    val seekInChapter: (Long) -> Unit = { },
    val setSpeed: (Float) -> Unit = { },
    val sleepIn: (Int) -> Unit = { },
    val sleepEnd: () -> Unit = { },
    val sleepOff: () -> Unit = { },
    val bookmark: () -> Unit = { },
    val seekGlobal: (Int) -> Unit = { },
    val removeBookmark: (Int) -> Unit = { },
    val seekChapter: (Int) -> Unit = { },
    val stop: () -> Unit = { },
)
