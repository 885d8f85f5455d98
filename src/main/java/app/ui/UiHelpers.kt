/*
 * Shared Compose building blocks for the app's screens: progress bars, list, switch and stepper
 * rows, shimmer placeholders, badges, status messages, dialogs, a bottom sheet, a collapsing top
 * bar, buttons, chips and text fields. Most composables read colours from appColors and type
 * styles from ThemeManager.current() on each composition, and many first test
 * ThemeManager.isClarityTheme() and hand the whole call to a Clarity counterpart before any state
 * of their own is created. A second set of @JvmStatic overloads takes a composer plus change and
 * defaults masks and forwards to the plain composables, using given() to decide which passed
 * arguments count. The top-level DsThemeProvider, GroupRow and TextFieldBody work on the composer
 * directly with explicit masks. DsThemeProvider stores the first application context in
 * UiHelpers.appContext and assembles colours, shapes and typography from DsTheme.getColors()
 * around its content.
 */
package app.ui

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.effects.EffectLambdas
import app.ui.UiHelpers.appContext

/**
 * Holder object for the kit; appContext is its only mutable field, and in the code shown it is
 * written only by DsThemeProvider, and only while it is still null, so the first composed
 * context's applicationContext stays in place for the rest of the process.
 */
object UiHelpers {
    // Application context captured the first time the theme is composed.
    var appContext: Context? = null

    /** The theme's type set in force, its styles boxed as the Java lambdas read them. */
    @JvmStatic fun currentTypography() = BoxedTypography.of(J2_2.of(ThemeManager.current().typography))

    /** The haptic tick of a switch turned on or off. */
    @JvmStatic
    fun performHapticToggle(view: android.view.View, on: Boolean) {
        // on = true plays TOGGLE_ON and on = false plays TOGGLE_OFF; whether the device actually
        // vibrates is left to the view's performHapticFeedback handling of that constant.
        view.performHapticFeedback(if (on) HapticFeedbackConstants.TOGGLE_ON else HapticFeedbackConstants.TOGGLE_OFF)
    }

    /**
     * Flat determinate bar: the track spans the full width and the filled part grows from the left
     * edge to animP of that width, animating toward the clamped progress value.
     */
    @JvmStatic
    @Composable
    fun progressBar(
        progress: Float,
        modifier: Modifier = Modifier,
        color: Color = appColors.accent,
        strokeWidth: Dp = 4.dp
    ) {
        // NaN becomes 0 and every other value is clamped into 0..1, so 1.7 draws a full bar and
        // -0.2 an empty one; this clamped value is also the one reported to accessibility services
        // below.
        val p = progress.takeIf { !it.isNaN() }?.coerceIn(0f, 1f) ?: 0f
        // animP.value is read only inside drawBehind, so as the animated fraction moves the bar is
        // redrawn in the draw phase without recomposing the Spacer.
        val animP = rememberGrowFraction(p)

        val isClarity = ThemeManager.isClarityTheme()
        // The Clarity theme uses its own track colour and caps the bar height at 4.dp.
        val trackColor = if (isClarity) appColors.divider else appColors.outline
        // Clarity keeps the smaller of strokeWidth and 4.dp, so an 8.dp request draws a 4.dp bar
        // while a 3.dp request stays 3.dp; every other theme uses strokeWidth exactly as given.
        val trimWidthPx = if (isClarity) minOf(strokeWidth, 4.dp) else strokeWidth

        // The Spacer has no content of its own; fillMaxWidth and height fix its size,
        // clip(SmallShape) rounds both track and fill, and all visuals come from the draw lambda.
        Spacer(
            modifier = modifier
                .fillMaxWidth()
                .height(trimWidthPx)
                .clip(SmallShape)
                .drawBehind {
                    // The track is painted first over the whole bar so the filled rect drawn next
                    // sits on top of it; on a 200 px wide bar with animP.value 0.25 the fill
                    // covers the left 50 px.
                    drawRect(trackColor)
                    drawRect(color, size = size.copy(width = size.width * animP.value))
                }
                .semantics(mergeDescendants = false) {
                    // Reports p rather than the animated value, so assistive technology hears the
                    // target progress at once while the drawn fill is still catching up.
                    progressBarRangeInfo = ProgressBarRangeInfo(p, 0f..1f)
                }
        )
    }

