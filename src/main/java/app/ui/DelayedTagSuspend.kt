/*
 * Plays a one-time entrance scale animation: unless already seen, it waits delayMs, springs scale
 * to 1 (secondary spring under reduceMotion, else primary), then records key.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.delay

suspend fun delayedTagSuspend(
    alreadySeen: Boolean,
    delayMs: Long,
    scale: Animatable<Float, AnimationVector1D>,
    reduceMotion: Boolean,
    key: String
) {
    if (alreadySeen) return

    if (delayMs > 0) delay(delayMs)

    val spec = if (reduceMotion) {
        AnimationSpecs.getSecondarySpring()
    } else {
        AnimationSpecs.getPrimarySpring()
    }

    scale.animateTo(targetValue = 1f, animationSpec = spec)

    // The key is added only after animateTo returns, so a cancelled animation leaves it unrecorded
    // and the animation plays again.
    with(SeenKeys.keys) { if (key.isNotEmpty()) add(key) }
}
