package app.ui

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.animation.core.tween
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The levels and buckets the themed slots hand to their content, the screen paddings, the theme's
// colours and backdrop, and the shared motion spec.

/** The theme level of the content inside a themed column (0 outside). */
val LocalThemeLevel = compositionLocalOf { 0 }

/** The slot level of the content inside a level-one slot (0 outside). */
val LocalSlotLevel = compositionLocalOf { 0 }

/** The available width in dp, rounded down to a multiple of 8 (0 where no one measured it). */
val LocalWidthBucket = compositionLocalOf { 0 }

/** The screen's side margin and the room left under a themed column's content ([Dimens]). */
val screenHorizontalPadding: Dp get() = Dimens.horizontalPadding().dp
val screenBottomPadding: Dp get() = Dimens.bottomPadding().dp

/** The colours of the active theme pack, as [DsThemeProvider] hands them to Material. */
@Composable
fun themeColors(): ColorScheme = MaterialTheme.colorScheme

/** The pack's backdrop: a glow of its accent from the top, as strong as the pack's glow (none at 0). */
fun DrawScope.drawBackdrop() {
    val theme = ThemeManager.current()
    val glow = theme.extras.glow
    if (glow <= 0f) return
    drawRect(Brush.verticalGradient(listOf(theme.accent.copy(alpha = 0.12f * glow), Color.Transparent), endY = size.height / 2))
}

object MotionDefaults {
    /** The shared motion spec: a standard-eased tween, or a snap while animations are off. */
    fun spec(): FiniteAnimationSpec<Any?> =
        if (AnimationSettings.areAnimationsDisabled) snap() else tween(300, easing = AnimationSpecs.fastOutSlowIn)
}
