package ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object UiHelpers {
    @Composable
    fun SegmentedTabs(
        tabs: List<Pair<String, String>>,
        activeId: String,
        onTabClick: (String) -> Unit,
        modifier: Modifier,
    ) {
        // Under the clarity theme the tabs are drawn by ScreenComposables.TabRow instead. If
        // activeId matches no tab, indexOfFirst passes -1 as the selected index.
        if (DsUtils.isClarityTheme()) {
            ScreenComposables.TabRow(
                count = tabs.size,
                selectedIndex = tabs.indexOfFirst { it.first == activeId },
                select = { index: Int -> onTabClick(tabs[index].first) },
                modifier = modifier,
                content = { index: Int -> androidx.compose.material3.Text(text = tabs[index].second) },
            )
            return
        }
        val view = LocalView.current
        // Holds each tab's id mapped to its x offset within the Row's content area and its width,
        // both in pixels. Each tab's onPlaced fills it.
        val tabOffsets = androidx.compose.runtime.remember { mutableStateMapOf<String, Pair<Float, Float>>() }
        // Holds the Row's placed height. It stays 0 until the first placement, so 0 means "not
        // laid out yet".
        val maxStackDepth = androidx.compose.runtime.remember { mutableFloatStateOf(0f) }
        val indicatorLeft = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(0f) }
        val indicatorWidth = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(0f) }
        val firstLayoutComplete = androidx.compose.runtime.remember { mutableStateOf(false) }
        // These state values are read during composition, so the effect below restarts when a
        // tab's measured bounds or the Row height change, not only when activeId changes.
        val activeBounds = tabOffsets[activeId]
        val stackHeight = maxStackDepth.floatValue
        // Moves the indicator to the measured bounds of the active tab; the first placement snaps.
        androidx.compose.runtime.LaunchedEffect(activeId, activeBounds, stackHeight) {
            // Until both the active tab and the Row have been measured, the flag is cleared. The
            // next valid placement then snaps, so the indicator does not slide in from x = 0 with
            // width 0.
            if (activeBounds == null || maxStackDepth.floatValue == 0f) {
                firstLayoutComplete.value = false
                return@LaunchedEffect
            }
            val (targetLeft, targetWidth) = activeBounds
            // The first placement jumps straight to the target. Later changes of tab or bounds
            // animate.
            if (!firstLayoutComplete.value) {
                indicatorLeft.snapTo(targetLeft)
                indicatorWidth.snapTo(targetWidth)
                firstLayoutComplete.value = true
            } else {
                // The tween runs 180 ms on the (0.4, 0, 0.2, 1) curve, the same curve as
                // FastOutSlowInEasing.
                val spec: AnimationSpec<Float> = tween(180, easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f))
                // Offset and width animate together, and the effect finishes only when both are
                // done. If a key changes mid-animation, both are cancelled and the next run starts
                // from the current values.
                coroutineScope {
                    launch { indicatorLeft.animateTo(targetLeft, spec) }
                    launch { indicatorWidth.animateTo(targetWidth, spec) }
                }
            }
        }
        Row(
            modifier = modifier
                .clip(AppShapes.container())
                .background(ThemeManager.current().accent.copy(alpha = 0.55f))
                .then(Modifier.drawBehind { })
                .padding(ThemeSpacing.containerPadding())
                .onPlaced { coordinates ->
                    maxStackDepth.floatValue = coordinates.size.height.toFloat()
                }
                .drawBehind {
                    // This draw modifier comes after padding, so its origin matches the children's
                    // positionInParent. The indicator spans the full inner height and is drawn
                    // behind the tab content.
                    translate(left = indicatorLeft.value) {
                        drawOutline(
                            outline = AppShapes.tab().createOutline(
                                Size(indicatorWidth.value, size.height),
                                layoutDirection,
                                this,
                            ),
                            color = ThemeManager.current().accent,
                        )
                    }
                }
                .selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(ThemeSpacing.itemGap),
        ) {
            tabs.forEach { element ->
                val key = element.first
                val label = element.second
                val isActive = key == activeId
                Box(
                    modifier = Modifier
                        .heightIn(min = Dimens.tabMinHeight)
                        .clip(AppShapes.tab())
                        .onPlaced { coordinates ->
                            tabOffsets[key] = Pair(coordinates.positionInParent().x, coordinates.size.width.toFloat())
                        }
                        .surfaceWithRipple(
                            onClick = {
                                if (!isActive) {
                                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                    onTabClick(key)
                                }
                            },
                            shape = AppShapes.tab(),
                            role = Role.RadioButton,
                        )
                        .semantics { selected = isActive }
                        .padding(horizontal = ThemeSpacing.itemPadding(), vertical = ThemeSpacing.edgePadding()),
                    contentAlignment = Alignment.Center,
                ) {
                    val tabAppearance = ThemeManager.current()
                    androidx.compose.material3.Text(
                        text = label,
                        color = if (isActive) tabAppearance.textPrimary else tabAppearance.textSecondary,
                        fontWeight = if (isActive) FontWeight.Medium else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        style = tabAppearance.typography.label,
                    )
                }
            }
        }
    }

    @Composable
    fun SegmentedPicker(
        items: List<String>,
        selectedIndex: Int,
        onItemClick: (Int) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val view = LocalView.current
        // The count is at least 1, so an empty list does not cause a division by zero in the item
        // width.
        val itemCount = items.size.coerceAtLeast(1)
        val normalizedItemMinHeight = 40

        val containerColor = if (ThemeManager.current().isDark) {
            // The constant always selects the last branch. In dark theme, the selected item is
            // therefore surface blended 6.5% toward textPrimary, and the inner isDark checks
            // always hold there.
            when (2.coerceIn(0, 2)) {
                0 -> ThemeManager.current().background
                1 -> if (ThemeManager.current().isDark) ThemeManager.current().surface else ThemeManager.current().background
                else -> if (ThemeManager.current().isDark) {
                    lerp(
                        ThemeManager.current().surface,
                        ThemeManager.current().textPrimary,
                        0.065f,
                    )
                } else ThemeManager.current().accent
            }
        } else {
            ThemeManager.current().background
        }
        val trackColor = ThemeManager.current().surface

        BoxWithConstraints(
            modifier = modifier.fillMaxWidth().heightIn(min = normalizedItemMinHeight.dp),
        ) {
            // Items share the width equally, for example 360 dp across 3 items gives 120 dp each.
            val itemWidth = maxWidth / itemCount
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppShapes.container())
                    .background(trackColor),
            ) {
                items.forEachIndexed { index, item ->
                    val isSelected = index == selectedIndex
                    Box(
                        modifier = Modifier
                            .width(itemWidth)
                            .heightIn(min = normalizedItemMinHeight.dp)
                            .clip(AppShapes.tab())
                            .background(if (isSelected) containerColor else trackColor)
                            .clickable(enabled = !isSelected) {
                                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                onItemClick(index)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = item, color = ThemeManager.current().textPrimary, maxLines = 1)
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AppBottomSheet(
        onBack: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        // Under the clarity theme, the arguments go to ScreenComposables.ProgressIndicator instead
        // of a ModalBottomSheet.
        if (DsUtils.isClarityTheme()) {
            ScreenComposables.ProgressIndicator(onBack, modifier, content)
            return
        }
        // With skipPartiallyExpanded set, the sheet opens fully expanded. Swiping it down or
        // tapping the scrim calls onBack.
        ModalBottomSheet(
            onDismissRequest = onBack,
            modifier = modifier,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = AppShapes.sheet(),
            containerColor = ThemeManager.current().background,
            contentColor = ThemeManager.current().textPrimary,
            tonalElevation = 0.dp,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            content()
        }
    }

    @Composable
    fun SheetHeader(
        text: String,
        modifier: Modifier = Modifier,
        startAction: (() -> Unit)? = null,
        endAction: (() -> Unit)?,
        startActionText: String = "Cancel",
        endActionText: String = "Done",
        showActions: Boolean = true,
    ) {
        Box(
            modifier = modifier.fillMaxWidth().heightIn(min = 44.dp).padding(horizontal = ThemeSpacing.edgePadding()),
        ) {
            // An action is drawn only when its callback is non-null. endAction has no default, so
            // callers must pass null explicitly to hide it.
            if (startAction != null) {
                drawCheckboxRow(
                    startActionText,
                    startAction,
                    Modifier.align(Alignment.CenterStart),
                    showActions,
                    true,
                )
            }
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 88.dp).semantics { heading() },
                color = ThemeManager.current().textPrimary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = getTypography().title,
            )
            if (endAction != null) {
                drawCheckboxRow(
                    endActionText,
                    endAction,
                    Modifier.align(Alignment.CenterEnd),
                    showActions,
                    true,
                )
            }
        }
    }
}
