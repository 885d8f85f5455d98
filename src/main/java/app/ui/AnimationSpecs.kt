package app.ui

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

/**
 * The spec builders check only areAnimationsDisabled. Battery saver and a theme animationScale of
 * 0 take effect only through shouldSkipAnimations.
 */
object AnimationSpecs {
    // cubic-bezier(0.2, 0, 0, 1)
    val fastOutSlowIn: CubicBezierEasing = CubicBezierEasing(0.2f, 0f, 0f, 1f)
    
    // Emphasized accelerate curve: cubic-bezier(0.3, 0, 0.8, 0.15)
    val emphasizedAccelerate: CubicBezierEasing = CubicBezierEasing(0.3f, 0f, 0.8f, 0.15f)

    // Tween animation spec: snap if animations disabled, tween otherwise
    fun tweenSpec(durationMs: Int): DurationBasedAnimationSpec<Float> =
        if (AnimationSettings.areAnimationsDisabled) snap() else tween(durationMs, easing = fastOutSlowIn)

    // The spec of a single float animation: the standard tween
    fun floatSpec(): FiniteAnimationSpec<Float> = tweenSpec(300)

    // Check if animations should be skipped (disabled, power save, or theme has no motion)
    fun shouldSkipAnimations(): Boolean =
        AnimationSettings.areAnimationsDisabled ||
        AnimationSettings.isPowerSaveActive ||
        ThemeManager.current().extras.motionIntensity <= 0f

    // Spring animation spec: snap if animations disabled, spring otherwise
    fun springSpec(damping: Float, stiffness: Float): FiniteAnimationSpec<Float> =
        if (AnimationSettings.areAnimationsDisabled) snap() else spring(
            dampingRatio = damping,
            stiffness = stiffness
        )

    /**
     * The "clarity" preset uses the button press spring (damping 0.85, stiffness 440). Any other preset gets a stiff,
     * slightly bouncy spring (damping 0.85, stiffness 1500).
     */
    fun getPrimarySpring(): FiniteAnimationSpec<Float> = when (ThemeManager.current().extras.motionStyle) {
        "clarity" -> springSpec(damping = 0.85f, stiffness = 440f)
        else -> springSpec(damping = 0.85f, stiffness = 1500f)
    }

    fun getSecondarySpring(): FiniteAnimationSpec<Float> = when (ThemeManager.current().extras.motionStyle) {
        "clarity" -> springSpec(damping = 1f, stiffness = 1500f)
        else -> springSpec(damping = 0.90f, stiffness = 10000f)
    }

    /**
     * The "clarity" branch repeats springSpec's snap check inline, so animations that are turned
     * off still snap here.
     */
    fun getTertiarySpring(): FiniteAnimationSpec<Float> = when (ThemeManager.current().extras.motionStyle) {
        "clarity" -> if (AnimationSettings.areAnimationsDisabled) snap() else spring(dampingRatio = 1f, stiffness = 250f)
        else -> springSpec(damping = 0.9f, stiffness = 500f)
    }

    /**
     * Same pattern as the tertiary spring. The non-clarity spring (stiffness 200) is the softest
     * of the four.
     */
    fun getQuaternarySpring(): FiniteAnimationSpec<Float> = when (ThemeManager.current().extras.motionStyle) {
        "clarity" -> if (AnimationSettings.areAnimationsDisabled) snap() else spring(dampingRatio = 0.9f, stiffness = 305f)
        else -> springSpec(damping = 0.85f, stiffness = 200f)
    }
}
