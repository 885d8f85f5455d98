package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object UiHelpers {

    // ============ Composable Components ============

    /**
     * Screen scaffold with a collapsing top bar: a large title below the bar scrolls away
     * while a compact, centered title in the bar fades in. With a large font scale only the
     * compact bar title is shown.
     */
    @Composable
    fun LabeledTab(
        title: String,
        modifier: Modifier = Modifier,
        onBack: (() -> Unit)? = null,
        backContentDescription: String? = null,
        actions: @Composable RowScope.() -> Unit = {},
        overlay: (@Composable () -> Unit)? = null,
        applyStatusBarPadding: Boolean,
        content: @Composable (PaddingValues) -> Unit
    ) {
        val density = LocalDensity.current
        // At a font scale of 1.5 or more, only the compact bar title is used.
        val isLargeFont = LocalConfiguration.current.fontScale >= 1.5f
        // Scroll distance over which the bar switches from expanded to collapsed.
        val collapseRangePx = with(density) { 56.dp.toPx() }
        val scrollOffset = remember { mutableFloatStateOf(0f) }
        val titleHeightPx = remember { mutableFloatStateOf(0f) }
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // Accumulates the vertical pre-scroll delta, clamped so it never goes above 0;
                    // scrolling back moves it toward 0. Returning Offset.Zero consumes nothing, so
                    // the content still scrolls by the full amount.
                    scrollOffset.floatValue = (scrollOffset.floatValue + available.y).coerceAtMost(0f)
                    return Offset.Zero
                }
            }
        }
        val statusBarTop = if (applyStatusBarPadding) {
            with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
        } else {
            0.dp
        }
        val barHeight = Dimens.topBarHeight
        val horizontalPadding = Dimens.horizontalPadding()
        val barStyle = LocalTopBarStyle.current
        val isDark = appColors().isDark
        // Out-of-range style values fall back to 0 or 2.
        val backgroundColor = when (barStyle.coerceIn(0, 2)) {
            0 -> appColors().background
            1 -> if (!isDark) appColors().background else appColors().surface
            else -> if (isDark) appColors().surfaceDim else appColors().surface
        }
        val barBottom = statusBarTop + barHeight
        // The content starts below the bar plus the measured expanded title. That height is 0
        // until the first layout pass, and is never added with a large font.
        val contentTopPadding = barBottom +
            (if (isLargeFont) 0.dp else with(density) { titleHeightPx.floatValue.toDp() })

        Box(modifier.fillMaxSize().background(backgroundColor)) {
            // The connection only sees scrolls from nested-scrollable children inside this box.
            Box(Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
                content(PaddingValues(top = contentTopPadding))
            }

            // Expanded title below the bar; its measured height pushes the content down.
            if (!isLargeFont) {
                // The top padding comes before onGloballyPositioned, so the measured height
                // excludes the bar. It includes the medium bottom spacing, which sits inside the
                // measured node.
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = barBottom)
                        .onGloballyPositioned { titleHeightPx.floatValue = it.size.height.toFloat() }
                        .graphicsLayer {
                            // The expanded title slides up with the scroll but never by more than
                            // its own measured height.
                            translationY = scrollOffset.floatValue.coerceAtLeast(-titleHeightPx.floatValue)
                            // The title fades out over collapseRangePx. For example, at density 2
                            // the range is 112px, so an offset of -56px gives alpha 0.5 and -112px
                            // or less gives 0.
                            alpha = (1f + scrollOffset.floatValue / collapseRangePx).coerceIn(0f, 1f)
                        }
                        .padding(horizontal = horizontalPadding)
                        .padding(bottom = Spacing.medium())
                ) {
                    Text(
                        title,
                        Modifier.semantics { heading() },
                        color = appColors().onBackground,
                        style = getTypography().headline
                    )
                }
            }

            val dividerColor = appColors().divider
            Box(
                Modifier
                    .fillMaxWidth()
                    .drawBehind {
                        // This is the inverse of the expanded title's fade, so the divider appears
                        // as the title disappears. With a large font the bar is always drawn as
                        // collapsed.
                        val progress = if (isLargeFont) 1f
                        else (-scrollOffset.floatValue / collapseRangePx).coerceIn(0f, 1f)
                        // The bar is drawn after the content in the Box, so this opaque rect hides
                        // content scrolled beneath it. It is drawn before the status-bar padding,
                        // so it also covers that strip.
                        drawRect(backgroundColor)
                        drawLine(
                            dividerColor.copy(alpha = progress),
                            Offset(0f, size.height),
                            Offset(size.width, size.height)
                        )
                    }
                    .padding(top = statusBarTop)
                    .heightIn(min = barHeight)
            ) {
                if (onBack != null) {
                    backButton(onBack, backContentDescription, Modifier.align(Alignment.CenterStart))
                }
                // Compact title; only exposed to accessibility when the expanded title is hidden.
                Text(
                    title,
                    Modifier
                        .align(Alignment.Center)
                        .padding(horizontal = 96.dp)
                        .graphicsLayer {
                            // This uses the same progress as the divider. With a large font this
                            // is the only title, so it stays fully visible.
                            alpha = if (isLargeFont) 1f
                            else (-scrollOffset.floatValue / collapseRangePx).coerceIn(0f, 1f)
                        }
                        .then(
                            if (isLargeFont) Modifier.semantics { heading() }
                            else Modifier.clearAndSetSemantics { }
                        ),
                    color = appColors().onBackground,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = getTypography().title
                )
                Row(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = Spacing.small()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions()
                }
            }
        }
    }

    /**
     * Bar-height box on the given background with a centered, untinted icon.
     */
    @Composable
    fun Separator(icon: ImageVector, modifier: Modifier = Modifier, backgroundColor: Color) {
        val separatorColor = appColors().separator.color
        Box(
            modifier = modifier
                .height(Dimens.barHeight)
                .drawSeparator { separatorColor }
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // Color.Unspecified leaves the icon in its own colors.
            showTintedText(icon, null, tint = Color.Unspecified, size = Spacing.large() - Spacing.small())
        }
    }

}
