/*
 * Keeps the HUD view shown while the player reports an error or the HUD is active.
 */
package `fun`.harshit.studymedia

import androidx.compose.runtime.snapshotFlow

internal suspend fun YtPlayerActivity.observeHudVisibility() = snapshotFlow {
    ctl.error != 0 || hud.active
}.collect(HudVisibilityCollector(this))
