package app.ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import theme.ContinuousShape
import kotlinx.coroutines.launch
import kotlin.math.max

/**
 * A half-dp height renders as a hairline, used by Spacer.
 */
val HalfSpacing: Dp = 0.5.dp

@Composable
fun TextButton(text: String, onClick: () -> Unit, emphasized: Boolean, color: Color, modifier: Modifier = Modifier) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .heightIn(min = MinTouchTarget)
            .clickable(interactionSource = interactionSource, indication = null, role = Role.Button, onClick = onClick)
            .pressFeedback(interactionSource, true)
            .padding(horizontal = SpaceMedium, vertical = SpaceSmall),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = color,
            fontWeight = if (emphasized) FontWeight.Medium else null,
            textAlign = TextAlign.Center,
            style = appTypography.body
        )
    }
}

@Composable
fun StyledChip(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
    style: ButtonStyle,
    label: String? = null,
    enabled: Boolean = true,
    contentDescription: String? = null,
    icon: ImageVector? = null
) {
    val interactionSource = remember { MutableInteractionSource() }
    val view = LocalView.current
    val shape = MediumShape
    // Any style other than Primary, Tonal or Ghost gets the danger colours.
    val colors = when (style) {
        ButtonStyle.Primary -> {
            val onAccent = appColors.overrides.onAccentColor
            // Without an override, text on the accent fill uses the background colour.
            Pair(appColors.accent, if (onAccent != null) Color(onAccent) else appColors.background)
        }
        ButtonStyle.Tonal -> Pair(appColors.accent.copy(alpha = 0.14f), appColors.accent)
        ButtonStyle.Ghost -> Pair(Color.Transparent, appColors.accent)
        else -> Pair(appColors.danger.copy(alpha = 0.14f), appColors.danger)
    }
    var containerColor = colors.first
    var contentColor = colors.second
    if (!enabled) {
        // A disabled Ghost chip keeps its transparent container, and the other disabled styles
        // switch to surfaceVariant.
        containerColor = if (style == ButtonStyle.Ghost) Color.Transparent else appColors.surfaceVariant
    }
    if (!enabled) {
        contentColor = appColors.textSecondary
    }
    // Primary buttons add haptic feedback to the click.
    val click: () -> Unit = if (style == ButtonStyle.Primary) {
        {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            onClick()
        }
    } else {
        onClick
    }
    // Above 1.3x font scale the label may wrap onto a second line. At one line wrapping is off, so
    // long text is ellipsized.
    val maxLines = if (currentFontScale() > 1.3f) 2 else 1
    var buttonModifier = modifier
        .minTouchTargetLayout()
        .heightIn(min = if (style == ButtonStyle.Primary) 44.dp else 40.dp)
        .pressableSurface(interactionSource, click, enabled, shape, Role.Button, null, 0.98f, null, null)
        .background(containerColor, RectangleShape)
    if (contentDescription != null) {
        buttonModifier = buttonModifier.semantics { this.contentDescription = contentDescription }
    }
    Row(
        modifier = buttonModifier.padding(
            horizontal = if (style == ButtonStyle.Ghost) SpaceLarge else SpaceExtraLarge,
            vertical = SpaceSmall
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An icon takes precedence: the label is shown only when no icon is given.
        if (icon != null) {
            AppIcon(
                icon = icon,
                contentDescription = null,
                modifier = Modifier.padding(end = SpaceSmall),
                tint = contentColor,
                size = IconSize
            )
        } else if (label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(end = SpaceSmall),
                style = appColors.textStyles.buttonIcon
            )
        }
        Text(
            text = text,
            color = contentColor,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            softWrap = maxLines > 1,
            maxLines = maxLines,
            style = appColors.textStyles.button
        )
    }
}

