package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

// an icon-or-text slot: tinted icon when given, else the text, else the caller's content
@Composable
fun iconOrTextSlot(
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    tint: Color = appTheme().content,
    selected: Boolean = false,
    text: String? = null,
    content: (@Composable () -> Unit)? = null,
    icon: n0.g_2? = null,
) {
    // a disabled slot is drawn in the muted color instead of its tint
    val contentTint =
        if (enabled) {
            tint
        } else {
            appTheme().mutedContent.copy(alpha = 0.7f)
        }
    val highlight =
        if (selected) {
            Modifier.background(appTheme().accent.copy(alpha = 0.22f), CircleShape)
        } else {
            Modifier
        }
    Box(
        surfaceWithRipple(modifier.size(IconSlotSize).then(highlight), onClick, enabled, CircleShape)
            .semantics { this.contentDescription = contentDescription },
        contentAlignment = Alignment.Center,
    ) {
        // the slot's own description replaces whatever the inner content reports
        Box(Modifier.clearAndSetSemantics { }) {
            // An icon wins over text, and caller content shows only when both are null.
            if (icon != null) {
                showTintedText(icon, null, color = contentTint)
            } else if (text != null) {
                Text(text, color = contentTint, style = appTheme().typography.label)
            } else {
                content?.invoke()
            }
        }
    }
}

@Composable
fun labeledSection(
    modifier: Modifier = Modifier,
    title: String? = null,
    footer: String? = null,
    horizontalPadding: Dp = sectionHorizontalPadding(),
    content: @Composable () -> Unit,
) {
    val depth = LocalSectionDepth.current
    val dark = appTheme().isDark
    // nesting depth 0..2 picks a progressively raised card background
    val background =
        when (depth.coerceIn(0, 2)) {
            0 -> appTheme().surface
            // In the light theme depth 1 keeps the depth-0 surface, and any depth above 2 looks
            // like depth 2.
            1 -> if (dark) appTheme().surfaceRaised else appTheme().surface
            else -> if (dark) lerp(appTheme().surfaceRaised, appTheme().content, 0.065f) else appTheme().surfaceVariant
        }
    val dividerColor = appTheme().divider
    // Kept across recompositions so the layout pass and drawBehind share one holder.
    val dividers = remember { DividerOffsets() }
    val thickness = dividerThickness()
    Column(modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
        if (title != null) {
            showActionText(title, Modifier, false)
        }
        val shape =
            if (appTheme().settings.cornerStyle == "continuous") {
                ContinuousShape(appTheme().shapes.corner, 14)
            } else {
                defaultSectionShape()
            }
        // stacks the children vertically with a divider-sized gap between them
        // and records where each gap starts so it can be drawn behind
        val measurePolicy =
            remember(thickness, dividers) {
                MeasurePolicy { measurables, constraints ->
                    val gap = thickness.roundToPx()
                    // Children are measured with minHeight 0 so the section's minimum height is
                    // not forced onto every row; only the total height is constrained.
                    val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
                    // The section is as wide as its widest child, within the constraints.
                    val width = constraints.constrainWidth(placeables.maxOfOrNull { it.width } ?: 0)
                    // Gaps go only between children. Three 40px rows with a 1px gap give
                    // 40+1+40+1+40 = 122px, and with no children the gap count is clamped to 0,
                    // not -1.
                    val height =
                        constraints.constrainHeight(
                            placeables.sumOf { it.height } + gap * (placeables.size - 1).coerceAtLeast(0),
                        )
                    layout(width, height) {
                        val offsets = ArrayList<Float>()
                        var y = 0
                        placeables.forEachIndexed { index, placeable ->
                            if (index > 0) {
                                // Each divider starts where the previous child ended, so the rows
                                // above give offsets [40, 81].
                                offsets.add(y.toFloat())
                                y += gap
                            }
                            placeable.placeRelative(0, y)
                            y += placeable.height
                        }
                        // The list is replaced, not appended, on each placement pass, so
                        // drawBehind always draws the dividers of the latest layout.
                        dividers.offsets = offsets
                        dividers.thickness = gap.toFloat()
                    }
                }
            }
        // The background is a plain rectangle and dividers span the full width; the clip before
        // them is what shapes both to the section outline.
        Layout(
            content = content,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(background, RectangleShape)
                    .drawBehind {
                        dividers.offsets.forEach { y ->
                            drawRect(dividerColor, topLeft = Offset(0f, y), size = Size(size.width, dividers.thickness))
                        }
                    },
            measurePolicy = measurePolicy,
        )
        if (footer != null) {
            showLabel(footer, Modifier)
        }
    }
}
