/*
 * Rebuilds the picture-in-picture actions whenever the playing flag, the video id or the error
 * code changes.
 */
package `fun`.harshit.studymedia

import androidx.compose.runtime.snapshotFlow

internal suspend fun YtPlayerActivity.observePipParams() = snapshotFlow {
    Triple(ctl.playing, vid, ctl.error)
}.collect(PipParamsCollector(this))