@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    label: String?,
    dotColor: Color?,
    enabled: Boolean,
    contentDescription: String?
) {
    val view = LocalView.current
    val fillWidth = LocalFillChipWidth.current
    val containerColor = animateColorAsState(
        targetValue = if (selected) appColors.accent else appColors.surfaceVariant,
        animationSpec = motionStandard(),
        label = "ds-cl-chip"
    )
    val contentColor = if (!enabled) {
        appColors.textSecondary
    } else if (selected) {
        val onAccent = appColors.overrides.onAccentColor
        if (onAccent != null) Color(onAccent) else appColors.background
    } else {
        appColors.textPrimary
    }
    val maxLines = if (currentFontScale() > 1.3f) 2 else 1
    Box(
        modifier = modifier.minTouchTargetLayout().then(ChipSizing),
        contentAlignment = Alignment.Center
    ) {
        var chipModifier: Modifier = Modifier.heightIn(min = 32.dp)
        // Under LocalFillChipWidth the chip stretches and its content is centred. Otherwise
        // content packs to the start.
        if (fillWidth) {
            chipModifier = chipModifier.fillMaxWidth()
        }
        // Every chip click gives haptic feedback, not just selections.
        val click: () -> Unit = {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            onClick()
        }
        Row(
            modifier = chipModifier
                .bounceClick(onClick = click, enabled = enabled, shape = MediumShape, role = Role.RadioButton)
                .background(containerColor.value, RectangleShape)
                .semantics {
                    if (contentDescription != null) {
                        this.contentDescription = contentDescription
                    }
                    this.selected = selected
                }
                .padding(horizontal = SpaceMedium, vertical = 6.dp),
            horizontalArrangement = if (fillWidth) {
                Arrangement.spacedBy(SpaceExtraSmall, Alignment.CenterHorizontally)
            } else {
                Arrangement.spacedBy(SpaceExtraSmall)
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (dotColor != null) {
                Box(Modifier.size(DotSize).background(dotColor, CircleShape))
            }
            if (label != null) {
                Text(text = label, style = appColors.textStyles.chipLeading)
            }
            // The check mark appears only when nothing else marks the leading side, that is no
            // label and no dot.
            if (selected && label == null && dotColor == null) {
                AppIcon(
                    icon = AppIcons.Check,
                    contentDescription = null,
                    tint = contentColor,
                    size = IconSize - SpaceExtraSmall
                )
            }
            Text(
                text = text,
                color = contentColor,
                fontWeight = if (selected) FontWeight.Medium else null,
                overflow = TextOverflow.Ellipsis,
                softWrap = maxLines > 1,
                maxLines = maxLines,
                style = appTypography.caption
            )
        }
    }
}

@Composable
fun ActionSheet(
    title: String,
    onDismiss: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String?,
    message: String?,
    destructive: Boolean,
    content: (@Composable ColumnScope.() -> Unit)?
) {
    // Example: dismiss "Keep editing" has 12 characters, so with a "Delete" confirm at normal font
    // scale the buttons sit in a row. A 15-character label stacks them.
    val fontScale = currentFontScale()
    // Two buttons are stacked when large text or long labels would not fit side by side.
    val stackButtons = dismissText != null && (fontScale > 1.3f || max(confirmText.length, dismissText.length) > 14)
    // This is a fraction of the screen height in dp. For example, an 800dp screen caps the sheet
    // at 640dp.
    val maxHeight = LocalConfiguration.current.screenHeightDp * 0.8f
    val scrimColor = appColors.overrides.scrimColor
    // Only the alpha of an override scrim colour is used, because the dialog window dim takes an
    // amount and not a colour.
    val scrimAlpha = if (scrimColor != null) Color(scrimColor).alpha else if (appColors.isDark) 0.6f else 0.4f
    val confirmColor = if (destructive) appColors.danger else appColors.accent
    // Turning off the platform default width lets the outer padding decide how wide the sheet is.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        val dialogWindow = (LocalView.current.parent as? DialogWindowProvider)?.window
        // Runs after every successful composition, so a theme change updates the dim amount.
        SideEffect { dialogWindow?.setDimAmount(scrimAlpha) }
        Column(
            modifier = Modifier
                .padding(SpaceLarge)
                .heightIn(max = maxHeight.dp)
                .background(appColors.surface, LargeShape)
                .padding(SpaceExtraLarge),
            verticalArrangement = Arrangement.spacedBy(SpaceSmall)
        ) {
            Text(text = title, color = appColors.textPrimary, style = appTypography.title)
            if (message != null) {
                Text(text = message, color = appColors.textSecondary, style = appTypography.caption)
            }
            if (content != null) {
                content()
            }
            if (stackButtons) {
                // When stacked, confirm sits above dismiss. In the row, dismiss comes first so
                // confirm stays at the end edge.
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
                    TextButton(confirmText, onConfirm, true, confirmColor, Modifier)
                    if (dismissText != null) {
                        TextButton(dismissText, onDismiss, false, appColors.textSecondary, Modifier)
                    }
                }
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(SpaceSmall, Alignment.End)
                ) {
                    if (dismissText != null) {
                        TextButton(dismissText, onDismiss, false, appColors.textSecondary, Modifier)
                    }
                    TextButton(confirmText, onConfirm, true, confirmColor, Modifier)
                }
            }
        }
    }
}

