package app.ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object UiHelpers {

    // Shimmering placeholder lines; the last line is shorter unless widths are given
    @Composable
    fun ShimmerList(
        modifier: Modifier = Modifier,
        lines: Int,
        height: Dp = 16.dp,
        widths: List<Float>? = null
    ) {
        // The clarity theme gets its own shimmer, and this function returns before composing
        // anything else.
        if (DsUtils.isClarityTheme()) {
            ClarityShimmerList(modifier, lines, height, widths)
            return
        }
        // No moving highlight when animations are skipped
        val progress = if (AnimationSpecs.shouldSkipAnimations()) {
            null
        } else {
            rememberInfiniteTransition(label = "dsShimmer").animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(1280, easing = LinearEasing), RepeatMode.Restart),
                label = "t"
            )
        }
        Column(
            modifier = modifier.fillMaxWidth().clearAndSetSemantics { },
            verticalArrangement = Arrangement.spacedBy(ThemeSpacing.medium),
            horizontalAlignment = Alignment.Start
        ) {
            for (index in 0 until lines) {
                // An entry in widths wins for its index. If the list is shorter than lines, the
                // remaining lines fall back to the default. A single line stays full width, and
                // zero or negative lines draw nothing.
                val fraction = widths?.getOrNull(index)
                    ?: if (index == lines - 1 && lines > 1) 0.6f else 1f
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fraction)
                        .height(height)
                        .clip(ThemeShapes.small)
                        .drawBehind {
                            drawRect(ThemeTokens.current().placeholder)
                            // The phase is read inside the draw block, so the animation only
                            // redraws and never recomposes. When progress is null, only the flat
                            // placeholder rectangle above is drawn.
                            val phase = progress?.value ?: return@drawBehind
                            // Each line's highlight is offset by a tenth of a cycle per index and
                            // wrapped with % 1f, so the lines shimmer in a staggered sweep. With
                            // phase 0.95 and index 2, (0.95 + 0.2) % 1 = 0.15, so the highlight
                            // centres at 15% of the width. The gradient spans a third of the width
                            // on each side of that centre.
                            val center = size.width * ((phase + index * 0.1f) % 1f)
                            drawRect(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(Color.Transparent, Color.White.copy(alpha = 0.3f), Color.Transparent),
                                    startX = center - size.width / 3f,
                                    endX = center + size.width / 3f
                                )
                            )
                        }
                )
            }
        }
    }

    // Generic shimmer rows mimicking a switch row with icon + two lines
    @Composable
    fun ShimmerSwitchRows(
        modifier: Modifier = Modifier,
        rows: Int,
        showIcon: Boolean = true,
        showThumb: Boolean = true
    ) {
        // Pulsing alpha unless animations are skipped
        val pulse = if (!AnimationSpecs.shouldSkipAnimations()) {
            rememberInfiniteTransition(label = "ds-skel").animateFloat(
                initialValue = 1f,
                targetValue = 0.6f,
                animationSpec = infiniteRepeatable(tween(1200, easing = AnimationSpecs.fastOutSlowIn), RepeatMode.Reverse),
                label = "a"
            )
        } else {
            null
        }
        val placeholder = ThemeTokens.current().placeholder
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clearAndSetSemantics { }
                .graphicsLayer { alpha = pulse?.value ?: 1f }
        ) {
            repeat(rows) { idx ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = ListRowSizes.MinHeight)
                        .padding(horizontal = ThemeSpacing.large, vertical = ThemeSpacing.medium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (showIcon) {
                        Box(
                            modifier = Modifier
                                .size(ListRowSizes.IconSize)
                                .background(placeholder, CircleShape)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = if (showIcon) ThemeSpacing.small else 0.dp),
                        verticalArrangement = Arrangement.spacedBy(ThemeSpacing.medium)
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.6f)
                                .height(ThemeSpacing.small + ThemeSpacing.tiny)
                                .background(placeholder, ThemeShapes.small)
                        )
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(if (idx % 2 == 0) 0.9f else 0.75f)
                                .height(ThemeSpacing.small)
                                .background(placeholder, ThemeShapes.small)
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun Header(
        hostState: SnackbarHostState,
        modifier: Modifier
    ) { SnackbarHost(hostState = hostState, modifier = modifier, snackbar = { data -> Snackbar(snackbarData = data) }) }

    @Composable
    fun AutoplaySwitchRow(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        enabled: Boolean = true
    ) {
        // The clarity theme gets its own row, so none of the press or haptic handling below
        // applies to it.
        if (DsUtils.isClarityTheme()) {
            ClaritySwitchRow(checked, onCheckedChange, modifier, subtitle, enabled)
            return
        }
        val haptic = LocalView.current
        val interactionSource = remember { MutableInteractionSource() }
        val pressed by interactionSource.collectIsPressedAsState()
        // Slight shrink while pressed
        val scale by animateFloatAsState(
            targetValue = if (pressed) 0.985f else 1f,
            animationSpec = AnimationSpecs.secondarySpring(),
            label = "dsSwitchRow"
        )
        Row(
            modifier = modifier
                .fillMaxWidth()
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }
                .clip(ThemeShapes.medium)
                .toggleable(
                    value = checked,
                    interactionSource = interactionSource,
                    indication = LocalIndication.current,
                    enabled = enabled,
                    role = Role.Switch,
                    onValueChange = {
                        haptic.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        onCheckedChange(it)
                    }
                )
                .heightIn(min = SwitchRowSizes.MinHeight)
                .padding(horizontal = ThemeSpacing.medium, vertical = ThemeSpacing.medium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f).padding(end = ThemeSpacing.small)) {
                val typography = ThemeTokens.current().typography
                Text(
                    text = "Play the next video by itself",
                    color = ThemeTokens.current().onSurface,
                    style = typography.body
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = ThemeTokens.current().onSurface,
                        style = typography.body
                    )
                }
            }
            // The switch has no handler of its own, so the row's toggleable is the only touch
            // target and the only semantics node. A tap therefore toggles once, and the haptic
            // always fires.
            Switch(checked = checked, onCheckedChange = null, enabled = enabled)
        }
    }


    @Composable
    fun ItemGrid(
        items: List<Any>,
        columns: Int,
        onItemClick: (Int) -> Unit,
        modifier: Modifier = Modifier,
        dense: Boolean = false
    ) {
        val haptic = LocalView.current

        // At most five items are shown
        val visibleItems = items.take(5)

        val grid: @Composable (Modifier) -> Unit = { gridModifier ->
            val perRow = columns.coerceAtLeast(1)
            Column(modifier = gridModifier) {
                visibleItems.chunked(perRow).forEachIndexed { rowIndex, rowItems ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        rowItems.forEachIndexed { column, item ->
                            val idx = rowIndex * perRow + column
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable {
                                        haptic.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                        onItemClick(idx)
                                    },
                                contentAlignment = Alignment.Center
                            ) { Text(text = item.toString()) }
                        }
                    }
                }
            }
        }

        // Translucent surface unless power saving or the clarity theme is active
        val background = if (!AnimationSettings.isPowerSaveActive() && !DsUtils.isClarityTheme()) {
            // The surface is drawn slightly translucent here and fully opaque in power-save or the
            // clarity theme.
            ThemeTokens.current().surface.copy(alpha = 0.88f)
        } else {
            ThemeTokens.current().surface
        }
        grid(
            modifier
                .fillMaxWidth()
                .background(background, RectangleShape)
                .then(
                    Modifier.drawBehind {
                        // This draws a hairline along the top edge over the background. It comes
                        // before navigationBarsPadding, so the background and line reach under the
                        // navigation bar while the grid content stays above it.
                        drawLine(
                            color = ThemeTokens.current().onSurface.copy(alpha = 0.08f),
                            start = Offset.Zero,
                            end = Offset(size.width, 0f),
                            strokeWidth = 1.dp.toPx()
                        )
                    }
                )
                .navigationBarsPadding()
        )
    }
}
