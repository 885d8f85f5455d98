package design

import android.animation.ValueAnimator
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Headphones
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material.icons.outlined.Headphones
import androidx.compose.material.icons.outlined.PhoneAndroid
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.TabRowContent
import app.ui.rememberWindowSize

// The app's design names, drawn on Material 3: colours and type come from MaterialTheme.

val ListenIcon: ImageVector get() = Icons.Outlined.Headphones
val ListenIconSelected: ImageVector get() = Icons.Filled.Headphones
val YouTubeIcon: ImageVector get() = Icons.Filled.SmartDisplay
val SpotifyIcon: ImageVector get() = Icons.Filled.PlayCircle
val SettingsIcon: ImageVector get() = Icons.Filled.Settings

object SearchIcons {
    val icon: ImageVector get() = Icons.Outlined.Search
    val selectedIcon: ImageVector get() = Icons.Filled.Search
}

object PhoneIcons {
    val icon: ImageVector get() = Icons.Outlined.PhoneAndroid
    val selectedIcon: ImageVector get() = Icons.Filled.PhoneAndroid
}

object UiHelpers {
    // Placeholder art for a thumbnail that has no image.
    fun icon(): ImageVector = Icons.Filled.SmartDisplay
}

// A bottom navigation entry is the kit's tab: label, icon, selected icon and a count badge shown above zero.
typealias NavItem = app.ui.TabItem

// The kit's tab row (app.ui.TabRowContent) on the bar's surface; it always shows the labels, so compact draws the same.
@Composable
fun NavBar(items: List<NavItem>, selected: Int, onSelect: (Int) -> Unit, modifier: Modifier = Modifier, compact: Boolean = false) {
    Surface(color = MaterialTheme.colorScheme.surface) {
        // The tabs fill the row's height, so the row takes its content's height.
        TabRowContent(items, selected, LocalView.current, onSelect)(
            a0.q_2.wrap(modifier.fillMaxWidth().height(IntrinsicSize.Min)), O.r_2(currentComposer), 0,
        )
    }
}

@Composable
fun TopBar(title: String, actions: @Composable RowScope.() -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = Space.lg, vertical = Space.sm),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title,
            Modifier.weight(1f).semantics { heading() },
            style = MaterialTheme.typography.titleLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        actions()
    }
}

// Motion: the standard easing, tab slides and fades, and the system's "remove animations".
val MotionEasing: Easing = CubicBezierEasing(0.2f, 0f, 0f, 1f)

fun slideSpec(): FiniteAnimationSpec<IntOffset> = tween(if (reducedMotion()) 0 else 280, easing = MotionEasing)

fun fadeSpec(durationMs: Int): FiniteAnimationSpec<Float> = tween(if (reducedMotion()) 0 else durationMs, easing = MotionEasing)

fun reducedMotion(): Boolean = !ValueAnimator.areAnimatorsEnabled()

// Surfaces by tier: the page, a raised card and the highest layer.
class Palette(val isDark: Boolean, val surface: Color, val surfaceRaised: Color, val surfaceHigh: Color)

@Composable
fun palette(): Palette {
    val c = MaterialTheme.colorScheme
    return Palette(c.surface.luminance() < 0.5f, c.surface, c.surfaceContainer, c.surfaceContainerHigh)
}

fun surfaceTier(level: Int): Int = level

val SpaceTop: Dp = 8.dp
val SpaceBottom: Dp = 24.dp

/** The kit's spacing scale (app.ui KitTokens) under the design names. */
object Space {
    val xs: Dp = app.ui.SpaceExtraSmall
    val sm: Dp = app.ui.SpaceSmall
    val md: Dp = app.ui.SpaceMedium
    val lg: Dp = app.ui.SpaceLarge
}

object Sizes {
    val touch: Dp = 48.dp
}

object AppDimens {
    val baseUnit: Dp = 40.dp
}

val cardTextGap: Dp = 6.dp
val feedBottomPadding: Dp = 96.dp

@Composable
fun shelfPadding(): Dp = if (rememberWindowSize().widthDp >= 600) 24.dp else 16.dp