@Composable
fun EmptyState(
    emoji: String,
    title: String,
    modifier: Modifier,
    subtitle: String?,
    actionText: String?,
    onActionClick: (() -> Unit)?,
    icon: (@Composable () -> Unit)?
) {
    // This starts false and flips to true after the first composition, so the empty state fades in
    // once each time it enters composition.
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        visible.value = true
    }
    val alpha = animateFloatAsState(
        targetValue = if (visible.value) 1.0f else 0.0f,
        animationSpec = motionStandard(),
        label = "ds-cl-empty"
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(SpaceExtraLarge)
            .graphicsLayer { this.alpha = alpha.value },
        verticalArrangement = Arrangement.spacedBy(SpaceSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (icon != null) {
            icon()
        } else {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .background(appColors.surfaceVariant, CircleShape)
                    .clearAndSetSemantics { },
                contentAlignment = Alignment.Center
            ) {
                Text(text = emoji, style = appTypography.emoji)
            }
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = SpaceSmall),
            color = appColors.textPrimary,
            textAlign = TextAlign.Center,
            style = appTypography.title
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.widthIn(max = 280.dp),
                color = appColors.textSecondary,
                textAlign = TextAlign.Center,
                style = appTypography.caption
            )
        }
        // The action chip appears only when both its label and its handler are given.
        if (actionText != null && onActionClick != null) {
            StyledChip(
                text = actionText,
                onClick = onActionClick,
                modifier = Modifier.padding(top = SpaceSmall),
                style = ButtonStyle.Tonal
            )
        }
    }
}

@Composable
fun Divider() {
    Box(
        Modifier
            .padding(vertical = SpaceSmall)
            .size(36.dp, 5.dp)
            .background(appColors.outline.copy(alpha = 0.5f), MediumShape)
    )
}

@Composable
fun Spacer(modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxWidth()
            .height(HalfSpacing)
            .background(appColors.divider, RectangleShape)
    )
}

@Composable
fun ListItem(
    title: String,
    modifier: Modifier,
    subtitle: String?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    onClick: (() -> Unit)?,
    enabled: Boolean,
    showChevron: Boolean
) {
    val interactionSource = remember { MutableInteractionSource() }
    var rowModifier = modifier.fillMaxWidth().rowSurface()
    // Without onClick the row is not clickable and never shows the chevron.
    if (onClick != null) {
        rowModifier = rowModifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .pressFeedback(interactionSource, enabled)
    }
    Row(
        modifier = rowModifier
            .heightIn(min = if (subtitle != null) TwoLineRowHeight else SingleLineRowHeight)
            .padding(horizontal = SpaceSmall, vertical = SpaceSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (leadingIcon != null) {
            Box(Modifier.padding(end = SpaceMedium)) {
                leadingIcon()
            }
        }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            Text(
                text = title,
                color = if (enabled) appColors.textPrimary else appColors.textSecondary,
                style = appTypography.body
            )
            if (subtitle != null) {
                Text(text = subtitle, color = appColors.textSecondary, style = appTypography.caption)
            }
        }
        if (trailingIcon != null) {
            Box(Modifier.padding(start = SpaceMedium)) {
                trailingIcon()
            }
        } else if (showChevron && onClick != null) {
            AppIcon(
                icon = ChevronRightIcon,
                contentDescription = null,
                modifier = Modifier.padding(start = SpaceMedium),
                tint = appColors.textSecondary,
                size = SpaceMedium + SpaceTiny
            )
        }
    }
}

