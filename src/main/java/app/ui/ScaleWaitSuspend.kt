/*
 * Springs scale to 1 with the primary spring only when it is below 1; otherwise returns
 * immediately.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

suspend fun scaleWaitSuspend(scale: Animatable<Float, AnimationVector1D>) {
    if (scale.value < 1f) {
        scale.animateTo(
            targetValue = 1f,
            animationSpec = AnimationSpecs.getPrimarySpring()
        )
    }
}