    /**
     * Clarity themes get their own list item; other themes draw the row with dsTextField, passing
     * title, onClick, modifier and subtitle positionally together with SmallShape.
     */
    @Composable
    fun listItem(
        title: String,
        onClick: (String) -> Unit,
        modifier: Modifier,
        subtitle: String,
        trailing: ((String) -> Unit)? = null,
        enabled: Boolean = true
    ) {
        // All six arguments, including trailing and enabled, go to clarityListItem, and nothing
        // below runs for that theme.
        if (ThemeManager.isClarityTheme()) {
            clarityListItem(title, onClick, modifier, subtitle, trailing, enabled)
            return
        }
        // The positional arguments must stay in dsTextField's parameter order; the Search IME
        // action invokes trailing with the title and does nothing when trailing is null.
        dsTextField(
            title, onClick, modifier, null, subtitle, null, {}, null, true, 0, 0,
            KeyboardOptions(imeAction = ImeAction.Search),
            KeyboardActions(onSearch = { trailing?.invoke(title) }),
            null, true, false, false, null, false, false, false,
            SmallShape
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
        // Clarity returns before the saveable flag below is created, so that branch keeps whatever
        // state clarityCommentsSection manages itself.
        if (ThemeManager.isClarityTheme()) {
            clarityCommentsSection(modifier, subtitle, expandedByDefault, collapsible, onToggle)
            return
        }
        // The explicit key lets the expanded flag survive recreation; it starts as expandedByDefault.
        val expanded = rememberSaveable("dsSection/Comments") { mutableStateOf(expandedByDefault) }
        animateFloatAsState(
            targetValue = if (expanded.value) 90f else 0f,
            animationSpec = motionStandard(),
            label = "dsChev"
        )
        // A header row, a divider and the animated body are stacked in a full-width column; note
        // the column uses Modifier rather than the caller's modifier.
        Column(modifier = Modifier.fillMaxWidth()) {
            // The whole header row is the tap target: clickable flips expanded, and the padding
            // above it is placed before clickable so the top gap is also tappable.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = SpaceLarge)
                    .clickable { expanded.value = !expanded.value }
                    .semantics(mergeDescendants = false) {
                        // The accessibility click action performs the same flip as a tap and
                        // returns true to report the action as handled.
                        onClick {
                            expanded.value = !expanded.value
                            true
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the title column all width left in the row; the vertical
                // padding sets the header's height around the text.
                Column(modifier = Modifier.weight(1f).padding(vertical = SpaceMedium)) {
                    Text(
                        text = "Comments",
                        color = appColors.textPrimary,
                        style = ThemeManager.current().typography.titleStyle
                    )
                    // The caption line is added only for a non-null subtitle; an empty string
                    // still composes an empty Text with its top padding.
                    if (subtitle != null) {
                        Text(
                            text = subtitle,
                            modifier = Modifier.padding(top = SpaceExtraSmall),
                            color = appColors.textSecondary,
                            style = ThemeManager.current().typography.captionStyle
                        )
                    }
                }
            }
            // A 1.dp rule in outline colour at 60% alpha separates header and body and is drawn
            // whether the section is open or not.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(appColors.outline.copy(alpha = 0.6f), RectangleShape)
            )
            // Opening expands with motionStandard() while fading in over 200 ms; closing shrinks
            // with motionStandard() and fades out over 120 ms.
            AnimatedVisibility(
                visible = expanded.value,
                enter = expandVertically(motionStandard()) + fadeIn(tween(200)),
                exit = shrinkVertically(motionStandard()) + fadeOut(tween(120))
            ) {
                // The onToggle lambda supplies the section body; it stays composed only while
                // expanded is true, plus the length of the exit animation.
                onToggle()
            }
        }
    }

    // Shimmering placeholder lines; the last line is shorter unless widths are given
    @Composable
    fun ShimmerList(
        modifier: Modifier = Modifier,
        lines: Int,
        height: Dp = 16.dp,
        widths: List<Float>? = null
    ) {
        // Clarity themes receive all four arguments and draw their own placeholder lines.
        if (ThemeManager.isClarityTheme()) {
            ClarityShimmerList(modifier, lines, height, widths)
            return
        }
        // No moving highlight when animations are skipped
        val progress = if (AnimationSpecs.shouldSkipAnimations()) {
            null
        } else {
            // The phase runs linearly from 0 to 1 every 1280 ms and then restarts at 0, so the
            // highlight sweeps left to right and jumps back to the start.
            rememberInfiniteTransition(label = "dsShimmer").animateFloat(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(tween(1280, easing = LinearEasing), RepeatMode.Restart),
                label = "t"
            )
        }
        // The colour is read during composition, so the draw lambda captures a plain Color value
        // rather than reading appColors while drawing.
        val placeholder = appColors.surfaceVariant
        // clearAndSetSemantics with an empty block removes every placeholder line from the
        // accessibility tree, so the list is not read out while loading.
        Column(
            modifier = modifier.fillMaxWidth().clearAndSetSemantics { },
            verticalArrangement = Arrangement.spacedBy(SpaceMedium),
            horizontalAlignment = Alignment.Start
        ) {
            // A lines value of 0 or less gives an empty range and an empty column.
            for (index in 0 until lines) {
                // An entry in widths wins for its index and missing entries fall back: with lines
                // = 3 and widths = [0.8] the fractions are 0.8, 1.0 and 0.6. A single line without
                // widths stays full width because lines > 1 fails.
                val fraction = widths?.getOrNull(index)
                    ?: if (index == lines - 1 && lines > 1) 0.6f else 1f
                // Each line is clipped to SmallShape before drawing, which also trims the gradient
                // band to the line's rounded bounds.
                Box(
                    modifier = Modifier
                        .fillMaxWidth(fraction)
                        .height(height)
                        .clip(SmallShape)
                        .drawBehind {
                            drawRect(placeholder)
                            // Without a transition, when animations are skipped, drawing stops
                            // after the flat placeholder fill.
                            val phase = progress?.value ?: return@drawBehind
                            val center = size.width * ((phase + index * 0.1f) % 1f)
                            // Outside startX..endX the gradient clamps to its transparent end
                            // colours, so only a band two thirds of the width wide, centred on
                            // center, is brightened.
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
            // Alpha eases from 1 down to 0.6 over 1200 ms and back again, repeating for as long as
            // the rows stay composed.
            rememberInfiniteTransition(label = "ds-skel").animateFloat(
                initialValue = 1f,
                targetValue = 0.6f,
                animationSpec = infiniteRepeatable(tween(1200, easing = AnimationSpecs.fastOutSlowIn), RepeatMode.Reverse),
                label = "a"
            )
        } else {
            null
        }
        val placeholder = appColors.surfaceVariant
        // The pulse is applied once in a graphicsLayer on the whole column, so reading pulse.value
        // there changes layer alpha each frame without recomposing the rows; semantics are cleared
        // so the skeleton is not read out.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clearAndSetSemantics { }
                .graphicsLayer { alpha = pulse?.value ?: 1f }
        ) {
            // rows of 0 or less yields an empty column; idx is used only to alternate the second
            // bar's width.
            repeat(rows) { idx ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = SingleLineRowHeight)
                        .padding(horizontal = SpaceLarge, vertical = SpaceMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // When showIcon is false the text column also drops its start padding, so the
                    // bars begin at the row's own horizontal padding.
                    if (showIcon) {
                        Box(
                            modifier = Modifier
                                .size(IconSize)
                                .background(placeholder, CircleShape)
                        )
                    }
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(start = if (showIcon) SpaceSmall else 0.dp),
                        verticalArrangement = Arrangement.spacedBy(SpaceMedium)
                    ) {
                        // The first bar is 60% of the column wide and SpaceSmall + SpaceExtraSmall
                        // tall, a little taller than the second bar.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(0.6f)
                                .height(SpaceSmall + SpaceExtraSmall)
                                .background(placeholder, SmallShape)
                        )
                        // The second bar alternates between 90% on even rows and 75% on odd rows,
                        // so consecutive rows differ in length.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(if (idx % 2 == 0) 0.9f else 0.75f)
                                .height(SpaceSmall)
                                .background(placeholder, SmallShape)
                        )
                    }
                }
            }
        }
    }

    /**
     * Hosts snackbars from hostState and draws each as a default Material3 Snackbar built from its
     * SnackbarData; the modifier is passed to the host.
     */
    @JvmStatic
    @Composable
    fun Header(
        hostState: SnackbarHostState,
        modifier: Modifier
    ) { SnackbarHost(hostState = hostState, modifier = modifier, snackbar = { data -> Snackbar(snackbarData = data) }) }

    /**
     * A full-width row with a fixed label and a Switch, where the whole row is the toggle target;
     * Clarity themes draw their own version.
     */
    @Composable
    fun AutoplaySwitchRow(
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        enabled: Boolean = true
    ) {
        if (ThemeManager.isClarityTheme()) {
            ClaritySwitchRow(checked, onCheckedChange, modifier, subtitle, enabled)
            return
        }
        // LocalView.current is captured for the haptic tick played on each toggle before the
        // callback runs.
        val haptic = LocalView.current
        // One interaction source feeds both the toggleable's indication and the press-scale
        // animation, so ripple and shrink react to the same presses.
        val interactionSource = remember { MutableInteractionSource() }
        val pressed by interactionSource.collectIsPressedAsState()
        // Slight shrink while pressed
        val scale by animateFloatAsState(
            targetValue = if (pressed) 0.985f else 1f,
            animationSpec = AnimationSpecs.getSecondarySpring(),
            label = "dsSwitchRow"
        )
        // graphicsLayer comes before clip and toggleable in the chain, so the clip, the ripple and
        // the content all shrink together to 98.5% while pressed.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                }
                .clip(MediumShape)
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
                .heightIn(min = SingleLineRowHeight)
                .padding(horizontal = SpaceMedium, vertical = SpaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Label and optional subtitle stack in the space left of the Switch; the end padding
            // keeps them clear of it.
            Column(modifier = Modifier.weight(1f).padding(end = SpaceSmall)) {
                val typography = ThemeManager.current().typography
                Text(
                    text = "Play the next video by itself",
                    color = appColors.textPrimary,
                    style = typography.bodyStyle
                )
                // The subtitle uses the same colour and body style as the label, so only its
                // position sets it apart.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        color = appColors.textPrimary,
                        style = typography.bodyStyle
                    )
                }
            }
            // onCheckedChange = null makes the Switch display-only; taps are handled by the row's
            // toggleable, which carries Role.Switch for accessibility.
            Switch(checked = checked, onCheckedChange = null, enabled = enabled)
        }
    }


    /**
     * Lays up to five items into rows of columns cells; each cell shows item.toString() and
     * reports its position in the shortened list on tap.
     */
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

        // A local composable lambda that receives the fully decorated modifier from the call at
        // the end of the function.
        val grid: @Composable (Modifier) -> Unit = { gridModifier ->
            val perRow = columns.coerceAtLeast(1)
            Column(modifier = gridModifier) {
                // columns below 1 is treated as 1. Five items with columns = 2 give rows [0,1],
                // [2,3] and [4]; the lone cell of the last row fills the whole width because its
                // weight(1f) is the row's only weight.
                visibleItems.chunked(perRow).forEachIndexed { rowIndex, rowItems ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // idx rebuilds the index into visibleItems from row and column, e.g.
                        // rowIndex 2 and column 0 with perRow 2 give 4.
                        rowItems.forEachIndexed { column, item ->
                            val idx = rowIndex * perRow + column
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable {
                                        // The haptic tick is played before onItemClick, so it
                                        // fires even if the callback changes the screen.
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
        val background = if (!AnimationSettings.isPowerSaveActive && !ThemeManager.isClarityTheme()) {
            // Surface at 88% opacity, so whatever lies behind the grid shows through slightly.
            appColors.surface.copy(alpha = 0.88f)
        } else {
            appColors.surface
        }
        // A hairline in textPrimary at 8% alpha, drawn along the top edge.
        val line = appColors.textPrimary.copy(alpha = 0.08f)
        // background and the line are applied before navigationBarsPadding, so both cover the
        // inset area while the item rows sit above the navigation bar.
        grid(
            modifier
                .fillMaxWidth()
                .background(background, RectangleShape)
                .then(
                    Modifier.drawBehind {
                        // The line runs along y = 0 and is centred on the top edge; 1.dp converted
                        // with toPx keeps the same visual thickness at any density.
                        drawLine(
                            color = line,
                            start = Offset.Zero,
                            end = Offset(size.width, 0f),
                            strokeWidth = 1.dp.toPx()
                        )
                    }
                )
                .navigationBarsPadding()
        )
    }

    /**
     * A text label in a box at least MinTouchTarget in each direction that runs onClick through
     * bounceClick with MediumShape and Role.Button; selected switches to the button style in bold.
     */
    @JvmStatic
    @Composable
    fun drawCheckboxRow(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        selected: Boolean = false,
        color: Color = appColors.accent,
    ) {
        val minSize = MinTouchTarget
        // Size minimums come before bounceClick and the padding after it, so the whole padded
        // area, not just the text, reacts to touches.
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .heightIn(min = minSize)
                .widthIn(min = minSize)
                .bounceClick(onClick, enabled, MediumShape, Role.Button)
                .padding(horizontal = SpaceMedium),
        ) {
            // selected uses the button style and otherwise the label style; the bold weight below
            // is applied on top of either.
            val style = if (selected) ThemeManager.current().typography.buttonStyle else ThemeManager.current().typography.labelStyle
            // A disabled label is drawn in textSecondary whatever color was passed; a null
            // fontWeight leaves the style's own weight.
            Text(
                text = label,
                color = if (enabled) color else appColors.textSecondary,
                fontWeight = if (selected) FontWeight.Bold else null,
                style = style,
            )
        }
    }

    /**
     * A switch visual with no input handling of its own: a 51×31.dp track with an animated colour
     * and a 27.dp thumb that slides between two positions.
     */
    @Composable
    fun drawSwitch(
        checked: Boolean,
        modifier: Modifier,
        enabled: Boolean,
    ) {
        val view = LocalView.current
        // The track animates between accent when checked and outline when not, using motionFast().
        val trackColor by animateColorAsState(
            if (checked) appColors.accent else appColors.outline,
            motionFast(),
            "ds-toggle-track",
        )
        // The 20.dp shift follows from the sizes: 51.dp wide minus 2.dp padding on each side
        // leaves 47.dp, and minus the 27.dp thumb that leaves 20.dp of travel, so the checked
        // thumb meets the far inner edge.
        val thumbOffset by animateDpAsState(if (checked) 20.dp else 0.dp, motionFast(), "ds-toggle-thumb")
        Box(contentAlignment = Alignment.Center, modifier = modifier) {
            // The border disappears while the switch is on.
            val borderColor = if (checked) Color.Transparent else appColors.outline
            // The border is drawn after clip and background with the same shape, and the 2.dp
            // padding insets the thumb inside the 31.dp height, leaving exactly 27.dp for it.
            Box(
                contentAlignment = Alignment.CenterStart,
                modifier = Modifier
                    .size(51.dp, 31.dp)
                    .clip(MediumShape)
                    .background(trackColor)
                    .border(1.dp, borderColor, MediumShape)
                    .padding(2.dp),
            ) {
                // enabled only affects the thumb, which dims to 60% white; the track keeps its
                // checked or unchecked colour.
                val thumbColor = if (enabled) Color.White else Color.White.copy(alpha = 0.6f)
                Box(
                    modifier = Modifier
                        .offset(x = thumbOffset)
                        .size(27.dp)
                        .shadow(2.dp, CircleShape)
                        .background(thumbColor, CircleShape),
                )
            }
        }
    }

    /**
     * A row built by optionRow whose trailing slot is drawSwitch; the whole row is the toggle
     * target with Role.Switch and no ripple.
     */
    @Composable
    fun drawSelectableOption(
        label: String,
        selected: Boolean,
        onSelect: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        description: String? = null,
        icon: (@Composable () -> Unit)? = null,
        enabled: Boolean = true,
    ) {
        val view = LocalView.current
        val interaction = remember { MutableInteractionSource() }
        // Remembered on view and onSelect, so the wrapper lambda is rebuilt only when one of them
        // changes; it plays quickHaptic before handing the value on.
        val onToggle: (Boolean) -> Unit = remember(view, onSelect) {
            { value -> quickHaptic(view); onSelect(value) }
        }
        // toggleable calls onToggle with the inverse of selected when tapped, so onSelect receives
        // the requested new state rather than the current one.
        val modifier1 = modifier.toggleable(
            value = selected,
            interactionSource = interaction,
            indication = null,
            enabled = enabled,
            role = Role.Switch,
            onValueChange = onToggle,
        )
        // Arguments follow optionRow's parameter order as used in showSelectableItem: the row
        // counts as clickable, value is null, textSecondary fills the titleColor position,
        // drawSwitch fills trailing and the chevron is off.
        optionRow(
            modifier1,
            interaction,
            true,
            label,
            description,
            icon,
            null,
            appColors.textSecondary,
            { drawSwitch(selected, Modifier, enabled) },
            false,
            true,
            false,
        )
    }

    /**
     * A label on the left, then a decrease button, the centred value and an increase button; each
     * button plays quickHaptic before its callback.
     */
    @Composable
    fun drawStepper(
        prompt: String,
        detail: String,
        onDecrease: () -> Unit,
        onIncrease: () -> Unit,
        modifier: Modifier,
        canDecrease: Boolean,
        canIncrease: Boolean,
    ) {
        val view = LocalView.current
        Row(
            modifier = modifier.fillMaxWidth().heightIn(min = SingleLineRowHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the prompt all width the buttons and value leave, and the end
            // padding separates it from the decrease button.
            Text(
                text = prompt,
                modifier = Modifier.weight(1f).padding(end = SpaceSmall),
                style = ThemeManager.current().typography.bodyStyle,
            )
            // Prefer the named icon, fall back to the bundled one.
            val removeIcon = ThemeIcon.find("Remove") ?: AppIcons.Remove
            // The click lambdas are remembered on view and callback so the buttons keep stable
            // instances; limits are enforced only by disabling the buttons through canDecrease and
            // canIncrease.
            roundIconButton(
                onClick = remember(view, onDecrease) { { quickHaptic(view); onDecrease() } },
                contentDescription = "Decrease $prompt",
                enabled = canDecrease,
                compact = true,
                icon = removeIcon,
            )
            // The value text is at least 64.dp wide, so short values keep the buttons in place;
            // merge lets the tabular number style's set fields override the title style.
            Text(
                text = detail,
                modifier = Modifier.widthIn(min = 64.dp).padding(horizontal = SpaceExtraSmall),
                textAlign = TextAlign.Center,
                style = ThemeManager.current().typography.titleStyle.merge(ThemeManager.current().typography.tabularNumberStyle),
            )
            // The increase button uses AppIcons.Add directly, without the ThemeIcon lookup used
            // for the remove icon.
            roundIconButton(
                onClick = remember(view, onIncrease) { { quickHaptic(view); onIncrease() } },
                contentDescription = "Increase $prompt",
                enabled = canIncrease,
                compact = true,
                icon = AppIcons.Add,
            )
        }
    }

    // Part of the UiHelpers object: the back button, the badge, the status message,
    // and the luminance and flag helpers.
    // Members used here and declared elsewhere in the object:
    //   isPhosphorTheme(), typography(), baseTextStyle(), AppIcon(...), actionButton(...)

    @Composable
    fun backButton(onClick: () -> Unit, label: String?, modifier: Modifier) {
        // The row is at least MinTouchTarget in both directions, clips its ripple to MediumShape,
        // and announces its action with the click label "Back".
        Row(
            modifier = modifier
                .heightIn(min = MinTouchTarget)
                .widthIn(min = MinTouchTarget)
                .clip(MediumShape)
                .clickable(onClickLabel = "Back", role = Role.Button, onClick = onClick)
                .padding(horizontal = SpaceSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isPhosphorTheme() selects the mirrored themed Back vector; otherwise a themed icon
            // named "Back" is used, falling back to the auto-mirrored Material arrow.
            val icon = if (isPhosphorTheme()) {
                ThemeIcon.Back.mirroredVector()
            } else {
                ThemeIcon.find("Back") ?: Icons.AutoMirrored.Rounded.ArrowBack
            }

            // The icon carries "Back" as its description only when no label is given; with a label
            // the text node carries the description instead.
            val description = if (label == null) "Back" else null
            AppIcon(icon, description, tint = appColors.textPrimary)

            // Labels of up to 12 characters are shown as they are: "Settings" (8) stays, while
            // "Notification settings" (21) is shown as "Back".
            if (label != null) {
                // Long labels are replaced by the generic text; the full label stays in the semantics.
                val displayText = if (label.length <= 12) label else "Back"

                // contentDescription = label overrides the shown text for accessibility, so a
                // label replaced by "Back" is still read out in full.
                Text(
                    text = displayText,
                    modifier = Modifier
                        .padding(start = SpaceTiny)
                        .semantics { contentDescription = label },
                    color = appColors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeManager.current().typography.titleStyle
                )
            }
        }
    }

    // WCAG relative luminance of a color.
    fun relativeLuminance(color: Color): Double {
        // The weights sum to 1.0, so white (1, 1, 1) gives 1.0 and black gives 0.0; pure green
        // alone gives 0.7152 and pure blue 0.0722.
        return 0.2126 * srgbToLinear(color.red) + 0.7152 * srgbToLinear(color.green) + 0.0722 * srgbToLinear(color.blue)
    }

    // Converts an sRGB channel value to linear light.
    fun srgbToLinear(channel: Float): Double {
        val c = channel.toDouble()
        // Below the 0.03928 knee the curve is a straight division: 0.02 maps to about 0.00155.
        // Above it the power curve applies: 0.5 maps to about 0.214.
        return if (c <= 0.03928) c / 12.92 else Math.pow((c + 0.055) / 1.055, 2.4)
    }

    // Shows a dot when there is no text, otherwise the text on a colored background.
    @Composable
    fun badge(
        modifier: Modifier = Modifier,
        text: String?,
        color: Color = appColors.textPrimary
    ) {
        // Clarity draws a dot for a null text, or a solid MediumShape pill whose text colour comes
        // from ClarityTheme.readableColorOn(color), then returns.
        if (ThemeManager.isClarityTheme()) {
            if (text == null) {
                // The dot is a DotSize circle filled with color, built from a Spacer with no
                // content.
                Spacer(modifier.size(DotSize).background(color, CircleShape))
            } else {
                Text(
                    text = text,
                    modifier = modifier
                        .background(color, MediumShape)
                        .padding(horizontal = SpaceSmall, vertical = SpaceExtraSmall),
                    color = ClarityTheme.readableColorOn(color),
                    maxLines = 1,
                    style = ThemeManager.current().typography.captionStyle.merge(baseTextStyle())
                )
            }
            return
        }

        // A null text gives the dot; an empty string still takes the pill branch and draws a pill
        // around no text.
        if (text == null) {
            Spacer(modifier.size(DotSize).background(color, CircleShape))
        } else {
            // The default pill is color at 15% alpha, and the text colour is moved 35% of the way
            // from color toward textPrimary.
            Text(
                text = text,
                modifier = modifier
                    .drawBehind {
                        // A corner radius of half the height turns the rect into a stadium at any
                        // text width; it is drawn before the padding, so it covers the padded area
                        // too.
                        drawRoundRect(
                            color = color.copy(alpha = 0.15f),
                            cornerRadius = CornerRadius(size.height / 2f)
                        )
                    }
                    .padding(horizontal = SpaceSmall, vertical = SpaceExtraSmall),
                color = lerp(color, appColors.textPrimary, 0.35f),
                style = ThemeManager.current().typography.smallLabelStyle.merge(baseTextStyle())
            )
        }
    }

    @Composable
    fun statusMessage(
        text: String,
        modifier: Modifier,
        kind: MessageKind,
        actionText: String? = null,
        onAction: (() -> Unit)? = null
    ) {
        // kind is matched by ordinal: 0 uses the info icon in textPrimary, 1 the success icon in
        // up, 2 the alert icon in warn and 3 the alert icon in danger; any other ordinal throws,
        // so reordering MessageKind changes this mapping.
        val (icon, tint) = when (kind.ordinal) {
            0 -> {
                val infoIcon = if (isPhosphorTheme()) {
                    ThemeIcon.Info.vector()
                } else {
                    ThemeIcon.find("Info") ?: Icons.Rounded.Info
                }
                infoIcon to appColors.textPrimary
            }
            1 -> {
                val successIcon = if (isPhosphorTheme()) ThemeIcon.Success.vector() else StatusIcons.success()
                successIcon to ThemeManager.current().up
            }
            2 -> {
                val alertIcon = if (isPhosphorTheme()) ThemeIcon.Alert.vector() else StatusIcons.alert()
                alertIcon to ThemeManager.current().warn
            }
            3 -> {
                val alertIcon = if (isPhosphorTheme()) ThemeIcon.Alert.vector() else StatusIcons.alert()
                alertIcon to appColors.danger
            }
            else -> throw NoWhenBranchMatchedException()
        }

        val dark = appColors.isDark
        // Surface level of the message, limited to the three supported levels.
        val background = when (1.coerceIn(0, 2)) {
            0 -> appColors.background
            1 -> if (dark) appColors.surface else appColors.background
            else -> if (dark) {
                lerp(appColors.surface, appColors.textPrimary, 0.065f)
            } else {
                appColors.surfaceVariant
            }
        }

        // The row is capped at 480.dp wide and at least MinTouchTarget tall; mergeDescendants =
        // true makes the icon and text one accessibility node.
        Row(
            modifier = modifier
                .widthIn(max = 480.dp)
                .themedOutline(MediumShape)
                .clip(MediumShape)
                .background(background)
                .heightIn(min = MinTouchTarget)
                .padding(horizontal = SpaceMedium, vertical = SpaceSmall)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.spacedBy(SpaceSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon has no description; the kind shows only through icon and tint.
            AppIcon(icon, null, tint = tint)
            // weight(1f, fill = false) lets long text wrap before it pushes the action button out,
            // while short text keeps its natural width.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = false),
                color = appColors.textPrimary,
                style = ThemeManager.current().typography.bodyStyle
            )
            // The action button appears only when both actionText and onAction are given; either
            // one alone draws nothing.
            if (actionText != null && onAction != null) {
                button(actionText, onAction, style = ButtonStyle.Ghost)
            }
        }
    }

    // Falls back to true when the option cannot be read.
    fun readFlag(): Boolean {
        // runCatching also covers exceptions thrown by ThemeManager.current() itself, not only the
        // read of extras.haptics.
        return runCatching { ThemeManager.current().extras.haptics }.getOrDefault(true)
    }

    /**
     * A modal bottom sheet whose half-height stop is allowed only when sizes contains
     * WindowSize.Medium; it plays a haptic tick whenever the sheet's settled value changes.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun sizedLayout(
        onDismissRequest: () -> Unit,
        modifier: Modifier,
        sizes: Set<WindowSize>,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // An empty set allows every size; without Medium the sheet skips the partially expanded state.
        val maxSize = sizes.ifEmpty { setOf(WindowSize.Medium, WindowSize.Large) }
        // sizes {Large} gives skipPartiallyExpanded = true, so the sheet opens straight to full
        // height; an empty set becomes {Medium, Large} and keeps the half-height stop.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = WindowSize.Medium !in maxSize)
        val view = LocalView.current
        // The initial sheet value is stored when the state is created, so the first run of the
        // effect sees no change and plays no tick.
        val lastValue = remember { mutableStateOf(sheetState.currentValue) }
        // Keyed on currentValue, the effect restarts on each change; the comparison keeps the
        // first run silent and later transitions, such as hidden to expanded, tick once each.
        LaunchedEffect(sheetState.currentValue) {
            if (lastValue.value != sheetState.currentValue) {
                lastValue.value = sheetState.currentValue
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            }
        }
        // A scrimColor override is turned into a Color through toInt(); without one the scrim is
        // black at 60% alpha in dark themes and 40% in light ones.
        val scrimColor = appColors.overrides.scrimColor?.let { Color(it.toInt()) }
            ?: Color.Black.copy(alpha = if (appColors.isDark) 0.6f else 0.4f)
        val isDark = appColors.isDark
        // Tone level of the sheet container, clamped to 0..2.
        val containerColor = when (1.coerceIn(0, 2)) {
            0 -> appColors.surface
            1 -> if (!isDark) appColors.surface else appColors.surfaceVariant
            else -> if (isDark) appColors.surfaceVariant else appColors.surfaceVariant
        }
        // tonalElevation = 0.dp keeps the container colour from being shifted by elevation, and
        // the drag handle is the default Material one.
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            shape = if (appColors.overrides.cornerStyle == "continuous") {
                // Any cornerStyle other than exactly "continuous", including a missing one, falls
                // back to SheetShape.
                theme.ContinuousShape(appColors.radii.large, 6)
            } else {
                SheetShape
            },
            containerColor = containerColor,
            contentColor = appColors.textPrimary,
            tonalElevation = 0.dp,
            scrimColor = scrimColor,
            dragHandle = { BottomSheetDefaults.DragHandle() },
            content = {
                content()
            }
        )
    }


    @Composable
    fun cancelDialog(
        title: String,
        onDismissRequest: () -> Unit,
        confirmText: String,
        onConfirm: () -> Unit,
        dismissText: String,
        text: String?,
        confirmEnabled: Boolean,
        extraContent: (@Composable ColumnScope.() -> Unit)?
    ) {
        // Clarity receives all eight arguments unchanged and this body returns right after.
        if (ThemeManager.isClarityTheme()) {
            ClarityComponents.cancelDialog(
                title, onDismissRequest, confirmText, onConfirm, dismissText, text, confirmEnabled, extraContent
            )
            return
        }
        // Outside taps, back presses and the dismiss button all call onDismissRequest;
        // confirmEnabled only disables the confirm button.
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = onConfirm, enabled = confirmEnabled) {
                    Text(confirmText)
                }
            },
            modifier = Modifier.composed(factory = DialogModifiers.decoration),
            dismissButton = {
                TextButton(onClick = onDismissRequest) {
                    Text(dismissText)
                }
            },
            title = { Text(title) },
            text = if (text != null) {
                { Text(text) }
            } else {
                // A null text passes no text slot, so the dialog shows only its title and buttons.
                null
            },
            shape = MaterialTheme.shapes.extraLarge,
            containerColor = appColors.surfaceVariant,
            titleContentColor = appColors.textPrimary,
            textContentColor = appColors.textSecondary
        )
    }

    @Composable
    fun titledSection(
        title: String,
        text: String,
        modifier: Modifier,
        label: String? = null,
        actionText: String? = null,
        onAction: (() -> Unit)? = null,
        trailingContent: (@Composable () -> Unit)?
    ) {
        // Clarity draws its own section from the same seven arguments and this body returns.
        if (ThemeManager.isClarityTheme()) {
            ClarityComponents.titledSection(title, text, modifier, label, actionText, onAction, trailingContent)
            return
        }
        // The column fills the width, sits on cardSurface(SpaceLarge), and centres its content
        // horizontally with SpaceMedium between items.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .cardSurface(SpaceLarge)
                .padding(SpaceLarge),
            verticalArrangement = Arrangement.spacedBy(SpaceMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // heading() marks the title so screen-reader users can jump to it.
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                style = ThemeManager.current().typography.headlineStyle
            )
            Text(
                text = text,
                textAlign = TextAlign.Center,
                style = ThemeManager.current().typography.bodyStyle
            )
            // The caption line is drawn only for a non-null label, in textSecondary.
            if (label != null) {
                Text(
                    text = label,
                    color = appColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = ThemeManager.current().typography.captionStyle
                )
            }
            // Both actionText and onAction are needed for the button; its top padding adds to the
            // column's own spacing.
            if (actionText != null && onAction != null) {
                button(actionText, onAction, Modifier.padding(top = SpaceMedium), style = ButtonStyle.Tonal)
            }
        }
    }

    @Composable
    fun emptyState(
        title: String,
        modifier: Modifier = Modifier,
        description: String? = null,
        icon: ImageVector,
        actionText: String? = null,
        onAction: (() -> Unit)? = null
    ) {
        // Fades in after the first composition unless animations are skipped.
        val skipAnimation = LocalSkipAnimations.current
        // With animations skipped the flag starts true, so the alpha target is 1 from the first
        // frame; otherwise it starts false and the effect below flips it, fading in from 0.
        val visible = remember { mutableStateOf(skipAnimation) }
        // Keyed on Unit, this runs once each time the composable enters composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            visible.value = true
        }
        // tween without a duration uses the library's 300 ms default, with the fastOutSlowIn
        // easing.
        val animatedAlpha = animateFloatAsState(
            targetValue = if (visible.value) 1f else 0f,
            animationSpec = tween(easing = AnimationSpecs.fastOutSlowIn),
            label = "ds-empty"
        )
        // Alpha is applied in a graphicsLayer, so the fade changes only layer alpha and does not
        // recompose the content.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(SpaceLarge)
                .graphicsLayer { alpha = animatedAlpha.value },
            verticalArrangement = Arrangement.spacedBy(SpaceMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A 56.dp icon in textSecondary with no description, leaving the title as the spoken
            // text.
            AppIcon(icon, null, tint = appColors.textSecondary, size = 56.dp)
            Text(
                text = title,
                modifier = Modifier.padding(top = SpaceMedium),
                color = appColors.textPrimary,
                textAlign = TextAlign.Center,
                style = ThemeManager.current().typography.titleStyle
            )
            // The description is capped at 280.dp wide, so long text wraps into a narrow centred
            // block.
            if (description != null) {
                Text(
                    text = description,
                    modifier = Modifier.widthIn(max = 280.dp),
                    color = appColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = ThemeManager.current().typography.bodyStyle
                )
            }
            // Both actionText and onAction are needed; the button gets SpaceLarge above it on top
            // of the column spacing.
            if (actionText != null && onAction != null) {
                button(actionText, onAction, Modifier.padding(top = SpaceLarge), style = ButtonStyle.Tonal)
            }
        }
    }

    @Composable
    /** Renders an error layout with a title, a message and an optional retry action. */
    @JvmStatic
    fun ErrorContent(
        message: String,
        modifier: Modifier = Modifier,
        onRetry: (() -> Unit)?,
        title: String,
    ) {
                // Clarity passes 0.dp to cardSurface and draws a 48.dp icon in textSecondary;
                // other themes pass spacing.l.dp and use AppDimens.Large with the accent tint.
                val spacing = ThemeManager.current().spacing
        val clarity = ThemeManager.isClarityTheme()
        val baseCard = modifier.fillMaxWidth()
        val card =
            if (clarity) {
                baseCard.cardSurface(0.dp)
            } else {
                baseCard.cardSurface(spacing.l.dp)
            }
        Column(
            modifier = card.padding(spacing.l.dp),
            verticalArrangement = Arrangement.spacedBy(spacing.m.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Icon, title and message are read out by accessibility services as one node.
            Column(
                modifier = Modifier.semantics(mergeDescendants = true) {},
                verticalArrangement = Arrangement.spacedBy(spacing.m.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The icon is drawn through showTintedText with a null description, so it adds
                // nothing to the merged node's spoken text.
                showTintedText(
                    ButtonIcons.errorIcon,
                    null,
                    tint = if (clarity) appColors.textSecondary else appColors.accent,
                    size = if (clarity) 48.dp else AppDimens.Large,
                )
                Text(
                    text = title,
                    textAlign = TextAlign.Center,
                    style = if (clarity) ThemeManager.current().typography.titleStyle else ThemeManager.current().typography.titleStyle,
                )
                Text(
                    text = message,
                    color = appColors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = if (clarity) ThemeManager.current().typography.bodyStyle else ThemeManager.current().typography.bodyStyle,
                )
            }
            // Without onRetry no button is drawn; the button sits outside the merged column, so it
            // stays separately focusable.
            onRetry?.let {
                button(
                    label = "Try again",
                    onClick = it,
                    modifier = Modifier.padding(top = spacing.m.dp),
                    style = ButtonStyle.Tonal,
                )
            }
        }
    }

    // ===== LAST UPDATED =====
    /**
     * Shows "<label> <relative time>" for the given timestamp, or "Not updated yet" when there is none.
     * The text uses the warning color once the timestamp is older than [staleAfterMillis].
     */
    @Composable
    fun showLastUpdated(
        lastUpdated: Long,
        modifier: Modifier = Modifier,
        staleAfterMillis: Long = 600_000L,
        compact: Boolean = false,
        label: String
    ) {
        // The relative text is measured against now, which is read at first composition and read
        // again only when lastUpdated changes.
        val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
        LaunchedEffect(lastUpdated) {
            now.longValue = System.currentTimeMillis()
        }
        // Stale means no timestamp (0 or negative) or older than staleAfterMillis: with the 600
        // 000 ms default, 9 minutes old is fresh and 11 minutes old is stale; a timestamp in the
        // future counts as fresh.
        val isStale = !(lastUpdated > 0L && now.longValue - lastUpdated <= staleAfterMillis)

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(SpaceSmall + SpaceExtraSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val currentTime = now.longValue
            // A lastUpdated of 0 or below shows "Not updated yet" without the label.
            val text = if (lastUpdated <= 0L) {
                "Not updated yet"
            } else {
                val ago = if (lastUpdated <= 0L) {
                    "never"
                } else {
                    // Ages from future timestamps come out negative and are clamped to 0, so they
                    // read "just now".
                    val seconds = ((currentTime - lastUpdated) / 1000L).coerceAtLeast(0L)
                    // Each band rounds to the nearest unit: 100 s gives (130)/60 = 2 min; 2700 s
                    // moves to "1 h ago"; 7200 s gives (9000)/3600 = 2 h; 22 h up to 36 h reads
                    // "yesterday"; 200 000 s gives (243 200)/86 400 = 2 d.
                    when {
                        seconds < 45L -> "just now"
                        seconds < 90L -> "1 min ago"
                        seconds < 2700L -> "${(seconds + 30L) / 60L} min ago"
                        seconds < 5400L -> "1 h ago"
                        seconds < 79200L -> "${(seconds + 1800L) / 3600L} h ago"
                        seconds < 129600L -> "yesterday"
                        else -> "${(seconds + 43200L) / 86400L} d ago"
                    }
                }
                "$label $ago"
            }
            val styles = ThemeManager.current().typography
            // The warning colour applies only to a real stale timestamp; "Not updated yet" stays
            // in textPrimary.
            Text(
                text = text,
                color = if (isStale && lastUpdated > 0L) ThemeManager.current().warn else appColors.textPrimary,
                style = styles.captionStyle
            )
        }
    }

    // ===== Label =====
    /**
     * Full-width label text with horizontal and top padding, in the headline style.
     */
    @JvmStatic
    @Composable
    fun showLabel(
        text: String,
        modifier: Modifier = Modifier
    ) {
        // Padding is added after fillMaxWidth, so the caller's modifier applies to the full-width
        // box before the start, top and end insets.
        Text(
            text = text,
            modifier = modifier
                .fillMaxWidth()
                .padding(start = SpaceLarge, top = SpaceMedium, end = SpaceLarge),
            color = appColors.textPrimary,
            style = ThemeManager.current().typography.headlineStyle
        )
    }

    // ===== SECTION HEADER =====
    /**
     * Full-width section header with horizontal and bottom padding, marked as a heading for accessibility.
     */
    @Composable
    fun showSectionHeader(
        text: String,
        modifier: Modifier = Modifier,
        compact: Boolean = false
    ) {
        // heading() with mergeDescendants = false marks only this text as a heading without
        // merging anything around it.
        Text(
            text = text,
            modifier = modifier
                .fillMaxWidth()
                .padding(start = SpaceLarge, end = SpaceLarge, bottom = SpaceMedium)
                .semantics(mergeDescendants = false) { heading() },
            color = appColors.textPrimary,
            style = ThemeManager.current().typography.titleStyle
        )
    }

    // ===== SELECTABLE LIST ITEM =====
    /**
     * List item with title and optional subtitle, value, leading and trailing content.
     * Becomes clickable (as a button, without indication) when [onClick] is given;
     * the chevron is only shown for clickable items.
     */
    @Composable
    fun showSelectableItem(
        title: String,
        modifier: Modifier = Modifier,
        subtitle: String? = null,
        leading: (@Composable () -> Unit)? = null,
        value: String? = null,
        titleColor: Color = appColors.textPrimary,
        trailing: (@Composable () -> Unit)? = null,
        showChevron: Boolean = false,
        onClick: (() -> Unit)? = null,
        enabled: Boolean = true,
        dense: Boolean = false,
        maxLines: Int = Int.MAX_VALUE
    ) {
        // The same interaction source goes to clickable and to optionRow, so optionRow receives
        // the presses the clickable reports.
        val interactionSource = remember { MutableInteractionSource() }
        // indication = null: the clickable draws no ripple of its own. Without onClick the row
        // gets no click handling at all.
        val clickModifier = if (onClick != null) {
            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
        } else {
            Modifier
        }
        // Both the clickable flag and the chevron depend on onClick: showChevron = true without
        // onClick shows no chevron.
        optionRow(
            modifier.then(clickModifier),
            interactionSource,
            onClick != null,
            title,
            subtitle,
            leading,
            value,
            titleColor,
            trailing,
            showChevron && onClick != null,
            enabled,
            dense,
            maxLines
        )
    }

    // ===== TINTED ICON =====
    /**
     * Icon of the given size and tint.
     */
    @JvmStatic
    @Composable
    fun showTintedText(
        icon: ImageVector,
        text: String?,
        modifier: Modifier = Modifier,
        tint: Color = appColors.textSecondary,
        size: Dp = IconSize
    ) {
        // text becomes the icon's contentDescription; null leaves the icon without one, so it is
        // skipped by screen readers.
        Icon(
            imageVector = icon,
            contentDescription = text,
            modifier = modifier.size(size),
            tint = tint
        )
    }

    // ============ Composable Components ============

    /**
     * Screen scaffold with a collapsing top bar: a large title below the bar scrolls away
     * while a compact, centered title in the bar fades in. With a large font scale only the
     * compact bar title is shown.
     */
    @JvmStatic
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
        // The top bar collapses as content scrolls: a nested-scroll connection records the scroll
        // distance, and the large title, the bar title and the divider all read that one value.
        val density = LocalDensity.current
        // At a font scale of 1.5 or more the large title is not composed and the bar title is
        // shown fully opaque from the start.
        val isLargeFont = LocalConfiguration.current.fontScale >= 1.5f
        // Scroll distance over which the bar switches from expanded to collapsed.
        val collapseRangePx = with(density) { 56.dp.toPx() }
        // scrollOffset is 0 or negative; it is read in layer and draw blocks, so scrolling updates
        // translation, alpha and the divider without recomposing the screen.
        val scrollOffset = remember { mutableFloatStateOf(0f) }
        // The large title's measured height, 0 until it is first placed, so the first frame pads
        // the content by the bar alone.
        val titleHeightPx = remember { mutableFloatStateOf(0f) }
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    // Every pre-scroll delta is added, downward ones too, and capped at 0:
                    // scrolling up 30 px then down 10 px leaves -20. Returning Offset.Zero
                    // consumes nothing, so the child still scrolls the full delta.
                    scrollOffset.floatValue = (scrollOffset.floatValue + available.y).coerceAtMost(0f)
                    return Offset.Zero
                }
            }
        }
        // Status-bar height is added only when applyStatusBarPadding is true; otherwise the bar
        // starts at the top edge.
        val statusBarTop = if (applyStatusBarPadding) {
            with(LocalDensity.current) { WindowInsets.statusBars.getTop(this).toDp() }
        } else {
            0.dp
        }
        val barHeight = AppDimens.Large
        val horizontalPadding = SpaceLarge
        val barStyle = LocalTopBarStyle.current
        val isDark = appColors.isDark
        // LocalTopBarStyle is clamped to 0..2: 0 is background, 1 is background in light and
        // surface in dark, and anything higher is surface in light and surfaceVariant in dark.
        val backgroundColor = when (barStyle.coerceIn(0, 2)) {
            0 -> appColors.background
            1 -> if (!isDark) appColors.background else appColors.surface
            else -> if (isDark) appColors.surfaceVariant else appColors.surface
        }
        val barBottom = statusBarTop + barHeight
        // Content is pushed down by statusBarTop + barHeight plus the measured title height, or by
        // the bar alone with large fonts.
        val contentTopPadding = barBottom +
            (if (isLargeFont) 0.dp else with(density) { titleHeightPx.floatValue.toDp() })

        // Children paint in order: content, large title, bar, overlay, so the bar covers content
        // that scrolls under it.
        Box(modifier.fillMaxSize().background(backgroundColor)) {
            // The nestedScroll modifier wraps the content so its scroll events reach the
            // connection before the content consumes them.
            Box(Modifier.fillMaxSize().nestedScroll(nestedScrollConnection)) {
                content(PaddingValues(top = contentTopPadding))
            }

            // Expanded title below the bar; its measured height pushes the content down.
            if (!isLargeFont) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = barBottom)
                        .onGloballyPositioned { titleHeightPx.floatValue = it.size.height.toFloat() }
                        .graphicsLayer {
                            // The title moves with the scroll but no further than its own height:
                            // with a 100 px title and an offset of -150 it stays at -100, tucked
                            // under the bar.
                            translationY = scrollOffset.floatValue.coerceAtLeast(-titleHeightPx.floatValue)
                            // Alpha falls linearly from 1 at rest to 0 after collapseRangePx of
                            // scroll; halfway, at 28.dp worth of pixels, it is 0.5.
                            alpha = (1f + scrollOffset.floatValue / collapseRangePx).coerceIn(0f, 1f)
                        }
                        .padding(horizontal = horizontalPadding)
                        .padding(bottom = SpaceMedium)
                ) {
                    Text(
                        title,
                        Modifier.semantics { heading() },
                        color = appColors.textPrimary,
                        style = ThemeManager.current().typography.headlineStyle
                    )
                }
            }

            val dividerColor = appColors.divider
            Box(
                Modifier
                    .fillMaxWidth()
                    .drawBehind {
                        // progress is -offset / range clamped to 0..1: 0 at rest and 1 after 56.dp
                        // of scroll, fixed at 1 with large fonts; it sets the divider's alpha.
                        val progress = if (isLargeFont) 1f
                        else (-scrollOffset.floatValue / collapseRangePx).coerceIn(0f, 1f)
                        // The bar paints its own background so content scrolled beneath it is
                        // hidden.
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
                // backContentDescription becomes backButton's label, so a non-null value of up to
                // 12 characters is also shown as text next to the arrow.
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
                            // The bar title fades in as the large one fades out; with large fonts
                            // it is the heading, otherwise clearAndSetSemantics hides it so the
                            // large title is the only heading read.
                            alpha = if (isLargeFont) 1f
                            else (-scrollOffset.floatValue / collapseRangePx).coerceIn(0f, 1f)
                        }
                        .then(
                            if (isLargeFont) Modifier.semantics { heading() }
                            else Modifier.clearAndSetSemantics { }
                        ),
                    color = appColors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeManager.current().typography.titleStyle
                )
                // Actions sit at the end of the bar, vertically centred, with SpaceSmall before
                // the edge.
                Row(
                    Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = SpaceSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    actions()
                }
            }
            // The overlay is composed last, so it paints above bar, title and content.
            overlay?.invoke()
        }
    }

    /**
     * Bar-height box on the given background with a centered, untinted icon.
     */
    @Composable
    fun Separator(icon: ImageVector, modifier: Modifier = Modifier, backgroundColor: Color) {
        val separatorColor = appColors.divider
        Box(
            modifier = modifier
                .height(SingleLineRowHeight)
                .drawSeparator { separatorColor }
                .background(backgroundColor),
            contentAlignment = Alignment.Center
        ) {
            // The icon is SpaceLarge - SpaceSmall square, and Color.Unspecified leaves its own
            // colours untinted.
            showTintedText(icon, null, tint = Color.Unspecified, size = SpaceLarge - SpaceSmall)
        }
    }

    // A button in one of the kit's styles, with an optional leading icon.
    @JvmStatic
    @Composable
    fun button(
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        style: ButtonStyle = ButtonStyle.Primary,
        icon: ImageVector? = null,
    ) {
        // An icon, when given, is 18.dp with 8.dp before the label; the label is kept to one line.
        val content: @Composable RowScope.() -> Unit = {
            icon?.let { Icon(it, null, Modifier.padding(end = 8.dp).size(18.dp)) }
            Text(label, maxLines = 1)
        }
        // Primary, Tonal and Ghost map to Material3 Button, FilledTonalButton and TextButton;
        // Danger is a filled Button with its container colour set to appColors.danger.
        when (style) {
            ButtonStyle.Primary -> Button(onClick, modifier, enabled, content = content)
            ButtonStyle.Tonal -> FilledTonalButton(onClick, modifier, enabled, content = content)
            ButtonStyle.Ghost -> TextButton(onClick, modifier, enabled, content = content)
            ButtonStyle.Danger -> Button(onClick, modifier, enabled, colors = ButtonDefaults.buttonColors(containerColor = appColors.danger), content = content)
        }
    }

    @Composable
    fun iconButton(onClick: () -> Unit, contentDescription: String, icon: ImageVector, tint: Color = MaterialTheme.colorScheme.onSurface) {
        // The icon is tinted onSurface from the Material colour scheme unless a tint is given.
        IconButton(onClick) { Icon(icon, contentDescription, tint = tint) }
    }

    @Composable
    fun StatusIcon(icon: ImageVector, contentDescription: String?, tint: Color, size: Dp) {
        Icon(icon, contentDescription, Modifier.size(size), tint)
    }

    // A horizontally scrolling row of chips.
    @Composable
    fun container(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
        // Each call remembers a new scroll state, so chips wider than the screen scroll sideways
        // instead of wrapping.
        Row(
            modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
            content = content,
        )
    }

    // One choice out of items, as a row of chips.
    // the kit's chip: a SelectableChip
    @Composable
    fun chip(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier? = null, label: String? = null, dotColor: Color? = null, enabled: Boolean = true, contentDescription: String? = null) =
        SelectableChip(text, selected, onClick, modifier ?: Modifier, label, dotColor, enabled, contentDescription)

    @Composable
    fun chipGroup(items: List<String>, selectedIndex: Int, onSelected: (Int) -> Unit, modifier: Modifier = Modifier) {
        container(modifier) {
            // Each chip reports its own index; a selectedIndex outside the list leaves every chip
            // unselected.
            items.forEachIndexed { i, item -> SelectableChip(item, i == selectedIndex, { onSelected(i) }, Modifier, null, null, true, null) }
        }
    }

    @Composable
    fun textField(
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        placeholder: String? = null,
        error: String? = null,
    ) {
        // A non-null error turns on the error state and shows the text as supporting text; the
        // field is single-line.
        OutlinedTextField(
            value, onValueChange, modifier,
            placeholder = placeholder?.let { { Text(it) } },
            isError = error != null,
            supportingText = error?.let { { Text(it) } },
            singleLine = true,
        )
    }

    // A group of settings rows under an optional title.
    @Composable
    fun settingsGroup(title: String?, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
        Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The optional title is marked as a heading and uses Material's titleSmall style, not
            // the kit's typography.
            title?.let { Text(it, Modifier.semantics { heading() }, style = MaterialTheme.typography.titleSmall) }
            content()
        }
    }

    // Java call forms of the kit's composables for the compiled restart lambdas of app/ui: the minified
    // composer, then the change and defaults masks (bit i set: parameter i takes its default).
    private fun given(defaults: Int, i: Int) = defaults and (1 shl i) == 0

    /**
     * given(defaults, i) is true when bit i is clear, meaning argument i was passed. Here bit 2
     * guards color and bit 3 strokeWidth: defaults = 0b1000 keeps the passed colour and uses 4.dp.
     */
    @JvmStatic
    fun progressBar(progress: Float, modifier: Modifier?, color: Long, strokeWidth: Float, composer: O.n_2, changed: Int, defaults: Int) =
        o.S_2.run(composer) {
            // The colour arrives as a packed Long and is rebuilt with Color(ULong); a null
            // modifier becomes Modifier.
            progressBar(progress, modifier ?: Modifier, if (given(defaults, 2)) Color(color.toULong()) else appColors.accent, if (given(defaults, 3)) strokeWidth.dp else 4.dp)
        }

    @JvmStatic
    fun showTintedText(icon: n0.g_2, text: String?, modifier: Modifier?, tint: Long, size: Float, composer: O.n_2, changed: Int, defaults: Int) =
        o.S_2.run(composer) {
            // Bit 3 guards tint and bit 4 size; size arrives as a Float taken as dp.
            showTintedText(icon.real, text, modifier ?: Modifier, if (given(defaults, 3)) Color(tint.toULong()) else appColors.textSecondary, if (given(defaults, 4)) size.dp else IconSize)
        }

    @JvmStatic
    fun drawCheckboxRow(label: String, onClick: p3.a_2, modifier: Modifier?, enabled: Boolean, selected: Boolean, color: Long, composer: O.n_2, changed: Int, defaults: Int) =
        o.S_2.run(composer) {
            // A defaulted enabled (bit 3 set) becomes true and a defaulted selected (bit 4 set)
            // becomes false, matching the composable's own defaults; bit 5 guards the colour.
            drawCheckboxRow(label, { onClick.invoke() }, modifier ?: Modifier, !given(defaults, 3) || enabled, given(defaults, 4) && selected, if (given(defaults, 5)) Color(color.toULong()) else appColors.accent)
        }

    /**
     * Passes every argument, including the composer and both masks, through to z1_2.s unchanged.
     */
    @JvmStatic
    fun iconOrTextSlot(
        onClick: p3.a_2, contentDescription: String, modifier: Modifier?, enabled: Boolean, tint: Long, selected: Boolean,
        text: String?, content: Any?, icon: n0.g_2?, composer: O.n_2, changed: Int, defaults: Int,
    ) = z1_2.s(onClick, contentDescription, modifier, enabled, tint, selected, text, content, icon, composer, changed, defaults)

    /** The confirmation bar over a sheet: the sheet header with its start and end actions. */
    @JvmStatic
    fun ConfirmationBar(title: String, modifier: Modifier?, start: p3.a_2?, end: p3.a_2?, startText: String?, endText: String?, showActions: Boolean, composer: O.n_2, changed: Int) =
        z1_2.G(title, modifier, start?.let { { it.invoke() } }, end?.let { { it.invoke() } }, startText, endText, showActions, composer, changed)

    /** A short label on a pill of [color] in [textColor]; a highlighted one is set bold. */
    @JvmStatic
    fun showColoredLabel(color: Long, modifier: Modifier?, textColor: Long, highlighted: Boolean, text: String, composer: O.n_2, changed: Int) =
        o.S_2.run(composer) {
            // The pill uses SmallShape with SpaceSmall and SpaceTiny insets; highlighted only
            // changes the weight, and both colours arrive as packed Longs.
            Text(
                text, (modifier ?: Modifier).background(Color(color.toULong()), SmallShape).padding(horizontal = SpaceSmall, vertical = SpaceTiny),
                color = Color(textColor.toULong()), style = ThemeManager.current().typography.labelStyle,
                fontWeight = if (highlighted) FontWeight.Bold else null,
            )
        }

    /** [text] in [style] with [icon]; the form's two further strings are not drawn by the kit's button. */
    @JvmStatic
    fun button(
        text: String, onClick: p3.a_2, modifier: Modifier?, style: ButtonStyle?, label: String?, enabled: Boolean, content: String?,
        icon: n0.g_2?, composer: O.n_2, changed: Int, defaults: Int,
    ) = o.S_2.run(composer) {
        // Bit 5 guards enabled; a null style becomes Primary whatever the defaults mask says.
        button(text, { onClick.invoke() }, modifier ?: Modifier, !given(defaults, 5) || enabled, style ?: ButtonStyle.Primary, icon?.real)
    }

    @JvmStatic
    fun LabeledTab(
        title: String, modifier: Modifier?, onBack: p3.a_2?, backContentDescription: String?, actions: p3.f_2?, overlay: p3.e_2?,
        applyStatusBarPadding: Boolean, content: p3.f_2, composer: O.n_2, changed: Int, defaults: Int,
    ) = o.S_2.run(composer) {
        // actions is always passed as a lambda that does nothing when actions is null, while a
        // null overlay stays null.
        LabeledTab(
            title, modifier ?: Modifier, onBack?.let { { it.invoke() } }, backContentDescription,
            { actions?.invoke(v.c0_2(this), O.r_2(currentComposer), 0) }, overlay?.let { { z1_2.show(it) } },
            applyStatusBarPadding, { content.invoke(v.W_2(it), O.r_2(currentComposer), 0) },
        )
    }

    /** [content] on a raised card surface that runs [onClick]. */
    @Composable
    fun ActionSurface(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        // Clipping before background and clickable gives both the surface and its ripple the
        // MediumShape outline.
        Box(modifier.clip(MediumShape).background(appColors.surface).clickable(role = Role.Button, onClick = onClick)) { content() }
    }

    /** [content] centred in a plain box that runs [onClick]. */
    @Composable
    fun ActionBox(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        // The clickable covers the whole box and the content is centred within it.
        Box(modifier.clickable(role = Role.Button, onClick = onClick), contentAlignment = Alignment.Center) { content() }
    }

    /**
     * Forwards to the plain ActionSurface; the changed mask is not used.
     */
    @JvmStatic
    fun ActionSurface(changed: Int, composer: O.n_2, content: p3.e_2, modifier: Modifier?, onClick: p3.a_2) =
        o.S_2.run(composer) { ActionSurface({ onClick.invoke() }, modifier ?: Modifier) { z1_2.show(content) } }

    /**
     * Forwards to the plain ActionBox; the changed mask is not used.
     */
    @JvmStatic
    fun ActionBox(changed: Int, composer: O.n_2, content: p3.e_2, modifier: Modifier?, onClick: p3.a_2) =
        o.S_2.run(composer) { ActionBox({ onClick.invoke() }, modifier ?: Modifier) { z1_2.show(content) } }

    /** A list row: [text] between its leading and trailing icons, in the accent colour when [checked]. */
    @JvmStatic
    fun ListRow(
        text: String, modifier: Modifier?, contentDescription: String?, leadingIcon: p3.e_2?, trailingIcon: p3.e_2?, onClick: p3.a_2?,
        enabled: Boolean, checked: Boolean, composer: O.n_2, changed: Int, defaults: Int,
    ) = o.S_2.run(composer) {
        // checked counts only when bit 7 is clear, so a defaulted checked is false; both the
        // selected semantics and the accent title colour follow on.
        val on = given(defaults, 7) && checked
        // contentDescription is set only when given; enabled defaults to true through bit 6, and a
        // null onClick leaves the row without click handling.
        showSelectableItem(
            text, (modifier ?: Modifier).semantics { contentDescription?.let { this.contentDescription = it }; selected = on },
            leading = leadingIcon?.let { { z1_2.show(it) } }, titleColor = if (on) appColors.accent else appColors.textPrimary,
            trailing = trailingIcon?.let { { z1_2.show(it) } }, onClick = onClick?.let { { it.invoke() } }, enabled = !given(defaults, 6) || enabled,
        )
    }

    /** A titled section with a row for each of [items]; a tap hands the item to [onClick]. */
    @JvmStatic
    fun ItemList(items: List<*>, title: String, onClick: p3.c_2, modifier: Modifier?, composer: O.n_2, changed: Int) = o.S_2.run(composer) {
        // Each row shows item.toString(), while a tap hands the item itself, not its text, to
        // onClick.
        ui.UiHelpers.labeledSection(modifier ?: Modifier, title) {
            Column { items.forEach { item -> showSelectableItem(item.toString(), onClick = { onClick.invoke(item) }) } }
        }
    }

    /** The section label ([showLabel]) in [color]. */
    @JvmStatic
    fun showLabel(changed: Int, defaults: Int, color: Long, composer: O.n_2, modifier: Modifier?, text: String) = o.S_2.run(composer) {
        // Bit 2 guards the colour; without it the text uses textPrimary like the plain showLabel.
        Text(
            text, (modifier ?: Modifier).fillMaxWidth().padding(start = SpaceLarge, top = SpaceMedium, end = SpaceLarge),
            color = if (given(defaults, 2)) Color(color.toULong()) else appColors.textPrimary, style = ThemeManager.current().typography.headlineStyle,
        )
    }
}

