package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp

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
    // Captured once and refreshed only when lastUpdated changes, so the relative text and stale
    // color do not advance on their own while the value stays the same.
    val now = remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(lastUpdated) {
        now.longValue = System.currentTimeMillis()
    }
    // Stale when there is no timestamp or its age exceeds staleAfterMillis; an age exactly equal
    // to the limit still counts as fresh (default 600,000 ms, ten minutes).
    val isStale = !(lastUpdated > 0L && now.longValue - lastUpdated <= staleAfterMillis)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing + Dimens.extraSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val currentTime = now.longValue
        val text = if (lastUpdated <= 0L) {
            "Not updated yet"
        } else {
            val ago = if (lastUpdated <= 0L) {
                "never"
            } else {
                // A timestamp ahead of the clock gives a negative age; clamping it to zero shows
                // it as "just now".
                val seconds = ((currentTime - lastUpdated) / 1000L).coerceAtLeast(0L)
                when {
                    seconds < 45L -> "just now"
                    seconds < 90L -> "1 min ago"
                    // Adding half a minute rounds to the nearest minute: 150 s gives (150 + 30) /
                    // 60 = 3 min, and this range yields 2 to 45 min.
                    seconds < 2700L -> "${(seconds + 30L) / 60L} min ago"
                    seconds < 5400L -> "1 h ago"
                    // Rounds to the nearest hour: 5,400 s gives 2 h and 79,199 s gives 22 h; 22 h
                    // to 36 h shows "yesterday".
                    seconds < 79200L -> "${(seconds + 1800L) / 3600L} h ago"
                    seconds < 129600L -> "yesterday"
                    else -> "${(seconds + 43200L) / 86400L} d ago"
                }
            }
            "$label $ago"
        }
        val styles = AppContainer.current().textStyles
        // The warning color applies only to a real timestamp, so "Not updated yet" keeps the
        // normal color even though it counts as stale.
        Text(
            text = text,
            color = if (isStale && lastUpdated > 0L) AppContainer.current().warningColor else AppContainer.current().textColor,
            style = styles.caption
        )
    }
}

// ===== Label =====
/**
 * Full-width label text with horizontal and top padding, in the headline style.
 */
@Composable
fun showLabel(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Dimens.contentPadding, top = Dimens.sectionSpacing, end = Dimens.contentPadding),
        color = AppContainer.current().textColor,
        style = getTypography().headlineStyle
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
    Text(
        text = text,
        modifier = modifier
            .fillMaxWidth()
            .padding(start = Dimens.contentPadding, end = Dimens.contentPadding, bottom = Dimens.sectionSpacing)
            .semantics(mergeDescendants = false) { heading() },
        color = AppContainer.current().textColor,
        style = getTypography().title3Style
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
    titleColor: Color = AppContainer.current().textColor,
    trailing: (@Composable () -> Unit)? = null,
    showChevron: Boolean = false,
    onClick: (() -> Unit)? = null,
    enabled: Boolean = true,
    dense: Boolean = false,
    maxLines: Int = Int.MAX_VALUE
) {
    val interactionSource = remember { MutableInteractionSource() }
    // The ripple is turned off, and the same interaction source is handed to the content below.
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
    showSelectableItemContent(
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
@Composable
fun showTintedText(
    icon: ImageVector,
    text: String,
    modifier: Modifier = Modifier,
    tint: Color = AppContainer.current().iconColor,
    size: Dp = IconSizes.standard
) {
    // The text serves only as the icon's accessibility description; it is not drawn.
    Icon(
        imageVector = icon,
        contentDescription = text,
        modifier = modifier.size(size),
        tint = tint
    )
}
