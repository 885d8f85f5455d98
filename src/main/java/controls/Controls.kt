/*
 * Provides the screen's spacing aliases, text styles, icons and composable building blocks on
 * Material 3. Screen stacks a title row over a body box that takes the remaining height and may
 * scroll. Section, CardRow and SkeletonRows lay out content with the shared spacing scale.
 * screenMargin reads the window width on each call, so Screen's title row and every Section switch
 * to the wider margin together from 600 dp. LocalSnack remembers one Snack per context, which
 * shows messages as short toasts. OverflowMenu maps each MenuItem to the kit's button parameters
 * before handing the list to design.OverflowMenu.
 */
package controls

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.rememberWindowSize

// The Spotify screen's controls, drawn on Material 3.

// The kit's spacing scale (app.ui KitTokens) under this screen's names.
val SpaceXS: Dp = app.ui.SpaceExtraSmall
/**
 * With the kit's scale these are 8, 12, 16 and 24 dp, and SpaceXS is 4 dp.
 */
val SpaceS: Dp = app.ui.SpaceSmall
val SpaceM: Dp = app.ui.SpaceMedium
val SpaceL: Dp = app.ui.SpaceLarge
val SpaceXL: Dp = app.ui.SpaceExtraLarge

// Size of a touch control; cover art takes SpaceXL + ControlSize.
val ControlSize: Dp = 40.dp

/**
 * The OpenType tnum feature gives every digit the same advance width, so counts and times keep
 * their width as they update.
 */
val TabularNums: TextStyle = TextStyle(fontFeatureSettings = "tnum")

object AppType {
    // Each getter reads the current MaterialTheme, so these work only inside composition.
    val title: TextStyle @Composable get() = MaterialTheme.typography.titleMedium
    val body: TextStyle @Composable get() = MaterialTheme.typography.bodyMedium
    val caption: TextStyle @Composable get() = MaterialTheme.typography.bodySmall
}

// Page margin: wider on wide screens.
@Composable
fun screenMargin(): Dp = if (rememberWindowSize().widthDp >= 600) SpaceXL else SpaceL

/**
 * composed lets the modifier read MaterialTheme during composition. clip comes before background
 * so the surface colour fills only the 16 dp rounded shape.
 */
fun Modifier.panel(): Modifier = composed {
    clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceContainer)
}

/**
 * Shares its simple name with app.ui.IconCatalog and components.IconCatalog, so a file that needs
 * more than one must alias or qualify them.
 */
object IconCatalog {
    val settings: ImageVector get() = Icons.Filled.Settings
    val previous: ImageVector get() = Icons.Filled.SkipPrevious
    val next: ImageVector get() = Icons.Filled.SkipNext
    val play: ImageVector get() = Icons.Filled.PlayArrow
    val playlistAdd: ImageVector get() = Icons.AutoMirrored.Filled.PlaylistAdd
    val remove: ImageVector get() = Icons.Filled.RemoveCircleOutline
    val phone: ImageVector get() = Icons.Filled.PhoneAndroid
    val refresh: ImageVector get() = Icons.Filled.Refresh
}

enum class Glyph(val vector: ImageVector) {
    Search(Icons.Filled.Search),
    Playlist(Icons.AutoMirrored.Filled.QueueMusic),
}

// Short messages at the bottom of the screen.
class Snack(private val context: Context) {
    /**
     * Each call shows a new short toast using the Context captured when this Snack was made.
     */
    fun show(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

object LocalSnack {
    val current: Snack
        @Composable get() {
            val context = LocalContext.current
            // Keyed on the context, so a new Snack is made only when LocalContext changes.
            return remember(context) { Snack(context) }
        }
}

// A titled page; content gets the padding below the title bar.
@Composable
fun Screen(
    title: String,
    actions: @Composable RowScope.() -> Unit = {},
    scrollable: Boolean = true,
    content: @Composable (PaddingValues) -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = screenMargin(), vertical = SpaceS),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the actions leave, pushing the actions to
            // the end. heading() marks the title for screen-reader heading navigation.
            Text(title, Modifier.weight(1f).semantics { heading() }, style = MaterialTheme.typography.titleLarge)
            actions()
        }
        // The body takes the height left under the title row. It scrolls only when scrollable is
        // true, so non-scrolling content must fit that height itself.
        val body = if (scrollable) Modifier.weight(1f).verticalScroll(rememberScrollState()) else Modifier.weight(1f)
        // Content receives zero padding, since the title row already sits above the box in the
        // column.
        Box(body) { content(PaddingValues(0.dp)) }
    }
}

