package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun drawCheckboxRow(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    color: Color = ThemeManager.current().accent,
) {
    // The minimum touch target applies to both height and width, so a short label still gives a
    // full-size tap area.
    val minSize = Dimens.minTouchTarget
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .heightIn(min = minSize)
            .widthIn(min = minSize)
            .appClickable(onClick, enabled, AppShapes.medium(), Role.Button)
            .padding(horizontal = Spacing.medium()),
    ) {
        // Selection changes both the text style and the weight.
        val style = if (selected) appTextStyles().labelEmphasized else appTextStyles().label
        Text(
            text = label,
            color = if (enabled) color else ThemeManager.current().textMuted,
            fontWeight = if (selected) FontWeight.Bold else null,
            style = style,
        )
    }
}

@Composable
fun drawSwitch(
    checked: Boolean,
    modifier: Modifier,
    enabled: Boolean,
) {
    val view = LocalView.current
    val trackColor by animateColorAsState(
        if (checked) ThemeManager.current().toggleOn else ThemeManager.current().toggleOff,
        Motion.toggleColor(),
        "ds-toggle-track",
    )
    // The thumb travels 20.dp: the 51.dp track minus 2.dp padding on each side leaves 47.dp, and
    // 47 minus the 27.dp thumb is 20.
    val thumbOffset by animateDpAsState(if (checked) 20.dp else 0.dp, Motion.toggleThumb(), "ds-toggle-thumb")
    Box(contentAlignment = Alignment.Center, modifier = modifier) {
        // The border disappears while the switch is on.
        val borderColor = if (checked) Color.Transparent else ThemeManager.current().outline
        Box(
            contentAlignment = Alignment.CenterStart,
            modifier = Modifier
                .size(51.dp, 31.dp)
                .clip(AppShapes.medium())
                .background(trackColor)
                .border(Borders.thin, borderColor, AppShapes.medium())
                .padding(2.dp),
        ) {
            // A disabled switch keeps its white thumb at 60% alpha rather than changing colour.
            val thumbColor = if (enabled) Color.White else Color.White.copy(alpha = 0.6f)
            // The thumb is 27.dp, which fills the 31.dp track height once the 2.dp padding on each
            // side is taken off.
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
    // Keyed on view and onSelect so the wrapper is rebuilt only when they change; the haptic fires
    // before onSelect runs.
    val onToggle: (Boolean) -> Unit = remember(view, onSelect) {
        { value -> quickHaptic(view); onSelect(value) }
    }
    // The whole row is the toggle target with the Switch role, and drawSwitch gets a plain
    // Modifier, so tapping anywhere in the row flips the value.
    val modifier1 = modifier.toggleable(
        value = selected,
        interactionSource = interaction,
        indication = null,
        enabled = enabled,
        role = Role.Switch,
        onValueChange = onToggle,
    )
    optionRow(
        modifier1,
        interaction,
        true,
        label,
        description,
        icon,
        null,
        ThemeManager.current().textMuted,
        { drawSwitch(selected, Modifier, enabled) },
        false,
        true,
        false,
    )
}

@Composable
fun drawStepper(
    prompt: String,
    detail: String,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    canIncrease: Boolean,
) {
    val view = LocalView.current
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = Dimens.rowMinHeight),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight gives the prompt all leftover width, pushing the stepper controls to the end
        // of the row.
        Text(
            text = prompt,
            modifier = Modifier.weight(1f).padding(end = Spacing.small()),
            style = ThemeManager.current().typography.body,
        )
        // Prefer the named icon, fall back to the bundled one.
        val removeIcon = findIcon("Remove") ?: AppIcons.Remove
        roundIconButton(
            onClick = remember(view, onDecrease) { { quickHaptic(view); onDecrease() } },
            contentDescription = "Decrease $prompt",
            enabled = enabled,
            compact = true,
            icon = removeIcon,
        )
        // The minimum width keeps the value column from shrinking for short values, so the buttons
        // beside it hold their place.
        Text(
            text = detail,
            modifier = Modifier.widthIn(min = 64.dp).padding(horizontal = Spacing.tiny()),
            textAlign = TextAlign.Center,
            style = ThemeManager.current().typography.title.merge(numberTextStyle()),
        )
        roundIconButton(
            onClick = remember(view, onIncrease) { { quickHaptic(view); onIncrease() } },
            contentDescription = "Increase $prompt",
            enabled = canIncrease,
            compact = true,
            icon = AppIcons.Add,
        )
    }
}
