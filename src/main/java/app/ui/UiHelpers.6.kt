package app.ui

import android.view.HapticFeedbackConstants
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object UiHelpers {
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
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = WindowSize.Medium !in maxSize)
        val view = LocalView.current
        // Seeded with the sheet's value at first composition, so the effect's first run finds no
        // change and opening the sheet gives no haptic tick.
        val lastValue = remember { mutableStateOf(sheetState.currentValue) }
        LaunchedEffect(sheetState.currentValue) {
            if (lastValue.value != sheetState.currentValue) {
                lastValue.value = sheetState.currentValue
                // Ticks only when the settled sheet value changes, such as from partially expanded
                // to expanded or to hidden.
                view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            }
        }
        // A configured scrim is an ARGB number turned into a Color; with none, black is used at
        // 60% opacity in dark themes and 40% in light ones.
        val scrimColor = appTheme().config.scrimColor?.let { Color(it.toInt()) }
            ?: Color.Black.copy(alpha = if (appTheme().isDark) 0.6f else 0.4f)
        val isDark = appTheme().isDark
        // Tone level of the sheet container, clamped to 0..2.
        val containerColor = when (1.coerceIn(0, 2)) {
            0 -> appTheme().surface
            // At level 1 the light theme keeps the plain surface while the dark theme uses
            // surfaceContainer.
            1 -> if (!isDark) appTheme().surface else appTheme().surfaceContainer
            else -> if (isDark) appTheme().surfaceContainerHigh else appTheme().surfaceContainer
        }
        ModalBottomSheet(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            sheetState = sheetState,
            shape = if (appTheme().config.cornerStyle == "continuous") {
                // Any cornerStyle other than exactly "continuous", including a missing one, falls
                // back to sheetShape().
                ContinuousShape(appTheme().corners.large, 6)
            } else {
                sheetShape()
            },
            containerColor = containerColor,
            contentColor = appTheme().onSurface,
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
        // The Clarity theme gets the whole dialog from ClarityComponents; returning keeps the
        // Material dialog from also being composed.
        if (ThemeManager.isClarityTheme()) {
            ClarityComponents.cancelDialog(
                title, onDismissRequest, confirmText, onConfirm, dismissText, text, confirmEnabled, extraContent
            )
            return
        }
        // The dismiss button reuses onDismissRequest, so tapping it and tapping outside the dialog
        // run the same callback.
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
                // A null slot, not an empty lambda, makes AlertDialog leave out the text area and
                // its spacing.
                null
            },
            shape = MaterialTheme.shapes.extraLarge,
            containerColor = appTheme().surfaceContainer,
            titleContentColor = appTheme().onSurface,
            textContentColor = appTheme().onSurfaceVariant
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
        if (ThemeManager.isClarityTheme()) {
            ClarityComponents.titledSection(title, text, modifier, label, actionText, onAction, trailingContent)
            return
        }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .cardSurface(Dimens.spacingLarge)
                .padding(Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Marked as a heading so screen readers can jump to it.
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                style = appTheme().typography.headline
            )
            Text(
                text = text,
                textAlign = TextAlign.Center,
                style = appTheme().typography.body
            )
            if (label != null) {
                Text(
                    text = label,
                    color = appTheme().onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = appTheme().typography.caption
                )
            }
            // The button appears only when both the text and the handler are given; either one
            // alone shows nothing.
            if (actionText != null && onAction != null) {
                actionButton(actionText, onAction, Modifier.padding(top = Dimens.spacingMedium), ButtonStyle.Tonal)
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
        // When animations are skipped this starts true, so animateFloatAsState begins at 1f and
        // nothing fades; otherwise it begins at 0f.
        val visible = remember { mutableStateOf(skipAnimation) }
        // Keyed on Unit, this runs once each time the composable enters composition, so
        // recompositions do not replay the fade.
        LaunchedEffect(Unit) {
            visible.value = true
        }
        val animatedAlpha = animateFloatAsState(
            targetValue = if (visible.value) 1f else 0f,
            animationSpec = AnimationSpecs.fastOutSlowIn,
            label = "ds-empty"
        )
        // Alpha is read inside graphicsLayer, so each animation frame only redraws the column
        // while its layout stays fixed.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(Dimens.screenPadding)
                .graphicsLayer { alpha = animatedAlpha.value },
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            tintedIcon(icon, null, tint = appTheme().onSurfaceVariant, size = 56.dp)
            Text(
                text = title,
                modifier = Modifier.padding(top = Dimens.spacingMedium),
                color = appTheme().onSurface,
                textAlign = TextAlign.Center,
                style = textStyles().title
            )
            if (description != null) {
                // Capped at 280dp so long descriptions wrap into narrower lines on wide screens.
                Text(
                    text = description,
                    modifier = Modifier.widthIn(max = 280.dp),
                    color = appTheme().onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = textStyles().body
                )
            }
            if (actionText != null && onAction != null) {
                actionButton(actionText, onAction, Modifier.padding(top = Dimens.spacingLarge), ButtonStyle.Tonal)
            }
        }
    }

}