@Composable
fun Pane(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Always scrolls vertically and spaces its children 12 dp apart.
    Column(modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(SpaceM), content = content)
}

@Composable
fun Section(title: String? = null, caption: String? = null, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = screenMargin()), verticalArrangement = Arrangement.spacedBy(SpaceS)) {
        // A null title or caption is not drawn, and the content follows with 8 dp between items.
        title?.let { Text(it, Modifier.semantics { heading() }, style = MaterialTheme.typography.titleMedium) }
        caption?.let { Text(it, style = AppType.caption, color = MaterialTheme.colorScheme.onSurfaceVariant) }
        content()
    }
}

// A row that may open something; accent draws the title in the accent colour.
@Composable
fun CardRow(
    title: String,
    subtitle: String? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    accent: Boolean = false,
    onClick: (() -> Unit)? = null,
    lines: Int = 2,
) {
    // clip comes before clickable so the ripple stays inside the 12 dp corners. padding comes
    // after it, so the whole padded row is the tap area. With onClick null, the row gets no click
    // handling or ripple.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = SpaceS, vertical = SpaceS),
        horizontalArrangement = Arrangement.spacedBy(SpaceM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leading?.invoke()
        // The text column takes whatever width leading and trailing leave. lines caps the title
        // and subtitle separately, so the default of 2 allows up to 4 lines in all.
        Column(Modifier.weight(1f)) {
            Text(
                title, maxLines = lines, overflow = TextOverflow.Ellipsis, style = AppType.body,
                color = if (accent) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
            )
            subtitle?.let {
                Text(it, maxLines = lines, overflow = TextOverflow.Ellipsis, style = AppType.caption, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        trailing?.invoke()
    }
}

@Composable
fun IconSmall(onClick: () -> Unit, contentDescription: String, enabled: Boolean = true, icon: ImageVector) {
    // With enabled false, clicks stop and Material draws the icon in its disabled content colour.
    IconButton(onClick, enabled = enabled) { Icon(icon, contentDescription) }
}

class MenuItem(val text: String, val onClick: () -> Unit, val icon: ImageVector? = null, val destructive: Boolean = false)

/** The kit's overflow menu ([design.OverflowMenu]) over this screen's entries. */
@Composable
fun OverflowMenu(items: List<MenuItem>, contentDescription: String = "More options") =
    design.OverflowMenu(items.map { app.ui.ButtonParams(it.text, it.onClick, it.destructive, it.icon) }, contentDescription)

// Grey placeholder rows while a list loads; art adds a square cover.
@Composable
fun SkeletonRows(rows: Int, art: Boolean) {
    // A single onSurface shade at 8 percent alpha serves light and dark schemes alike.
    val shade = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.08f)
    Column(verticalArrangement = Arrangement.spacedBy(SpaceM)) {
        // A rows value of zero or less draws nothing.
        repeat(rows) {
            Row(horizontalArrangement = Arrangement.spacedBy(SpaceM), verticalAlignment = Alignment.CenterVertically) {
                if (art) Box(Modifier.size(ControlSize).clip(RoundedCornerShape(8.dp)).background(shade))
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(SpaceXS)) {
                    // Bars of 70 and 40 percent width stand in for a title line and a shorter
                    // subtitle line.
                    Box(Modifier.fillMaxWidth(0.7f).height(14.dp).clip(RoundedCornerShape(4.dp)).background(shade))
                    Box(Modifier.fillMaxWidth(0.4f).height(12.dp).clip(RoundedCornerShape(4.dp)).background(shade))
                }
            }
        }
    }
}