/**
 * Wraps content in the app theme: on this branch it stores the application context, attaches
 * ThemeRuntime.shared, registers two remembered effects, builds colours, shapes and typography
 * from DsTheme.getColors(), and hands them with content to L.W_2.a.
 */
fun DsThemeProvider(options: E1.H?, content: p3.e_2, composer: O.n_2, changed: Int) {
    val composer2 = composer as O.r_2
    composer2.a0(-215719161)
    var changedInstance = changed or 6
    if ((changed and 0x30) == 0) {
        changedInstance = changedInstance or (if (composer2.h(content)) 32 else 16)
    }
    val restartOptions: E1.H?
    if ((changedInstance and 0x13) == 18 && composer2.C()) {
        composer2.S()
        // restartOptions keeps options only on this branch; the other branch sets it to null
        // before the restart lambda captures it.
        restartOptions = options
    } else {
        val context: Context = composer2.k(AndroidCompositionLocals_androidKt.b)
        // Only the first composed context is kept, as its applicationContext, so later activity
        // contexts do not replace it.
        if (appContext == null) {
            appContext = context.applicationContext
        }
        // attach runs on every composition of this branch, not once.
        ThemeRuntime.shared.attach(context)
        val lifecycleOwner: androidx.lifecycle.w_2 = composer2.k(s1.f_2.a_3)
        composer2.Y(1539076560)
        val effectKeysChanged = composer2.h(context) or composer2.h(lifecycleOwner)
        var effect = composer2.N()
        val empty = O.m_2.b
        // The stored effect object is rebuilt when either key check is true or the stored slot is
        // identical to O.m_2.b; otherwise the stored one is reused.
        if (effectKeysChanged || effect === empty) {
            effect = EffectLambdas(lifecycleOwner, 6, context)
            composer2.i0(effect)
        }
        val lifecycleEffect = effect as p3.c_2
        composer2.q(false)
        O.d_2.d(lifecycleOwner, lifecycleEffect, composer2)
        val theme = DsTheme.getColors()
        val view: View = composer2.k(AndroidCompositionLocals_androidKt.f)
        composer2.Y(1539101154)
        val sideEffectKeysChanged = composer2.h(view) or composer2.h(theme)
        var sideEffect = composer2.N()
        // Same rebuild rule as above, keyed on the view and the theme colours, so a theme change
        // produces a new ViewLambdas.
        if (sideEffectKeysChanged || sideEffect === empty) {
            sideEffect = ViewLambdas(view, 2, theme)
            composer2.i0(sideEffect)
        }
        val viewUpdate = sideEffect as p3.a_2
        composer2.q(false)
        O.d_2.j(viewUpdate, composer2)
        val themeColors = DsTheme.getColors()
        val isDark = themeColors.isDark
        val extras = themeColors.extras
        val colorScheme: L.C_2
        // Dark and light build the colour values the same way from DsTheme.getColors() and differ
        // in their fixed errorContainer and scrim values and in how the result is constructed.
        if (isDark) {
            val primary = DsTheme.getColors().primary
            val onPrimaryOverride = extras.onPrimaryOverride
            // extras.onPrimaryOverride wins when set; otherwise background is used as onPrimary,
            // and background also serves as onSecondary and onError.
            val onPrimary = if (onPrimaryOverride != null) h0.j0_2.c(onPrimaryOverride) else DsTheme.getColors().background
            val secondary = DsTheme.getColors().secondary
            val onSecondary = DsTheme.getColors().background
            val background = DsTheme.getColors().background
            val onBackground = DsTheme.getColors().textPrimary
            val surface = DsTheme.getColors().surface
            val onSurface = DsTheme.getColors().textPrimary
            val surfaceVariant = DsTheme.getColors().surfaceVariant
            val onSurfaceVariant = DsTheme.getColors().textSecondary
            val error = DsTheme.getColors().danger
            val onError = DsTheme.getColors().background
            val primaryContainer = DsTheme.getColors().primaryContainer
            val onPrimaryContainer = DsTheme.getColors().textPrimary
            val surfaceContainerHigh = DsTheme.getColors().surface
            val surfaceContainerHighest = DsTheme.getColors().surfaceVariant
            val secondaryContainer = DsTheme.getColors().primaryContainer
            val onSecondaryContainer = DsTheme.getColors().textPrimary
            val outlineVariant = DsTheme.getColors().outlineVariant
            val surfaceContainerLowest = DsTheme.getColors().surface
            val errorContainer = h0.j0_2.d(4283047720L)
            val onErrorContainer = DsTheme.getColors().textPrimary
            val scrimOverride = extras.scrimOverride
            // A scrimOverride replaces the fixed default scrim value.
            val scrim = if (scrimOverride != null) h0.j0_2.c(scrimOverride) else h0.j0_2.d(3422552064L)
            // The inverse, tertiary and surface bright, dim and container values come from N.a_2
            // fields rather than from the theme.
            val inversePrimary = N.a_2.b
            val tertiary = N.a_2.i
            val onTertiary = N.a_2.d
            val tertiaryContainer = N.a_2.j
            val onTertiaryContainer = N.a_2.e
            val inverseSurface = N.a_2.c
            val inverseOnSurface = N.a_2.a
            val surfaceBright = N.a_2.f
            val surfaceDim = N.a_2.g
            val surfaceContainer = N.a_2.h
            val outline = themeColors.outline
            val surfaceContainerLow = themeColors.surfaceContainerLow
            colorScheme = L.C_2(primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary,
                onSecondary, secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer,
                onTertiaryContainer, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant,
                primary, inverseSurface, inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline,
                outlineVariant, scrim, surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest,
                surfaceContainerLow, surfaceContainerLowest, surfaceDim)
        } else {
            val primary = DsTheme.getColors().primary
            val onPrimaryOverride = extras.onPrimaryOverride
            val onPrimary = if (onPrimaryOverride != null) h0.j0_2.c(onPrimaryOverride) else DsTheme.getColors().background
            val secondary = DsTheme.getColors().secondary
            val onSecondary = DsTheme.getColors().background
            val background = DsTheme.getColors().background
            val onBackground = DsTheme.getColors().textPrimary
            val surface = DsTheme.getColors().surface
            val onSurface = DsTheme.getColors().textPrimary
            val surfaceVariant = DsTheme.getColors().surfaceVariant
            val onSurfaceVariant = DsTheme.getColors().textSecondary
            val error = DsTheme.getColors().danger
            val onError = DsTheme.getColors().background
            val primaryContainer = DsTheme.getColors().primaryContainer
            val onPrimaryContainer = DsTheme.getColors().textPrimary
            val surfaceContainerHigh = DsTheme.getColors().surface
            val surfaceContainerHighest = DsTheme.getColors().surfaceVariant
            val secondaryContainer = DsTheme.getColors().primaryContainer
            val onSecondaryContainer = DsTheme.getColors().textPrimary
            val outlineVariant = DsTheme.getColors().outlineVariant
            val surfaceContainerLowest = DsTheme.getColors().surface
            val errorContainer = h0.j0_2.d(4294366673L)
            val onErrorContainer = DsTheme.getColors().textPrimary
            val scrimOverride = extras.scrimOverride
            val scrim = if (scrimOverride != null) h0.j0_2.c(scrimOverride) else h0.j0_2.d(2566914048L)
            // The light path passes only the themed values plus two trailing Ints to L.E_2.d; the
            // values taken from N.a_2 in the dark path are not passed here.
            colorScheme = L.E_2.d(primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary,
                secondaryContainer, onSecondaryContainer, background, onBackground, surface, onSurface, surfaceVariant,
                onSurfaceVariant, error, onError, errorContainer, onErrorContainer, themeColors.outline, outlineVariant,
                scrim, surfaceContainerHigh, surfaceContainerHighest, themeColors.surfaceContainerLow,
                surfaceContainerLowest, 540548624, 12)
        }
        // The three smaller shapes come from DsCorners, while both large and extra large use the
        // theme's large shape.
        val extraSmallShape = DsCorners.extraSmall()
        val smallShape = DsCorners.small()
        val mediumShape = DsCorners.medium()
        val largeShape = DsTheme.getColors().shapes.large
        val extraLargeShape = DsTheme.getColors().shapes.large
        val shapes = L.W0_2(extraSmallShape, smallShape, mediumShape, largeShape, extraLargeShape)
        // labelLarge and labelMedium copy the theme's label style with size and line height passed
        // as 14 and 20, and 12 and 16.
        val labelLarge = H0.U_2.a(DsTheme.getColors().typography.label, 0L, q0.f_2.s(14), null, null, 0L,
            q0.f_2.s(20), null, null, 16646141)
        val labelMedium = H0.U_2.a(DsTheme.getColors().typography.label, 0L, q0.f_2.s(12), null, null, 0L,
            q0.f_2.s(16), null, null, 16646141)
        // The fifteen style slots reuse the theme's styles: display fills two slots, headline
        // four, title two, body two, and bodySmall, label and labelSmall one each, plus the two
        // derived label styles.
        val typography = L.X1_2(
            DsTheme.getColors().typography.display,
            DsTheme.getColors().typography.display,
            DsTheme.getColors().typography.headline,
            DsTheme.getColors().typography.headline,
            DsTheme.getColors().typography.headline,
            DsTheme.getColors().typography.title,
            DsTheme.getColors().typography.headline,
            DsTheme.getColors().typography.title,
            DsTheme.getColors().typography.label,
            DsTheme.getColors().typography.body,
            DsTheme.getColors().typography.body,
            DsTheme.getColors().typography.bodySmall,
            labelLarge,
            labelMedium,
            DsTheme.getColors().typography.labelSmall
        )
        L.W_2.a(colorScheme, shapes, typography,
            W.h_2.c(540205747, ContentLambdas(content, 1), composer2), composer2, 3072)
        restartOptions = null
    }
    // When composer2.u() returns a scope, its d field gets RestartLambdas capturing
    // restartOptions, content and the original changed mask.
    val scope = composer2.u()
    if (scope != null) {
        scope.d = RestartLambdas(restartOptions, content, changed, 3)
    }
}