@Composable
fun InfoCard(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    placeholder: String?,
    onSearch: (String) -> Unit,
    enabled: Boolean
) {
    val focused = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        val fieldHeight = 40.dp
        Row(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = fieldHeight)
                .background(appColors.surfaceVariant, MediumShape)
                .padding(start = SpaceMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            AppIcon(
                icon = AppIcons.Search,
                contentDescription = null,
                tint = appColors.textSecondary,
                size = IconSize
            )
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = SpaceSmall, vertical = SpaceSmall)
                    .onFocusChanged { focused.value = it.isFocused },
                enabled = enabled,
                readOnly = false,
                textStyle = appTypography.body.copy(color = appColors.textPrimary),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch(value) }),
                singleLine = true,
                cursorBrush = SolidColor(appColors.accent),
                decorationBox = { innerTextField ->
                    Box(contentAlignment = Alignment.CenterStart) {
                        // The placeholder is drawn beneath the field only while the text is empty.
                        if (value.isEmpty() && placeholder != null) {
                            Text(text = placeholder, color = appColors.textSecondary, style = appTypography.body)
                        }
                        innerTextField()
                    }
                }
            )
            // The clear button takes the full 40dp field height as its touch area, though the
            // visible circle is smaller.
            if (value.length > 0 && enabled) {
                Box(
                    modifier = Modifier
                        .size(fieldHeight)
                        .bounceClick(onClick = { onValueChange("") }, shape = MediumShape, role = Role.Button)
                        .semantics { role = Role.Button },
                    contentAlignment = Alignment.Center
                ) {
                    Box(
                        modifier = Modifier
                            .size(IconSize - SpaceTiny)
                            .background(appColors.textSecondary.copy(alpha = 0.55f), CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        AppIcon(
                            icon = ExtraIcons.Clear,
                            contentDescription = null,
                            tint = appColors.surfaceVariant,
                            size = SpaceMedium
                        )
                    }
                }
            }
        }
        // Cancel appears only while the field has focus. It empties the text and drops focus,
        // which hides Cancel again.
        AnimatedVisibility(
            visible = focused.value,
            enter = fadeIn(motionFast()) + expandVertically(motionStandard()),
            exit = fadeOut(motionFast()) + shrinkVertically(motionExit())
        ) {
            TextButton(
                text = "Cancel",
                onClick = {
                    onValueChange("")
                    focusManager.clearFocus()
                },
                emphasized = false,
                color = appColors.accent,
                modifier = Modifier
            )
        }
    }
}

