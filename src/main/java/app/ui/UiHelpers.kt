package app.ui

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

var appContext: Context? = null

@Composable
fun progressBar(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = AppContainer.current().accent,
    strokeWidth: Dp = DefaultProgressStroke
) {
    // NaN would pass through coerceIn unchanged, so it maps to 0 first; other values clamp, e.g.
    // 1.3 becomes 1 and -0.2 becomes 0.
    val p = progress.takeIf { !it.isNaN() }?.coerceIn(0f, 1f) ?: 0f
    val animP = rememberGrowFraction(p)

    val isClarity = DsUtils.isClarityTheme()
    // The Clarity theme uses its own track colour and caps the bar height at 4.dp.
    val trackColor = if (isClarity) AppContainer.current().trackLight else AppContainer.current().outline
    val trimWidthPx = if (isClarity) minOf(strokeWidth, 4.dp) else strokeWidth

    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(trimWidthPx)
            .clip(dsShape())
            .drawBehind {
                // The track is drawn first so the fill paints over it.
                drawRect(trackColor)
                // The fill width scales with the animated fraction, e.g. a 300px-wide bar at 0.25
                // draws a 75px fill.
                drawRect(color, size = size.copy(width = size.width * animP.value))
            }
            .semantics(mergeDescendants = false) {
                // Accessibility reads the clamped target p rather than the animated fraction, so
                // it reports the final value without waiting for the animation.
                progressBarRangeInfo = ProgressBarRangeInfo(p, 0f..1f)
            }
    )
}

@Composable
fun listItem(
    title: String,
    onClick: (String) -> Unit,
    modifier: Modifier,
    subtitle: String,
    trailing: ((String) -> Unit)? = null,
    enabled: Boolean = true
) {
    // Under Clarity the whole item is delegated, and the early return keeps the default field from
    // also being emitted.
    if (DsUtils.isClarityTheme()) {
        clarityListItem(title, onClick, modifier, subtitle, trailing, true)
        return
    }
    dsTextField(
        title, onClick, modifier, null, subtitle, null, {}, null, true, 0, 0,
        KeyboardOptions(imeAction = ImeAction.Search),
        KeyboardActions(onSearch = { trailing?.invoke(title) }),
        null, true, false, false, null, false, false, false,
        dsShape()
    )
}

/** Expand-on-tap "Comments" section, collapsed by default. */
@Composable
fun commentsSection(
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    expandedByDefault: Boolean = false,
    collapsible: Boolean = true,
    onToggle: @Composable () -> Unit
) {
    // Under Clarity the whole section is delegated, and the early return keeps the default layout
    // from also being emitted.
    if (DsUtils.isClarityTheme()) {
        clarityCommentsSection(Modifier, subtitle, false, true, onToggle)
        return
    }
    // The explicit key lets the expanded flag survive recreation; it starts collapsed.
    val expanded = rememberSaveable("dsSection/Comments") { mutableStateOf(false) }
    animateFloatAsState(
        targetValue = if (expanded.value) 90f else 0f,
        animationSpec = dsMotionSpec(),
        label = "dsChev"
    )
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = sectionTopSpacing())
                .semantics(mergeDescendants = false) {
                    // Returning true marks the accessibility click action as handled.
                    onClick {
                        expanded.value = !expanded.value
                        true
                    }
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(modifier = Modifier.weight(1f).padding(vertical = sectionRowPadding())) {
                Text(
                    text = "Comments",
                    color = AppContainer.current().textPrimary,
                    style = AppContainer.current().typography.titleStyle
                )
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.padding(top = SpacingXs),
                        color = AppContainer.current().textSecondary,
                        style = AppContainer.current().typography.captionStyle
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(DividerThickness)
                .background(AppContainer.current().outline.copy(alpha = 0.6f), RectangleShape)
        )
        // Content fades in over 200 ms and out over 120 ms, so collapsing finishes faster than
        // expanding.
        AnimatedVisibility(
            visible = expanded.value,
            enter = expandVertically(dsMotionSpec()) + fadeIn(dsTween(200)),
            exit = shrinkVertically(dsMotionSpec()) + fadeOut(dsTween(120))
        ) {
            // The content is composed only while visible or still animating out.
            onToggle()
        }
    }
}