/**
 * Reads the theme's icon set on each call, so changing extras.icons switches the chevron.
 */
fun chevronIcon(): n0.g_2 {
    // The icon set is checked on every call, so the result follows the current theme extras.
    val icon: n0.g_2
    if (usesPhosphorIcons()) {
        // getValue throws NoSuchElementException if the catalog has no "caret-right" entry.
        icon = n0.g_2(IconCatalog.byName.value.getValue("caret-right").getDefaultIcon().real)
    } else {
        icon = n0.g_2(ChevronRightIcon)
    }
    return icon
}

/**
 * The match is case-sensitive, so "Phosphor" selects the default icons.
 */
fun usesPhosphorIcons(): Boolean {
    // Exact string match; any other icons value selects the default icons.
    return ThemeManager.current().extras.icons == "phosphor"
}

fun dsClickable(
    modifier: a0.q_2,
    onClick: p3.a_2,
    enabled: Boolean,
    shape: Shape?,
    role: Role?,
    onClickLabel: String?,
    pressedScale: Float,
    onLongClick: p3.a_2?,
    onLongClickLabel: String?,
    defaults: Int
): a0.q_2 {
    // Each defaults bit from 2 to 0x80 replaces one argument with its default: enabled true,
    // SmallShape, Role.Button, no click label, 0.97 pressed scale, no long click and no long-click
    // label; defaults = 0x24 changes only shape and scale.
    val enabled2 = if ((defaults and 2) != 0) true else enabled
    val shape2 = if ((defaults and 4) != 0) SmallShape else shape
    val role2 = if ((defaults and 8) != 0) Role.Button else role
    val onClickLabel2 = if ((defaults and 0x10) != 0) null else onClickLabel
    val pressedScale2 = if ((defaults and 0x20) != 0) 0.97f else pressedScale
    val onLongClick2 = if ((defaults and 0x40) != 0) null else onLongClick
    val onLongClickLabel2 = if ((defaults and 0x80) != 0) null else onLongClickLabel
    // composed gives each use of the modifier its own remembered interaction source; a null shape
    // that was passed ends up as SmallShape too.
    return a0.q_2.wrap(modifier.composed { pressableSurface(remember { MutableInteractionSource() }, { onClick.invoke() }, enabled2,
        shape2 ?: SmallShape, role2, onClickLabel2, pressedScale2, onLongClick2?.let { { it.invoke() } }, onLongClickLabel2) })
}

