/*
 * Feeds window layout changes to FoldCollector until cancelled, returning any thrown failure as a
 * Result.
 */
package `fun`.harshit.studymedia

import androidx.window.layout.WindowInfoTracker

internal suspend fun YtPlayerActivity.observeFolds() = runCatching {
    WindowInfoTracker.getOrCreate(this)
        .windowLayoutInfo(this)
        .collect(FoldCollector(this))
}