@Composable
fun CommentsSection(
    modifier: Modifier,
    subtitle: String?,
    collapsible: Boolean,
    initiallyExpanded: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    val expanded = rememberSaveable("dsSection/Comments") {
        // A section that is not collapsible always starts expanded and has no header click to
        // close it.
        mutableStateOf(initiallyExpanded || !collapsible)
    }
    val rotation = animateFloatAsState(
        targetValue = if (expanded.value) 90.0f else 0.0f,
        animationSpec = motionFast(),
        label = "ds-cl-chev"
    )
    Column(modifier = modifier.fillMaxWidth()) {
        var headerModifier = Modifier.fillMaxWidth().padding(top = SpaceLarge)
        if (collapsible) {
            headerModifier = headerModifier
                .bounceClick(onClick = { expanded.value = !expanded.value }, role = Role.Button)
                .heightIn(min = MinTouchTarget)
        }
        Row(
            modifier = headerModifier.semantics {
                // Only a collapsible header reports an expanded or collapsed state to
                // accessibility.
                if (collapsible) {
                    toggleableState = ToggleableState(expanded.value)
                }
            },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Comments",
                modifier = Modifier.weight(1f).padding(vertical = SpaceExtraSmall),
                color = appColors.textSecondary,
                style = appTypography.label
            )
            if (collapsible) {
                AppIcon(
                    icon = ChevronRightIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .graphicsLayer { rotationZ = rotation.value }
                        .padding(horizontal = SpaceSmall),
                    tint = appColors.textSecondary,
                    size = SpaceMedium + SpaceTiny
                )
            }
        }
        AnimatedVisibility(
            visible = expanded.value,
            enter = fadeIn(motionFast()) + expandVertically(motionStandard()),
            exit = fadeOut(motionFast()) + shrinkVertically(motionExit())
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                if (subtitle != null) {
                    Text(text = subtitle, color = appColors.textSecondary, style = appTypography.caption)
                }
                content()
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProgressIndicator(
    onDismissRequest: () -> Unit,
    modifier: Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    val overrideScrim = appColors.overrides.scrimColor
    val scrimColor = if (overrideScrim != null) {
        Color(overrideScrim)
    } else {
        Color.Black.copy(alpha = if (appColors.isDark) 0.6f else 0.4f)
    }
    // Skipping the partial state means the sheet opens fully expanded and closes in one step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Level 1 always picks the second branch: surface in dark mode, background in light mode.
    val isDark = appColors.isDark
    // Container color for elevation level 1.
    val containerColor = when (1.coerceIn(0, 2)) {
        0 -> appColors.background
        1 -> if (isDark) appColors.surface else appColors.background
        else -> if (isDark) appColors.surfaceVariant else appColors.surface
    }
    val contentColor = appColors.textPrimary
    // Any cornerStyle other than exactly "continuous", null included, falls back to SheetShape.
    val shape: Shape = if (appColors.overrides.cornerStyle == "continuous") {
        ContinuousShape(appColors.radii.large)
    } else {
        SheetShape
    }
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = sheetState,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        scrimColor = scrimColor,
        dragHandle = { Divider() }
    ) {
        content()
    }
}

@Composable
fun ShimmerPlaceholder(
    modifier: Modifier,
    lineCount: Int,
    lineHeight: Dp,
    widths: List<Float>?
) {
    val reducedMotion = reducedMotionEnabled()
    // With reduced motion no transition is created and the alpha stays at 1.
    val shimmerAlpha = if (reducedMotion) {
        null
    } else {
        // Alpha pulses from 1.0 down to 0.6 and back, 1200 ms each way.
        rememberInfiniteTransition("ds-cl-shimmer").animateFloat(
            initialValue = 1.0f,
            targetValue = 0.6f,
            animationSpec = infiniteRepeatable(tween(1200, easing = ShimmerEasing), RepeatMode.Reverse),
            label = "a"
        )
    }
    val color = appColors.surfaceVariant
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clearAndSetSemantics { }
            .graphicsLayer { alpha = shimmerAlpha?.value ?: 1f },
        verticalArrangement = Arrangement.spacedBy(SpaceSmall)
    ) {
        // Example: with three lines and no widths the fractions are 1, 1 and 0.6. With widths
        // [0.8] they are 0.8, 1 and 0.6. A single line is full width. A lineCount of zero or less
        // draws nothing.
        for (index in 0 until lineCount) {
            // The last of several lines is shorter unless a width is given for it.
            val fraction = widths?.getOrNull(index)
                ?: if (index == lineCount - 1 && lineCount > 1) 0.6f else 1.0f
            Box(
                Modifier
                    .fillMaxWidth(fraction)
                    .height(lineHeight)
                    .background(color, SmallShape)
            )
        }
    }
}

@Composable
fun Snackbar(data: SnackbarData) {
    val actionLabel = data.visuals.actionLabel
    // Level 1 always picks the second branch: surfaceVariant in dark mode, surface in light mode.
    val isDark = appColors.isDark
    // Container color for elevation level 1.
    val containerColor = when (1.coerceIn(0, 2)) {
        0 -> appColors.surface
        1 -> if (isDark) appColors.surfaceVariant else appColors.surface
        else -> if (isDark) lerp(appColors.surfaceVariant, appColors.textPrimary, 0.065f) else appColors.background
    }
    val visuals = data.visuals
    // The end padding shrinks when an action or dismiss button ends the row, and stays SpaceLarge
    // when the message is the last item.
    val endPadding = if (actionLabel == null && !visuals.withDismissAction) SpaceLarge else SpaceExtraSmall
    Row(
        modifier = Modifier
            .padding(SpaceLarge)
            .widthIn(max = 480.dp)
            .cardShadow(MediumShape)
            .clip(MediumShape)
            .background(containerColor, RectangleShape)
            .heightIn(min = MinTouchTarget)
            .padding(start = SpaceLarge, top = SpaceExtraSmall, end = endPadding, bottom = SpaceExtraSmall),
        horizontalArrangement = Arrangement.spacedBy(SpaceSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = visuals.message,
            modifier = Modifier.weight(1f, fill = false),
            color = appColors.textPrimary,
            style = appTypography.caption
        )
        if (actionLabel != null) {
            InlineAction(text = actionLabel, onClick = { data.performAction() }, emphasized = true)
        }
        if (visuals.withDismissAction) {
            AppIconButton(
                onClick = { data.dismiss() },
                contentDescription = "Dismiss",
                tint = appColors.textSecondary,
                icon = AppIcons.Close
            )
        }
    }
}

