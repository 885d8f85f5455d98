/*
 * Drives two animatables from a nullable target pair: the offset goes to the first component minus
 * the baseline, and the value goes to the second. The shared flag makes the first target snap and
 * later ones animate.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Snaps both animatables to the target on the first run and animates them afterwards.
suspend fun CoroutineScope.FloatStateSync(
    target: Pair<Float, Float>?,
    offset: Animatable<Float, AnimationVector1D>,
    value: Animatable<Float, AnimationVector1D>,
    baseline: FloatState,
    initialized: MutableState<Boolean>
) {
    val pair = target ?: return
    val delta = pair.first - baseline.floatValue
    if (initialized.value) {
        // Launched so the offset animates concurrently while this call suspends on the value's
        // spring.
        launch { offset.animateTo(delta) }
        value.animateTo(pair.second, AnimationSpecs.getPrimarySpring())
    } else {
        offset.snapTo(delta)
        value.snapTo(pair.second)
        initialized.value = true
    }
}