// Feed tiles: two and a bit per row on a phone, wider panes fit more.
@Composable
fun rememberTileWidth(): Dp {
    val width = rememberWindowSize().widthDp
    return remember(width) { (((if (width > 0) width else 360) - 32) / 2.2f).coerceIn(140f, 260f).dp }
}

object Corners {
    val circle: Shape = CircleShape
    val small: Shape = RoundedCornerShape(8.dp)
    val medium: Shape = RoundedCornerShape(12.dp)
}

fun CardShape(radius: Dp): Shape = RoundedCornerShape(radius)

fun tabularNums(): TextStyle = TextStyle(fontFeatureSettings = "tnum")

@Composable
fun tagTextStyle(): TextStyle = TextStyle(fontWeight = FontWeight.SemiBold, letterSpacing = 0.4.sp)

class TokenType(val tiny: TextStyle, val small: TextStyle, val label: TextStyle, val body: TextStyle, val title: TextStyle)

class TokenShapes(val large: Shape)

class Tokens(
    val track: Color, val onSurface: Color, val backdrop: Color, val dim: Color, val accent: Color,
    val type: TokenType, val shapes: TokenShapes,
)

// Colours, type and shapes of the video overlays.
val tokens: Tokens
    @Composable get() {
        val c = MaterialTheme.colorScheme
        val t = MaterialTheme.typography
        return Tokens(
            track = c.onSurface.copy(alpha = 0.12f), onSurface = c.onSurface, backdrop = c.surface,
            dim = c.onSurfaceVariant, accent = c.primary,
            type = TokenType(t.labelSmall, t.bodySmall, t.labelLarge, t.bodyMedium, t.titleMedium),
            shapes = TokenShapes(RoundedCornerShape(16.dp)),
        )
    }

class PressColors(val tint: Color)

class AppColors(val text: Color, val textMuted: Color, val press: PressColors)

@Composable
fun appColors(): AppColors {
    val c = MaterialTheme.colorScheme
    return AppColors(c.onSurface, c.onSurfaceVariant, PressColors(c.onSurface.copy(alpha = 0.08f)))
}

class AppTypography(val cardTitle: TextStyle, val cardMeta: TextStyle)

@Composable
fun appTypography(): AppTypography =
    AppTypography(MaterialTheme.typography.titleSmall, MaterialTheme.typography.bodySmall)

@Composable
fun getTypography(): AppTypography = appTypography()

// What a pressed card shows: a tint over it.
class PressFeedback(val tint: Color)

// Clickable that shrinks a little while pressed and tints with the feedback colour.
fun Modifier.pressable(onClick: () -> Unit, feedback: PressFeedback? = null, pressedScale: Float = 0.97f): Modifier = composed {
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    val scale by animateFloatAsState(if (pressed) pressedScale else 1f, label = "pressable")
    this.graphicsLayer { scaleX = scale; scaleY = scale }
        .background(if (pressed && feedback != null) feedback.tint else Color.Transparent)
        .clickable(source, null, onClick = onClick)
}

fun Modifier.surfaceWithRipple(onClick: () -> Unit, shape: Shape, pressedScale: Float = 0.97f): Modifier = composed {
    val source = remember { MutableInteractionSource() }
    val pressed by source.collectIsPressedAsState()
    val scale by animateFloatAsState(if (pressed) pressedScale else 1f, label = "surfaceWithRipple")
    this.graphicsLayer { scaleX = scale; scaleY = scale; this.shape = shape; clip = true }
        .background(MaterialTheme.colorScheme.surfaceContainer, shape)
        .clickable(source, androidx.compose.material3.ripple(), onClick = onClick)
}

@Composable
fun Panel(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceContainer, Corners.medium).padding(Space.md),
        content = content,
    )
}

@Composable
fun Section(title: String? = null, subtitle: String? = null, content: @Composable ColumnScope.() -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(Space.sm)) {
        title?.let { Text(it, Modifier.semantics { heading() }, style = MaterialTheme.typography.titleMedium) }
        subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        content()
    }
}

@Composable
fun ScrollRow(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    Row(
        modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(Space.sm),
        content = content,
    )
}
