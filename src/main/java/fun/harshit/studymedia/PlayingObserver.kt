/*
 * Feeds each change of the player's playing flag to PlayingCollector.
 */
package `fun`.harshit.studymedia

import androidx.compose.runtime.snapshotFlow

internal suspend fun YtPlayerActivity.observePlaying() = snapshotFlow {
    ctl.playing
}.collect(PlayingCollector(this))