fun textStyles(): ThemeTypography {
    // Every caller of textStyles reads the type set in force at the moment of the call.
    return ThemeManager.current().typography.inForce()
}

fun captionStyle(): TextStyle {
    return textStyles().caption
}

fun secondaryTextColor(): Long {
    // The packed colour value of textLo, converted to Long without changing its bits.
    return ThemeManager.current().textLo.value.toLong()
}

/**
 * One grouped row: optional leading icon, title with optional subtitle, optional value text, then
 * either a trailing slot or a chevron. Its background animates toward raisedHigh while an enabled,
 * clickable row is pressed.
 */
fun GroupRow(
    modifier: a0.q_2,
    interactionSource: MutableInteractionSource,
    clickable: Boolean,
    title: String,
    subtitle: String?,
    icon: p3.e_2?,
    value: String?,
    valueColor: Long,
    trailing: p3.e_2?,
    showChevron: Boolean,
    enabled: Boolean,
    destructive: Boolean,
    maxLines: Int,
    composer: O.n_2,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    val composer2 = composer as O.r_2
    composer2.a0(-5631306)
    var lines = maxLines
    var changedInstance1: Int
    // Each parameter whose bits in changed are all clear is checked by one of composer2's f, g, h,
    // e or d calls, which picks one of two bits for its slot; modifier sets 4 or 2,
    // interactionSource 32 or 16.
    if ((changed and 6) == 0) {
        changedInstance1 = (if (composer2.f(modifier)) 4 else 2) or changed
    } else {
        changedInstance1 = changed
    }
    if ((changed and 0x30) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.f(interactionSource)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.g(clickable)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.f(title)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.f(subtitle)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.h(icon)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.f(value)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.e(valueColor)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.h(trailing)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        changedInstance1 = changedInstance1 or (if (composer2.g(showChevron)) 536870912 else 268435456)
    }
    var changedInstance2: Int
    if ((changed1 and 6) == 0) {
        changedInstance2 = changed1 or (if (composer2.g(enabled)) 4 else 2)
    } else {
        changedInstance2 = changed1
    }
    if ((changed1 and 0x30) == 0) {
        changedInstance2 = changedInstance2 or (if (composer2.g(destructive)) 32 else 16)
    }
    // A defaulted maxLines marks its slot with 0x180 without a composer check, and in the body
    // lines becomes Int.MAX_VALUE.
    val maxLinesDefault = defaults and 0x1000
    if (maxLinesDefault != 0) {
        changedInstance2 = changedInstance2 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        changedInstance2 = changedInstance2 or (if (composer2.d(lines)) 256 else 128)
    }
    // Nothing changed since the last composition: skip the body.
    if ((changedInstance1 and 0x12492493) == 306783378 && (changedInstance2 and 0x93) == 146 && composer2.C()) {
        composer2.S()
    } else {
        if (maxLinesDefault != 0) {
            lines = Int.MAX_VALUE
        }
        // isPressed is a state read from interactionSource; it feeds the highlight target and
        // chooses the animation spec.
        val isPressed = g0.g_2.j(interactionSource, composer2, (changedInstance1 shr 3) and 0xe)
        val selectionColor = ThemeManager.current().raisedHigh.value.toLong()
        // The highlight shows only while an enabled, clickable row is pressed.
        val bgTarget =
            if (!isPressed.value || !enabled || !clickable) h0.A_2.b(0.0f, selectionColor)
            else selectionColor
        // Pressing animates with motionFast() and releasing with motionStandard(), so the
        // highlight can appear and fade at different speeds.
        val bgDuration1: FiniteAnimationSpec<Color> = if (isPressed.value) {
            motionFast()
        } else {
            motionStandard()
        }
        val animatedBackground1 = o.W_2.a(bgTarget, bgDuration1, "ds-group-row", composer2, 384, 8)
        // destructive wins over enabled: a disabled destructive row still uses down; otherwise
        // enabled rows use textHi and disabled ones textLo.
        val effectiveText =
            if (destructive) ThemeManager.current().down.value.toLong()
            else if (enabled) ThemeManager.current().textHi.value.toLong()
            else ThemeManager.current().textLo.value.toLong()
        // With a leading icon the inset starts where the texts begin.
        val dividerInset: T0.g_2?
        if (icon != null) {
            // The inset is the sum of SpaceLarge, IconSize and SpaceSmall; without an icon no
            // inset values are passed to applyInsets.
            val iconEnd = SpaceLarge.value + IconSize.value
            val textStart = SpaceSmall.value + iconEnd
            dividerInset = T0.g_2(textStart)
        } else {
            dividerInset = null
        }
        val sizedModifier = androidx.compose.foundation.layout.c_2.c(applyInsets(modifier, dividerInset, 2), 1.0f)
        composer2.Y(-1716674726)
        val changedInstance3 = composer2.f(animatedBackground1)
        var drawBlock = composer2.N()
        // The draw lambda is stored once and rebuilt only when the animated state object itself
        // differs; it reads the state's value at draw time.
        if (changedInstance3 || drawBlock === O.m_2.b) {
            drawBlock = p3.c_2 { (it as j0.f_2).real.drawRect(h0.A_2.color(animatedBackground1.value.a)) }
            composer2.i0(drawBlock)
        }
        val drawBackground = drawBlock as p3.c_2
        composer2.q(false)
        // Minimum height is TwoLineRowHeight when a subtitle exists, else SingleLineRowHeight,
        // followed by SpaceLarge and SpaceMedium padding.
        val modi = androidx.compose.foundation.layout.a_2.k(
            androidx.compose.foundation.layout.c_2.g(
                androidx.compose.ui.draw.a_2.a(sizedModifier, drawBackground),
                if (subtitle != null) TwoLineRowHeight.value else SingleLineRowHeight.value,
                0.0f,
                2
            ),
            SpaceLarge.value,
            SpaceMedium.value
        )
        val centerVertically = a0.b_2.l
        val layoutPolicy1 = v.a0_2.a(v.l_2.a, centerVertically, composer2, 48)
        val compositeKeyHash = composer2.P_3
        val currentCompositionLocals = composer2.m()
        val modifierNode = a0.a_2.d(composer2, modi)
        val nodeConstructor = y0.i_2.b
        composer2.c0()
        if (composer2.O_3) {
            composer2.l(nodeConstructor)
        } else {
            composer2.l0()
        }
        val setMeasurePolicy = y0.i_2.e
        O.d_2.X(composer2, layoutPolicy1, setMeasurePolicy)
        val setCompositionLocals = y0.i_2.d
        O.d_2.X(composer2, currentCompositionLocals, setCompositionLocals)
        val setCompositeKeyHash = y0.i_2.f
        if (composer2.O_3 || composer2.N() != compositeKeyHash) {
            A2.d_2.o(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier = y0.i_2.c
        O.d_2.X(composer2, modifierNode, setModifier)
        composer2.Y(2058166547)
        val topStart = a0.b_2.b
        // The icon goes in its own box with SpaceSmall after it, placed only when icon is
        // non-null.
        if (icon != null) {
            val iconModifier = androidx.compose.foundation.layout.a_2.n(a0.q_2.Companion, 0.0f, 0.0f, SpaceSmall.value, 0.0f, 11)
            val layoutPolicy2 = v.q_2.e(topStart, false)
            val compositeKeyHash2 = composer2.P_3
            val currentCompositionLocals2 = composer2.m()
            val nextModifier = a0.a_2.d(composer2, iconModifier)
            composer2.c0()
            if (composer2.O_3) {
                composer2.l(nodeConstructor)
            } else {
                composer2.l0()
            }
            O.d_2.X(composer2, layoutPolicy2, setMeasurePolicy)
            O.d_2.X(composer2, currentCompositionLocals2, setCompositionLocals)
            if (composer2.O_3 || composer2.N() != compositeKeyHash2) {
                A2.d_2.o(compositeKeyHash2, composer2, compositeKeyHash2, setCompositeKeyHash)
            }
            O.d_2.X(composer2, nextModifier, setModifier)
            icon.invoke(composer2, (changedInstance1 shr 15) and 0xe)
            composer2.q(true)
        }
        composer2.q(false)
        val companionInstance = a0.q_2.Companion
        val modi2 = v.c0_2.a(companionInstance, 1.0f)
        val layoutPolicy3 = v.x_2.a(v.l_2.d, a0.b_2.n, composer2, 6)
        val compositeKeyHash3 = composer2.P_3
        val currentCompositionLocals3 = composer2.m()
        val columnModifier = a0.a_2.d(composer2, modi2)
        composer2.c0()
        if (composer2.O_3) {
            composer2.l(nodeConstructor)
        } else {
            composer2.l0()
        }
        O.d_2.X(composer2, layoutPolicy3, setMeasurePolicy)
        O.d_2.X(composer2, currentCompositionLocals3, setCompositionLocals)
        if (composer2.O_3 || composer2.N() != compositeKeyHash3) {
            A2.d_2.o(compositeKeyHash3, composer2, compositeKeyHash3, setCompositeKeyHash)
        }
        O.d_2.X(composer2, columnModifier, setModifier)
        val titleStyle = textStyles().primaryText
        val textChanged = ((changedInstance2 shl 3) and 0x1c00) or 0x30
        // Title and subtitle both use lines as their line cap, so a defaulted maxLines leaves them
        // unlimited.
        L.S1_2.b(title, null, effectiveText, 0L, null, null, null, 0L, null, null, 0L, 2, false, lines, 0, null,
            titleStyle, composer2, (changedInstance1 shr 9) and 0xe, textChanged, 55290)
        composer2.Y(-1842535890)
        // The subtitle is drawn only when non-null, in textLo with the secondary text style.
        if (subtitle != null) {
            val subtitleStyle = textStyles().secondaryText
            L.S1_2.b(subtitle, null, ThemeManager.current().textLo.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 2,
                false, lines, 0, null, subtitleStyle, composer2, (changedInstance1 shr 12) and 0xe, textChanged, 55290)
        }
        composer2.q(false)
        composer2.q(true)
        composer2.Y(2058180792)
        // The value text is drawn in valueColor with SpaceSmall before it, in the primary text
        // style.
        if (value != null) {
            L.S1_2.b(value, androidx.compose.foundation.layout.a_2.n(companionInstance, SpaceSmall.value, 0.0f, 0.0f, 0.0f, 14),
                valueColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyles().primaryText, composer2,
                ((changedInstance1 shr 18) and 0xe) or ((changedInstance1 shr 15) and 0x380), 0, 65528)
        }
        composer2.q(false)
        // A trailing slot replaces the chevron: with both trailing and showChevron set, only
        // trailing is drawn.
        if (trailing != null) {
            composer2.Y(2058185281)
            val trailingModifier = androidx.compose.foundation.layout.a_2.n(companionInstance, SpaceSmall.value, 0.0f, 0.0f, 0.0f, 14)
            val layoutPolicy4 = v.q_2.e(topStart, false)
            val compositeKeyHash4 = composer2.P_3
            val currentCompositionLocals4 = composer2.m()
            val nextModifier2 = a0.a_2.d(composer2, trailingModifier)
            composer2.c0()
            if (composer2.O_3) {
                composer2.l(nodeConstructor)
            } else {
                composer2.l0()
            }
            O.d_2.X(composer2, layoutPolicy4, setMeasurePolicy)
            O.d_2.X(composer2, currentCompositionLocals4, setCompositionLocals)
            if (composer2.O_3 || composer2.N() != compositeKeyHash4) {
                A2.d_2.o(compositeKeyHash4, composer2, compositeKeyHash4, setCompositeKeyHash)
            }
            O.d_2.X(composer2, nextModifier2, setModifier)
            trailing.invoke(composer2, (changedInstance1 shr 24) and 0xe)
            composer2.q(true)
            composer2.q(false)
        } else {
            if (showChevron) {
                composer2.Y(2058187994)
                // The chevron is drawn in textLo at SpaceSmall + SpaceTiny through the masked
                // showTintedText with defaults 0, so the given tint and size are used.
                UiHelpers.showTintedText(
                    chevronIcon(),
                    null,
                    androidx.compose.foundation.layout.a_2.n(companionInstance, SpaceMedium.value, 0.0f, 0.0f, 0.0f, 14),
                    ThemeManager.current().textLo.value.toLong(),
                    SpaceSmall.value + SpaceTiny.value,
                    composer2,
                    48,
                    0
                )
            } else {
                composer2.Y(-620573031)
            }
            composer2.q(false)
        }
        composer2.q(true)
    }
    // Register how to recompose this row with the same arguments.
    val scope = composer2.u()
    if (scope != null) {
        // The restart lambda passes lines, which already holds Int.MAX_VALUE when maxLines was
        // defaulted, together with the original defaults mask.
        scope.d = p3.e_2 { c, _ -> GroupRow(modifier, interactionSource, clickable, title, subtitle, icon, value, valueColor,
            trailing, showChevron, enabled, destructive, lines, c as O.n_2, O.d_2.b0(changed or 1), O.d_2.b0(changed1), defaults) }
    }
}

fun overlayColor(selectedBgAlpha: Float): Long {
    // High contrast swaps the translucent overlay for an opaque colour: an alpha below 0.5 gives
    // raisedHigh and 0.5 or more gives inkRaised; otherwise inkRaised is passed with the alpha to
    // h0.A_2.b.
    return if (DsMode.isHighContrast()) {
        if (selectedBgAlpha < 0.5f) ThemeManager.current().raisedHigh.value.toLong()
        else ThemeManager.current().inkRaised.value.toLong()
    } else {
        h0.A_2.b(selectedBgAlpha, ThemeManager.current().inkRaised.value.toLong())
    }
}

fun applyInsets(
    modifier: a0.q_2,
    paddingValues: T0.g_2?,
    defaults: Int
): a0.q_2 {
    // Bit 1 of defaults drops the padding values, so DividerModifier then gets null.
    val paddingValues2 = if ((defaults and 1) != 0) null else paddingValues
    return modifier.j(DividerModifier(paddingValues2, true))
}

// Draws the design-system outlined text field: it works out which inputs changed,
// applies the defaults, picks colours and typography, builds the label, placeholder,
// leading and trailing slots, lays them out in a column and adds an optional helper
// line below the field.
//
// The function is written in its compiled Compose form: the composer and the change
// and default masks are passed explicitly. Each parameter owns three bits in a change
// mask; the `defaults` mask has one bit per parameter that should take its default.
//
// overlayColor(Float) is defined with the other UiHelpers functions.
fun TextFieldBody(
    value: String,
    onValueChange: p3.c_2,
    modifier: a0.q_2,
    label: String?,
    placeholder: String?,
    leadingText: String?,
    leadingIcon: p3.e_2?,
    trailingIcon: p3.e_2?,
    singleLine: Boolean,
    minLines: Int,
    maxLines: Int,
    keyboardOptions: C.v0,
    keyboardActions: C.t0_2,
    visualTransformation: N0.P_2,
    enabled: Boolean,
    readOnly: Boolean,
    isError: Boolean,
    helperText: String?,
    isPassword: Boolean,
    isNumber: Boolean,
    clearable: Boolean,
    shape: h0.p0_2,
    composer: O.n_2,
    changed: Int,
    changed1: Int,
    changed2: Int,
    defaults: Int,
) {
    // Parameters the defaults step may replace are copied into vars, so the body and the restart
    // lambda both see the resolved values.
    var singleLine = singleLine
    var minLines = minLines
    var maxLines = maxLines
    var enabled = enabled
    var readOnly = readOnly
    var isError = isError
    var isPassword = isPassword
    var isNumber = isNumber
    var clearable = clearable

    val comp = composer as O.r_2
    comp.a0(1379951758)
    var maxLinesBits = 4

    // Change bits of the first ten parameters.
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = changed or (if (comp.f(value)) 4 else 2)
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (comp.h(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (comp.f(modifier)) 256 else 128)
    }
    // label, placeholder, leadingIcon, singleLine and minLines each have a default bit (8, 0x10,
    // 0x40, 0x100, 0x200); a defaulted one fills its slot without a composer check.
    val labelDefaulted = defaults and 8
    if (labelDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (comp.f(label)) 2048 else 1024)
    }
    val placeholderDefaulted = defaults and 0x10
    if (placeholderDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (comp.f(placeholder)) 16384 else 8192)
    }
    // leadingText's slot is set outright and never checked, as are trailingIcon's at 2161.
    dirty = dirty or 0x30000
    val leadingIconDefaulted = defaults and 0x40
    var leadingSlot = leadingIcon
    if (leadingIconDefaulted != 0) {
        dirty = dirty or 0x1b0000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (comp.h(leadingIcon)) 1048576 else 524288)
    }
    dirty = dirty or 0xc00000
    val singleLineDefaulted = defaults and 0x100
    if (singleLineDefaulted != 0) {
        dirty = dirty or 0x6c00000
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (comp.g(singleLine)) 67108864 else 33554432)
    }
    val minLinesDefaulted = defaults and 0x200
    if (minLinesDefaulted != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (comp.d(minLines)) 536870912 else 268435456)
    }

    // Change bits of the next ten parameters.
    var dirty1: Int
    if ((changed1 and 6) == 0) {
        // maxLines gets 2 when its default bit 0x400 is set or comp.d(maxLines) is false, and
        // keeps 4 otherwise.
        if ((defaults and 0x400) != 0 || !comp.d(maxLines)) {
            maxLinesBits = 2
        }
        dirty1 = changed1 or maxLinesBits
    } else {
        dirty1 = changed1
    }
    val keyboardOptionsDefaulted = 0x800 and defaults
    if (keyboardOptionsDefaulted != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (comp.f(keyboardOptions)) 32 else 16)
    }
    val keyboardActionsDefaulted = defaults and 0x1000
    if (keyboardActionsDefaulted != 0) {
        dirty1 = dirty1 or 0x180
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (comp.f(keyboardActions)) 256 else 128)
    }
    // visualTransformation's slot is set outright; at 2211 the slots of helperText, isPassword and
    // isNumber are set the same way.
    dirty1 = dirty1 or 0xc00
    val enabledDefaulted = defaults and 0x4000
    if (enabledDefaulted != 0) {
        dirty1 = dirty1 or 0x6c00
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (!comp.g(enabled)) 8192 else 16384)
    }
    dirty1 = dirty1 or 0x30000
    val isErrorDefaulted = defaults and 0x10000
    if (isErrorDefaulted != 0) {
        dirty1 = dirty1 or 0x1b0000
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or (if (comp.g(isError)) 1048576 else 524288)
    }
    dirty1 = dirty1 or 0x36c00000

    // Change bits of the shape.
    var dirty2 = changed2 or 6
    if ((changed2 and 0x30) == 0) {
        dirty2 = dirty2 or (if ((defaults and 0x200000) != 0 || !comp.f(shape)) 16 else 32)
    }

    val labelValue: String?
    val placeholderValue: String?
    val leadingTextValue: String?
    val trailingSlot: p3.e_2?
    val keyboardOptionsValue: C.v0
    val keyboardActionsValue: C.t0_2
    val transformationValue: N0.P_2
    val helperValue: String?
    val shapeValue: h0.p0_2
    // The body is skipped only when all three masks match their fixed patterns and comp.C() is
    // true; the incoming arguments are then kept as the resolved values for the restart lambda.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378 && (dirty2 and 0x13) == 18 && comp.C()) {
        comp.S()
        labelValue = label
        placeholderValue = placeholder
        leadingTextValue = leadingText
        trailingSlot = trailingIcon
        keyboardOptionsValue = keyboardOptions
        keyboardActionsValue = keyboardActions
        transformationValue = visualTransformation
        helperValue = helperText
        shapeValue = shape
    } else {
        comp.U()
        // When bit 0 of changed is set and comp.A() is false, defaults are not applied again: the
        // incoming values stand, and the masks lose maxLines' and shape's slot bits.
        if ((changed and 1) != 0 && !comp.A()) {
            comp.S()
            if ((0x400 and defaults) != 0) {
                dirty1 = dirty1 and 0xe.inv()
            }
            if ((defaults and 0x200000) != 0) {
                dirty2 = dirty2 and 0x70.inv()
            }
            labelValue = label
            placeholderValue = placeholder
            leadingTextValue = leadingText
            trailingSlot = trailingIcon
            keyboardOptionsValue = keyboardOptions
            keyboardActionsValue = keyboardActions
            transformationValue = visualTransformation
            helperValue = helperText
            shapeValue = shape
        } else {
            // Apply the defaults.
            if (labelDefaulted != 0) {
                labelValue = null
            } else {
                labelValue = label
            }
            placeholderValue = if (placeholderDefaulted != 0) null else placeholder
            if (leadingIconDefaulted != 0) {
                leadingSlot = null
            }
            if (singleLineDefaulted != 0) {
                singleLine = false
            }
            minLines = if (minLinesDefaulted != 0) 1 else minLines
            if ((0x400 and defaults) != 0) {
                dirty1 = dirty1 and 0xe.inv()
                // A defaulted maxLines follows the resolved singleLine, 1 when single-line and
                // Int.MAX_VALUE otherwise; singleLine has already fallen back to false above, so
                // these two steps must stay in this order.
                maxLines = if (singleLine) 1 else Int.MAX_VALUE
            }
            if (keyboardOptionsDefaulted != 0) {
                keyboardOptionsValue = C.v0.g
            } else {
                keyboardOptionsValue = keyboardOptions
            }
            if (keyboardActionsDefaulted != 0) {
                keyboardActionsValue = C.t0_2.g
            } else {
                keyboardActionsValue = keyboardActions
            }
            val noTransformation = N0.O_2.b
            if (enabledDefaulted != 0) {
                enabled = true
            }
            if (isErrorDefaulted != 0) {
                isError = false
            }
            if ((defaults and 0x200000) != 0) {
                val defaultShape = h0.p0_2.wrap(MediumShape)
                dirty2 = dirty2 and 0x70.inv()
                transformationValue = if ((defaults and 0x2000) != 0) noTransformation else visualTransformation
                shapeValue = defaultShape
            } else {
                shapeValue = shape
                transformationValue = if ((defaults and 0x2000) != 0) noTransformation else visualTransformation
            }
            helperValue = if ((defaults and 0x20000) != 0) null else helperText
            if ((defaults and 0x8000) != 0) readOnly = false
            if ((defaults and 0x40000) != 0) isPassword = false
            if ((defaults and 0x80000) != 0) isNumber = false
            clearable = true
            leadingTextValue = if ((defaults and 0x20) != 0) null else leadingText
            trailingSlot = if ((defaults and 0x80) != 0) null else trailingIcon
        }
        comp.r()

        // Remembered interaction source and its focus state.
        comp.Y(-942659394)
        val rememberedSource = comp.N()
        val emptySlot = O.m_2.b
        val interactionSource = (if (rememberedSource === emptySlot) o.S_2.i(comp) else rememberedSource) as u.k_2
        comp.q(false)
        // focusedState, read from interactionSource, drives the border colour and its thickness
        // below.
        val focusedState = g0.c_2.i(interactionSource, comp, 6)

        // Remembered password visibility.
        comp.Y(-942655975)
        // Password visibility starts false and is stored in the composer, so a reveal survives
        // recomposition.
        var rememberedVisible = comp.N()
        if (rememberedVisible === emptySlot) {
            rememberedVisible = O.d_2.O(false, O.a0_2.m)
            comp.i0(rememberedVisible)
        }
        val passwordVisible = rememberedVisible as O.l0_2<Boolean>
        comp.q(false)

        // Password and number fields switch the keyboard type when it is still the plain one.
        val fieldKeyboardOptions: C.v0 =
            if (isPassword && N0.t_2.a(keyboardOptionsValue.c, 1)) {
                // Password takes precedence over number when both flags are set.
                C.v0.a(keyboardOptionsValue, 7)
            } else if (isNumber && N0.t_2.a(keyboardOptionsValue.c, 1)) {
                C.v0.a(keyboardOptionsValue, 3)
            } else {
                keyboardOptionsValue
            }
        // Password text is masked by N0.A_2() while passwordVisible is false; revealing it
        // restores transformationValue.
        val fieldTransformation: N0.P_2 =
            if (isPassword && !(passwordVisible.value as Boolean)) N0.A_2() else transformationValue

        // Error wins over focus: highBorder in error, warningBorder when focused, normalBorder
        // otherwise, animated with motionFast().
        val edgeColor: Long
        if (isError) {
            edgeColor = ThemeManager.current().highBorder
        } else {
            edgeColor = if (focusedState.value as Boolean) ThemeManager.current().warningBorder else ThemeManager.current().normalBorder
        }
        val defaultSpec = MotionDefaults.spec()
        val edgeState = o.W_2.a(edgeColor, motionFast(), "dsFieldEdge", comp, 384, 8)

        // The clear action appears only for a clearable, enabled, editable, non-password field
        // that holds text.
        val showClear = clearable && enabled && !readOnly && !isPassword && value.length > 0
        // Trailing content exists when there is a trailing slot, a clear action, or a password
        // field, whose visibility state is passed along.
        val hasTrailing = !(trailingSlot == null && !showClear && !isPassword)

        // Semantics block, rebuilt when the error flag or the helper text changes.
        comp.Y(-942631369)
        val semanticsChanged = ((dirty1 and 0x380000) == 1048576) or ((dirty1 and 0x1c00000) == 8388608)
        var rememberedSemantics = comp.N()
        if (semanticsChanged || rememberedSemantics === emptySlot) {
            rememberedSemantics = FieldSemantics(helperValue, 1, isError)
            comp.i0(rememberedSemantics)
        }
        val semanticsBlock = rememberedSemantics as p3.c_2
        comp.q(false)
        // The semantics block is applied to the caller's modifier, which goes on the column
        // holding field and helper line.
        val semanticModifier = F0.p_2.b(modifier, false, semanticsBlock)

        // Column holding the field and the helper line.
        val arrangement = v.l_2.c
        val columnPolicy = v.x_2.a(arrangement, a0.b_2.n, comp, 0)
        val compositeKey = comp.P_3
        val localMap = comp.m()
        val materialized = a0.a_2.d(comp, semanticModifier)
        val nodeFactory = y0.i_2.b
        comp.c0()
        if (comp.O_3) {
            comp.l(nodeFactory)
        } else {
            comp.l0()
        }
        O.d_2.X(comp, columnPolicy, y0.i_2.e)
        O.d_2.X(comp, localMap, y0.i_2.d)
        val setCompositeKey = y0.i_2.f
        if (comp.O_3 || comp.N() != compositeKey) {
            A2.d_2.o(compositeKey, comp, compositeKey, setCompositeKey)
        }
        O.d_2.X(comp, materialized, y0.i_2.c)

        val baseModifier = a0.q_2.Companion
        // The field fills the width with at least TextFieldDefaults.MinHeight; its border uses the
        // focused thickness when focused or in error, the animated edge colour, and shapeValue.
        val fieldModifier = g0.c_2.g(
            androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.c_2.c(baseModifier, 1.0f),
                androidx.compose.material3.TextFieldDefaults.MinHeight.value,
                0.0f,
                2
            ),
            if (!(focusedState.value as Boolean) && !isError) androidx.compose.material3.TextFieldDefaults.UnfocusedIndicatorThickness.value
            else androidx.compose.material3.TextFieldDefaults.FocusedIndicatorThickness.value,
            (edgeState.value as h0.A_2).a,
            shapeValue
        )
        val typography = textStyles()

        comp.Y(-1484022678)
        // Label, placeholder and leading slots are built only for non-null strings; otherwise the
        // field receives null for that slot.
        val labelSlot = if (labelValue == null) null else W.h_2.c(2032125681, TextContent(labelValue, 1), comp)
        comp.q(false)
        comp.Y(-1484021088)
        val placeholderSlot =
            if (placeholderValue == null) null else W.h_2.c(623914930, TextContent(placeholderValue, 2), comp)
        comp.q(false)
        comp.Y(-1484018797)
        // A passed leadingIcon wins over leadingText.
        val leadingContent: p3.e_2? = leadingSlot
            ?: if (leadingTextValue == null) null else W.h_2.c(-941512681, TextContent(leadingTextValue, 3), comp)
        comp.q(false)
        comp.Y(-1484014365)
        val trailingContent = if (!hasTrailing) {
            null
        } else {
            // onValueChange is handed to the trailing content, so its clear action can change the
            // text.
            W.h_2.c(110073187, ToolbarContent(trailingSlot?.let { { z1_2.show(it) } }, isPassword, showClear, { onValueChange.invoke(it) }, passwordVisible), comp)
        }
        comp.q(false)

        // Field colours; 16L marks an unspecified colour that falls back to the scheme's one.
        val fieldDefaults = L.J1_2.a
        val focusedTextColor = ThemeManager.current().textColor
        val unfocusedTextColor = ThemeManager.current().textColor
        val disabledTextColor = ThemeManager.current().mutedColor
        val errorTextColor = ThemeManager.current().textColor
        // Containers use overlayColor at 0.75 when focused, 0.55 unfocused and 0.3 disabled; the
        // error container is highBorder at 0.1.
        val focusedContainerColor = overlayColor(0.75f)
        val unfocusedContainerColor = overlayColor(0.55f)
        val disabledContainerColor = overlayColor(0.3f)
        val errorContainerColor = h0.A_2.b(0.1f, ThemeManager.current().highBorder)
        val cursorColor = ThemeManager.current().warningBorder
        val errorCursorColor = ThemeManager.current().highBorder
        val transparent = h0.A_2.f
        val focusedLabelColor = ThemeManager.current().warningBorder
        val unfocusedLabelColor = ThemeManager.current().mutedColor
        val disabledLabelColor = ThemeManager.current().mutedColor
        val errorLabelColor = ThemeManager.current().highBorder
        val focusedPlaceholderColor = ThemeManager.current().mutedColor
        val unfocusedPlaceholderColor = ThemeManager.current().mutedColor
        val errorPlaceholderColor = ThemeManager.current().mutedColor
        val focusedLeadingIconColor = ThemeManager.current().mutedColor
        val unfocusedLeadingIconColor = ThemeManager.current().mutedColor
        val errorLeadingIconColor = ThemeManager.current().highBorder
        val focusedTrailingIconColor = ThemeManager.current().mutedColor
        val unfocusedTrailingIconColor = ThemeManager.current().mutedColor
        val errorTrailingIconColor = ThemeManager.current().highBorder
        val unspecified = h0.A_2.g
        val colorScheme = comp.k(L.E_2.a) as L.C_2
        // The base colour set is built from the scheme once and cached in colorScheme.P, so later
        // fields reuse it.
        var baseColors = colorScheme.P
        comp.Y(27085453)
        if (baseColors == null) {
            baseColors = L.D1_2(L.E_2.b(colorScheme, 18), L.E_2.b(colorScheme, 18), h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)),
                    L.E_2.b(colorScheme, 18), L.E_2.b(colorScheme, 39), L.E_2.b(colorScheme, 39), L.E_2.b(colorScheme, 39), L.E_2.b(colorScheme, 39),
                    L.E_2.b(colorScheme, 26), L.E_2.b(colorScheme, 2), comp.k(G.e0_2.a) as G.d0_2, L.E_2.b(colorScheme, 26), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 2), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 2), L.E_2.b(colorScheme, 26), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 2), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 18)), L.E_2.b(colorScheme, 2), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 19)), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19), L.E_2.b(colorScheme, 19),
                    h0.A_2.b(0.38f, L.E_2.b(colorScheme, 19)), L.E_2.b(colorScheme, 19))
            colorScheme.P = baseColors
        }
        comp.q(false)
        // baseColors.k is passed on as is; every other position takes the themed value unless it
        // equals 16L.
        val fieldColors = L.D1_2(
            if (focusedTextColor != 16L) focusedTextColor else baseColors.a,
            if (unfocusedTextColor != 16L) unfocusedTextColor else baseColors.b,
            if (disabledTextColor != 16L) disabledTextColor else baseColors.c,
            if (errorTextColor != 16L) errorTextColor else baseColors.d,
            if (focusedContainerColor != 16L) focusedContainerColor else baseColors.e,
            if (unfocusedContainerColor != 16L) unfocusedContainerColor else baseColors.f,
            if (disabledContainerColor != 16L) disabledContainerColor else baseColors.g,
            if (errorContainerColor != 16L) errorContainerColor else baseColors.h,
            if (cursorColor != 16L) cursorColor else baseColors.i,
            if (errorCursorColor != 16L) errorCursorColor else baseColors.j,
            baseColors.k,
            if (transparent != 16L) transparent else baseColors.l,
            if (transparent != 16L) transparent else baseColors.m,
            if (transparent != 16L) transparent else baseColors.n,
            if (transparent != 16L) transparent else baseColors.o_3,
            if (focusedLeadingIconColor != 16L) focusedLeadingIconColor else baseColors.p,
            if (unfocusedLeadingIconColor != 16L) unfocusedLeadingIconColor else baseColors.q,
            if (unspecified != 16L) unspecified else baseColors.r,
            if (errorLeadingIconColor != 16L) errorLeadingIconColor else baseColors.s,
            if (focusedTrailingIconColor != 16L) focusedTrailingIconColor else baseColors.t,
            if (unfocusedTrailingIconColor != 16L) unfocusedTrailingIconColor else baseColors.u,
            if (unspecified != 16L) unspecified else baseColors.v,
            if (errorTrailingIconColor != 16L) errorTrailingIconColor else baseColors.w,
            if (focusedLabelColor != 16L) focusedLabelColor else baseColors.x,
            if (unfocusedLabelColor != 16L) unfocusedLabelColor else baseColors.y,
            if (disabledLabelColor != 16L) disabledLabelColor else baseColors.z,
            if (errorLabelColor != 16L) errorLabelColor else baseColors.A,
            if (focusedPlaceholderColor != 16L) focusedPlaceholderColor else baseColors.B,
            if (unfocusedPlaceholderColor != 16L) unfocusedPlaceholderColor else baseColors.C,
            if (unspecified != 16L) unspecified else baseColors.D,
            if (errorPlaceholderColor != 16L) errorPlaceholderColor else baseColors.E,
            if (unspecified != 16L) unspecified else baseColors.F,
            if (unspecified != 16L) unspecified else baseColors.G,
            if (unspecified != 16L) unspecified else baseColors.H,
            if (unspecified != 16L) unspecified else baseColors.I,
            if (unspecified != 16L) unspecified else baseColors.J,
            if (unspecified != 16L) unspecified else baseColors.K,
            if (unspecified != 16L) unspecified else baseColors.L,
            if (unspecified != 16L) unspecified else baseColors.M,
            if (unspecified != 16L) unspecified else baseColors.N,
            if (unspecified != 16L) unspecified else baseColors.O,
            if (unspecified != 16L) unspecified else baseColors.P,
            if (unspecified != 16L) unspecified else baseColors.Q
        )

        val shiftedDirty1 = dirty1 shr 3
        L.O1_2.a(
            value,
            onValueChange,
            fieldModifier,
            enabled,
            readOnly,
            typography.body,
            labelSlot,
            placeholderSlot,
            leadingContent,
            trailingContent,
            null,
            null,
            null,
            isError,
            fieldTransformation,
            fieldKeyboardOptions,
            keyboardActionsValue,
            singleLine,
            maxLines,
            minLines,
            interactionSource,
            shapeValue,
            fieldColors,
            comp,
            (dirty and 0x7e) or (shiftedDirty1 and 0x1c00) or (0xe000 and shiftedDirty1),
            ((dirty1 shr 9) and 0x1c00) or ((dirty1 shl 12) and 0x380000) or ((dirty shr 3) and 0x1c00000)
                or ((dirty1 shl 24) and 0xe000000) or (dirty and 0x70000000),
            (dirty2 and 0x70) or 6
        )

        // Helper line below the field.
        comp.Y(-1483950709)
        // The helper line is drawn only for non-null text, in highBorder when in error and
        // mutedColor otherwise, with SpaceLarge and SpaceExtraSmall insets.
        if (helperValue != null) {
            val helperTypography = textStyles()
            val helperColor = if (isError) ThemeManager.current().highBorder else ThemeManager.current().mutedColor
            L.S1_2.b(
                helperValue,
                androidx.compose.foundation.layout.a_2.n(baseModifier, SpaceLarge.value, SpaceExtraSmall.value, 0.0f, 0.0f, 12),
                helperColor,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                helperTypography.caption,
                comp,
                (dirty1 shr 21) and 0xe,
                0,
                65528
            )
        }
        comp.q(false)
        comp.q(true)
    }
    val scope = comp.u()
    if (scope != null) {
        // ContentView gets the resolved values together with the original masks, so a restart
        // applies the same defaults again.
        scope.d = ContentView(
            value,
            onValueChange,
            modifier,
            labelValue,
            placeholderValue,
            leadingTextValue,
            leadingSlot,
            trailingSlot,
            singleLine,
            minLines,
            maxLines,
            keyboardOptionsValue,
            keyboardActionsValue,
            transformationValue,
            enabled,
            readOnly,
            isError,
            helperValue,
            isPassword,
            isNumber,
            clearable,
            shapeValue,
            changed,
            changed1,
            changed2,
            defaults,
        )
    }
}
