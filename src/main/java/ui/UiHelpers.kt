/*
 * Builds Compose controls for segmented tabs, a segmented picker, a bottom sheet with a header
 * row, a round icon-or-text tap target and a card-style section with dividers. The tabs and the
 * sheet hand their arguments to kit components when ThemeManager reports the clarity theme, and
 * otherwise draw their own. SegmentedTabs and labeledSection both record geometry during layout
 * and use it when drawing. The tabs keep each tab's position in a state map that drives an
 * animated indicator. The section stores the positions of the gaps between its children in a
 * DividerOffsets holder, which its drawBehind then reads.
 */
package ui

import app.ui.LargeShape
import app.ui.LocalSectionDepth
import app.ui.MinTouchTarget
import app.ui.ProgressIndicator
import app.ui.SheetShape
import app.ui.SmallShape
import app.ui.SpaceLarge
import app.ui.SpaceMedium
import app.ui.SpaceSmall
import app.ui.TabRow
import app.ui.ThemeManager
import app.ui.appColors
import app.ui.bounceClick
import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

object UiHelpers {
    /**
     * Each tab is a pair of id and label, and activeId picks the active one by id. On the
     * non-clarity path, each tab reports its x offset and width into tabOffsets when it is placed,
     * and the Row reports its height. An effect then moves two Animatables, and the Row's
     * drawBehind paints the indicator from them. modifier has no default, so every caller must
     * pass one.
     */
    @Composable
    fun SegmentedTabs(
        tabs: List<Pair<String, String>>,
        activeId: String,
        onTabClick: (String) -> Unit,
        modifier: Modifier,
    ) {
        // Under the clarity theme the tabs are drawn by the kit's TabRow instead. If
        // activeId matches no tab, indexOfFirst passes -1 as the selected index.
        if (ThemeManager.isClarityTheme()) {
            // The kit reports taps by index, and the index is mapped back to that tab's id. The
            // tab content shows the pair's second part as its label.
            TabRow(
                tabCount = tabs.size,
                selectedTabIndex = tabs.indexOfFirst { it.first == activeId },
                onTabSelected = { index: Int -> onTabClick(tabs[index].first) },
                modifier = modifier,
                tab = { index: Int, _ -> androidx.compose.material3.Text(text = tabs[index].second) },
            )
            return
        }
        // Only used to play a tick when a new tab is tapped.
        val view = LocalView.current
        // Maps a tab id to its (x within the Row's content, width) in pixels. If two tabs share an
        // id, the one placed later overwrites the earlier entry.
        val tabOffsets = androidx.compose.runtime.remember { mutableStateMapOf<String, Pair<Float, Float>>() }
        // Holds the Row's content height in pixels. It stays 0 until the Row is placed, and the
        // effect does nothing while it is 0.
        val maxStackDepth = androidx.compose.runtime.remember { mutableFloatStateOf(0f) }
        // Left edge and width of the indicator in pixels. They are animated together and are read
        // only while drawing.
        val indicatorLeft = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(0f) }
        val indicatorWidth = androidx.compose.runtime.remember { androidx.compose.animation.core.Animatable(0f) }
        // False until the indicator has been snapped into place once. It is reset whenever bounds
        // or height are missing, so the next valid placement snaps again instead of sliding in
        // from 0.
        val firstLayoutComplete = androidx.compose.runtime.remember { mutableStateOf(false) }
        val activeBounds = tabOffsets[activeId]
        // Reading the height here makes it an effect key, so the effect reruns once the Row has
        // been placed and its height is known.
        val stackHeight = maxStackDepth.floatValue
        // Moves the indicator to the measured bounds of the active tab; the first placement snaps.
        androidx.compose.runtime.LaunchedEffect(activeId, activeBounds, stackHeight) {
            // If activeId matches no placed tab, the indicator keeps its last values but will snap
            // on the next valid target.
            if (activeBounds == null || maxStackDepth.floatValue == 0f) {
                firstLayoutComplete.value = false
                return@LaunchedEffect
            }
            // For example, a tab placed at x = 240 with width 180 gives targetLeft 240 and
            // targetWidth 180.
            val (targetLeft, targetWidth) = activeBounds
            if (!firstLayoutComplete.value) {
                indicatorLeft.snapTo(targetLeft)
                indicatorWidth.snapTo(targetWidth)
                firstLayoutComplete.value = true
            } else {
                // Takes 180 ms with an ease-out curve. A new key cancels the running effect, so a
                // quick second switch starts from wherever the indicator currently is.
                val spec: AnimationSpec<Float> = tween(180, easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1f))
                // Runs both animations at once and returns only when both have finished.
                coroutineScope {
                    launch { indicatorLeft.animateTo(targetLeft, spec) }
                    launch { indicatorWidth.animateTo(targetWidth, spec) }
                }
            }
        }
        // Read during composition, because the drawBehind lambda below is not composable.
        val indicatorColor = appColors.accent
        // The indicator is drawn after the padding, so it sits in the same inset space in which
        // the tabs measure their own x offsets.
        Row(
            modifier = modifier
                .clip(LargeShape)
                .background(appColors.accent.copy(alpha = 0.55f))
                .then(Modifier.drawBehind { })
                .padding(SpaceLarge)
                .onPlaced { coordinates ->
                    maxStackDepth.floatValue = coordinates.size.height.toFloat()
                }
                .drawBehind {
                    // Reading the Animatable values inside the draw lambda means that animation
                    // frames redraw the indicator. It spans the full content height.
                    translate(left = indicatorLeft.value) {
                        drawOutline(
                            outline = SmallShape.createOutline(
                                Size(indicatorWidth.value, size.height),
                                layoutDirection,
                                this,
                            ),
                            color = indicatorColor,
                        )
                    }
                }
                .selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(SpaceSmall),
        ) {
            tabs.forEach { element ->
                val key = element.first
                val label = element.second
                // Decides both the text style and whether a tap does anything.
                val isActive = key == activeId
                Box(
                    modifier = Modifier
                        .heightIn(min = MinTouchTarget)
                        .clip(SmallShape)
                        .onPlaced { coordinates ->
                            tabOffsets[key] = Pair(coordinates.positionInParent().x, coordinates.size.width.toFloat())
                        }
                        .bounceClick(
                            onClick = {
                                if (!isActive) {
                                    // Tapping the tab that is already active gives no haptic
                                    // feedback and no callback.
                                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                    onTabClick(key)
                                }
                            },
                            shape = SmallShape,
                            role = Role.RadioButton,
                        )
                        .semantics { selected = isActive }
                        .padding(horizontal = SpaceMedium, vertical = SpaceLarge),
                    contentAlignment = Alignment.Center,
                ) {
                    // The active tab gets the primary text color with medium weight, and the
                    // others get the secondary color with normal weight.
                    val tabAppearance = appColors
                    androidx.compose.material3.Text(
                        text = label,
                        color = if (isActive) tabAppearance.textPrimary else tabAppearance.textSecondary,
                        fontWeight = if (isActive) FontWeight.Medium else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        style = ThemeManager.current().typography.labelStyle,
                    )
                }
            }
        }
    }

    /**
     * Divides the full width equally among the items. For example, with a width of 320 dp and 4
     * items, each cell is 80 dp. If selectedIndex is outside the list, no cell is highlighted.
     */
    @Composable
    fun SegmentedPicker(
        items: List<String>,
        selectedIndex: Int,
        onItemClick: (Int) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val view = LocalView.current
        // Keeps the divisor at 1 or more, so an empty list yields no cells instead of dividing by
        // zero.
        val itemCount = items.size.coerceAtLeast(1)
        val normalizedItemMinHeight = 40

        // The when-selector is the constant 2, so in dark mode the selected cell always gets the
        // surface color moved 6.5% toward textPrimary. In light mode it gets the background color.
        val containerColor = if (appColors.isDark) {
            when (2.coerceIn(0, 2)) {
                0 -> appColors.background
                1 -> if (appColors.isDark) appColors.surface else appColors.background
                else -> if (appColors.isDark) {
                    lerp(
                        appColors.surface,
                        appColors.textPrimary,
                        0.065f,
                    )
                } else appColors.accent
            }
        } else {
            appColors.background
        }
        // The unselected cells share the track's color, so only the selected cell stands apart.
        val trackColor = appColors.surface

        BoxWithConstraints(
            modifier = modifier.fillMaxWidth().heightIn(min = normalizedItemMinHeight.dp),
        ) {
            // Cells use fixed widths, so long labels are cut to one line rather than widening
            // their cell.
            val itemWidth = maxWidth / itemCount
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(LargeShape)
                    .background(trackColor),
            ) {
                items.forEachIndexed { index, item ->
                    val isSelected = index == selectedIndex
                    Box(
                        modifier = Modifier
                            .width(itemWidth)
                            .heightIn(min = normalizedItemMinHeight.dp)
                            .clip(SmallShape)
                            .background(if (isSelected) containerColor else trackColor)
                            .clickable(enabled = !isSelected) {
                                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                                onItemClick(index)
                            },
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = item, color = appColors.textPrimary, maxLines = 1)
                    }
                }
            }
        }
    }

    /**
     * The default path opens a modal sheet that skips the half-expanded state. Any dismissal, such
     * as a swipe, a scrim tap or back, calls onBack.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AppBottomSheet(
        onBack: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit,
    ) {
        // Under the clarity theme, the arguments go to the kit's ProgressIndicator sheet instead
        // of a ModalBottomSheet.
        if (ThemeManager.isClarityTheme()) {
            ProgressIndicator(onBack, modifier) { content() }
            return
        }
        // Tonal elevation is 0, so the container shows the plain background color with no
        // elevation tint.
        ModalBottomSheet(
            onDismissRequest = onBack,
            modifier = modifier,
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = SheetShape,
            containerColor = appColors.background,
            contentColor = appColors.textPrimary,
            tonalElevation = 0.dp,
            dragHandle = { BottomSheetDefaults.DragHandle() },
        ) {
            content()
        }
    }

    /**
     * Lays out an optional start action, a centered title and an optional end action on one line
     * of at least 44 dp. endAction has no default, so callers must pass it, even if only as null.
     */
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
            modifier = modifier.fillMaxWidth().heightIn(min = 44.dp).padding(horizontal = SpaceLarge),
        ) {
            // Leaving an action null omits its control entirely. showActions is handed on
            // unchanged.
            if (startAction != null) {
                app.ui.UiHelpers.drawCheckboxRow(
                    startActionText,
                    startAction,
                    Modifier.align(Alignment.CenterStart),
                    showActions,
                    true,
                )
            }
            // The 88 dp padding on each side keeps the single-line title clear of the side
            // actions. The title is marked as a heading for accessibility.
            Text(
                text = text,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 88.dp).semantics { heading() },
                color = appColors.textPrimary,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = ThemeManager.current().typography.titleStyle,
            )
            if (endAction != null) {
                app.ui.UiHelpers.drawCheckboxRow(
                    endActionText,
                    endAction,
                    Modifier.align(Alignment.CenterEnd),
                    showActions,
                    true,
                )
            }
        }
    }

    // an icon-or-text slot: tinted icon when given, else the text, else the caller's content
    @Composable
    fun iconOrTextSlot(
        onClick: () -> Unit,
        contentDescription: String,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        tint: Color = appColors.textPrimary,
        selected: Boolean = false,
        text: String? = null,
        content: (@Composable () -> Unit)? = null,
        icon: ImageVector? = null,
    ) {
        // a disabled slot is drawn in the muted color instead of its tint
        val contentTint =
            if (enabled) {
                tint
            } else {
                // Uses 70% alpha, which replaces the caller's tint whenever the slot is disabled.
                appColors.textSecondary.copy(alpha = 0.7f)
            }
        // When selected, a circular accent wash at 22% alpha is drawn behind the content.
        val highlight =
            if (selected) {
                Modifier.background(appColors.accent.copy(alpha = 0.22f), CircleShape)
            } else {
                Modifier
            }
        // The slot is a square the size of MinTouchTarget. It is described by contentDescription
        // even when it shows text.
        Box(
            modifier.size(MinTouchTarget).then(highlight).bounceClick(onClick, enabled, CircleShape)
                .semantics { this.contentDescription = contentDescription },
            contentAlignment = Alignment.Center,
        ) {
            // the slot's own description replaces whatever the inner content reports
            Box(Modifier.clearAndSetSemantics { }) {
                // If icon, text and content are all null, the slot stays empty but still reacts to
                // taps.
                if (icon != null) {
                    // The icon is given no description of its own, since the wrapper clears it
                    // anyway.
                    app.ui.UiHelpers.showTintedText(icon, null, tint = contentTint)
                } else if (text != null) {
                    Text(text, color = contentTint, style = ThemeManager.current().typography.labelStyle)
                } else {
                    content?.invoke()
                }
            }
        }
    }

    /**
     * Shows an optional title, then a rounded card that stacks the children with 1 dp dividers
     * between them, then an optional footer. The card color depends on LocalSectionDepth.
     */
    @Composable
    fun labeledSection(
        modifier: Modifier = Modifier,
        title: String? = null,
        footer: String? = null,
        horizontalPadding: Dp = SpaceLarge,
        content: @Composable () -> Unit,
    ) {
        val depth = LocalSectionDepth.current
        val dark = appColors.isDark
        // nesting depth 0..2 picks a progressively raised card background
        val background =
            when (depth.coerceIn(0, 2)) {
                // Out-of-range depths are clamped. For example, -1 behaves as 0 and 5 behaves as
                // 2. In light mode, depths 0 and 1 look the same.
                0 -> appColors.surface
                1 -> if (dark) appColors.surfaceVariant else appColors.surface
                else -> if (dark) lerp(appColors.surfaceVariant, appColors.textPrimary, 0.065f) else appColors.surfaceVariant
            }
        val dividerColor = appColors.divider
        // Kept across recompositions. Placement writes to it and drawing reads from it, so the
        // dividers follow the last layout pass.
        val dividers = remember { DividerOffsets() }
        val thickness = 1.dp
        Column(modifier.fillMaxWidth().padding(horizontal = horizontalPadding)) {
            if (title != null) {
                app.ui.UiHelpers.showSectionHeader(title, Modifier, false)
            }
            // When overrides.cornerStyle is "continuous", the card uses theme.ContinuousShape
            // built from the large radius. Otherwise it uses LargeShape.
            val shape =
                if (appColors.overrides.cornerStyle == "continuous") {
                    theme.ContinuousShape(appColors.radii.large, 14)
                } else {
                    LargeShape
                }
            // stacks the children vertically with a divider-sized gap between them
            // and records where each gap starts so it can be drawn behind
            val measurePolicy =
                remember(thickness, dividers) {
                    MeasurePolicy { measurables, constraints ->
                        val gap = thickness.roundToPx()
                        // Dropping minHeight lets each child keep its natural height. Children
                        // still receive the full width constraints.
                        val placeables = measurables.map { it.measure(constraints.copy(minHeight = 0)) }
                        // Takes the widest child's width, then raises it to minWidth. Under
                        // fillMaxWidth that means the full width.
                        val width = constraints.constrainWidth(placeables.maxOfOrNull { it.width } ?: 0)
                        // Adds one gap between each pair of children. For example, children of 48,
                        // 48 and 60 px with a 3 px gap give 156 + 6 = 162. With no children the
                        // gap term is 0. If the total exceeds maxHeight, it is clamped, and the
                        // clip cuts off the overflow.
                        val height =
                            constraints.constrainHeight(
                                placeables.sumOf { it.height } + gap * (placeables.size - 1).coerceAtLeast(0),
                            )
                        layout(width, height) {
                            val offsets = ArrayList<Float>()
                            var y = 0
                            // With the sample heights, the children land at y = 0, 51 and 102, and
                            // the gaps start at 48 and 99.
                            placeables.forEachIndexed { index, placeable ->
                                if (index > 0) {
                                    offsets.add(y.toFloat())
                                    y += gap
                                }
                                // placeRelative mirrors x under a right-to-left layout. Every
                                // child starts at x = 0.
                                placeable.placeRelative(0, y)
                                y += placeable.height
                            }
                            // The list is replaced on every placement, so dividers never outlive a
                            // removed child.
                            dividers.offsets = offsets
                            dividers.thickness = gap.toFloat()
                        }
                    }
                }
            // The background is drawn first and the dividers over it. Both are behind the
            // children, and the dividers show only in the gaps where no child is placed.
            Layout(
                content = content,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .clip(shape)
                        .background(background, RectangleShape)
                        .drawBehind {
                            // Each divider covers the full card width and is as tall as the
                            // recorded thickness.
                            dividers.offsets.forEach { y ->
                                drawRect(dividerColor, topLeft = Offset(0f, y), size = Size(size.width, dividers.thickness))
                            }
                        },
                measurePolicy = measurePolicy,
            )
            // The footer sits below the card, outside its clipped shape.
            if (footer != null) {
                app.ui.UiHelpers.showLabel(footer, Modifier)
            }
        }
    }
}

/** Where labeledSection's dividers start, and how thick they are, as its last layout placed them. */
private class DividerOffsets {
    /**
     * Gives the y of each gap's top edge in pixels, relative to the card's top. It is empty before
     * the first placement and when there are fewer than two children.
     */
    var offsets: List<Float> = emptyList()
    /**
     * Holds 1 dp converted to pixels during the last placement, and is 0 until then.
     */
    var thickness: Float = 0f
}