@Composable
fun AutoplayToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier,
    description: String?,
    enabled: Boolean
) {
    val view = LocalView.current
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .rowSurface()
            .clip(LargeShape)
            .toggleable(
                value = checked,
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = { value ->
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                    onCheckedChange(value)
                }
            )
            .pressFeedback(interactionSource, enabled)
            .heightIn(min = if (description != null) TwoLineRowHeight else SingleLineRowHeight)
            .padding(horizontal = SpaceSmall, vertical = SpaceSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f).padding(end = SpaceMedium),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = "Play the next video by itself",
                color = if (enabled) appColors.textPrimary else appColors.textSecondary,
                style = appTypography.body
            )
            if (description != null) {
                Text(text = description, color = appColors.textSecondary, style = appTypography.caption)
            }
        }
        // The switch gets no handler of its own, so the whole row is the only toggle target and
        // one tap cannot toggle twice.
        AppSwitch(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}

@Composable
fun TabRow(
    tabCount: Int,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    modifier: Modifier,
    tab: @Composable (index: Int, selected: Boolean) -> Unit
) {
    val view = LocalView.current
    // Left edge and width of every tab, filled in as the tabs are laid out.
    val tabBounds = remember { mutableStateMapOf<Int, Pair<Float, Float>>() }
    // Offset and width are separate Animatables, so the indicator can move and resize at the same
    // time.
    val indicatorOffset = remember { Animatable(0f) }
    val indicatorWidth = remember { Animatable(0f) }
    val initialized = remember { mutableStateOf(false) }
    val selectedBounds = tabBounds[selectedTabIndex]
    // This effect restarts when the selection changes and again when the selected tab first
    // reports or changes its bounds. Until that tab has been laid out there is nothing to move to,
    // so the indicator waits.
    LaunchedEffect(selectedTabIndex, selectedBounds) {
        if (selectedBounds == null) return@LaunchedEffect
        // The first placement snaps, so the indicator does not slide in from offset 0 with width 0
        // on first display.
        if (!initialized.value) {
            indicatorOffset.snapTo(selectedBounds.first)
            indicatorWidth.snapTo(selectedBounds.second)
            initialized.value = true
        } else {
            // The offset animates in a child coroutine so it runs alongside the width animation
            // instead of after it.
            launch { indicatorOffset.animateTo(selectedBounds.first) }
            indicatorWidth.animateTo(selectedBounds.second)
        }
    }
    val trackColor = appColors.surfaceVariant
    val indicatorColor = if (appColors.isDark) {
        // Level 2 always takes the last branch. In dark mode it blends surfaceVariant 6.5% toward
        // textPrimary. Light mode uses surface.
        val isDark = appColors.isDark
        // Container color for elevation level 2.
        when (2.coerceIn(0, 2)) {
            0 -> appColors.surface
            1 -> if (isDark) appColors.surfaceVariant else appColors.surface
            else -> if (isDark) lerp(appColors.surfaceVariant, appColors.textPrimary, 0.065f) else appColors.background
        }
    } else {
        appColors.surface
    }
    Row(
        modifier = modifier
            .then(
                Modifier.drawBehind {
                    drawRect(trackColor)
                    drawRect(
                        color = indicatorColor,
                        topLeft = Offset(indicatorOffset.value, 0f),
                        size = Size(indicatorWidth.value, size.height)
                    )
                }
            )
            .selectableGroup(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (index in 0 until tabCount) {
            // Keying by index keeps each tab's interaction source tied to its position when
            // tabCount changes.
            key(index) {
                val isSelected = index == selectedTabIndex
                val interactionSource = remember { MutableInteractionSource() }
                Box(
                    modifier = Modifier
                        .heightIn(min = 40.dp)
                        .onGloballyPositioned { coordinates ->
                            tabBounds[index] = Pair(coordinates.positionInParent().x, coordinates.size.width.toFloat())
                        }
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            role = Role.Tab,
                            onClick = {
                                if (!isSelected) {
                                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                    onTabSelected(index)
                                }
                            }
                        )
                        .semantics { selected = isSelected }
                        .padding(horizontal = SpaceLarge, vertical = SpaceSmall),
                    contentAlignment = Alignment.Center
                ) {
                    tab(index, isSelected)
                }
            }
        }
    }
}

/** [content] in a container that springs back when pressed and runs [onClick]. */
@Composable
fun ActionContainer(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier.bounceClick(onClick, role = Role.Button)) { content() }
}
