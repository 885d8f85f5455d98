/*
 * Three small Material 3 composables: a titled card with an optional action slot, a corner badge
 * and a thin progress bar. Each one puts the caller's modifier first in its chain, so the caller's
 * size and placement apply before the composable's own clip, background and padding. Colours and
 * text styles are read from MaterialTheme during composition, so they follow the current theme.
 */
package kit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The Shorts tab's pieces, drawn on Material 3.

// A card with a title, a body and an optional action under them.
@Composable
fun uiCard(title: String, body: String, modifier: Modifier = Modifier, action: (@Composable () -> Unit)? = null) {
    // The first padding insets the card from the screen edge before the clip and background. The
    // second padding, after the background, keeps the text 16dp inside the coloured area. Swapping
    // the two would colour the margin instead.
    Column(
        modifier.fillMaxWidth().padding(horizontal = 16.dp).clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceContainer).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The title is marked as a heading, so screen readers can move between cards by their
        // titles.
        Text(title, Modifier.semantics { heading() }, style = MaterialTheme.typography.titleMedium)
        Text(body, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        // With no action, the column holds only the two texts, so no extra 8dp gap is added below
        // the body.
        action?.invoke()
    }
}

// A small label over a corner of a thumbnail.
@Composable
fun CornerBadge(text: String, modifier: Modifier = Modifier) {
    Text(
        text,
        modifier.clip(RoundedCornerShape(4.dp)).background(MaterialTheme.colorScheme.primary).padding(horizontal = 6.dp, vertical = 2.dp),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.labelSmall,
    )
}

// A thin bar filled to fraction (0 to 1) of its width.
@Composable
fun ProgressStrip(fraction: Float, modifier: Modifier = Modifier, thickness: Dp = 3.dp) {
    // A corner radius of half the thickness gives pill-shaped ends: the default 3dp bar gets 1.5dp
    // corners.
    val shape = RoundedCornerShape(thickness / 2)
    Box(modifier.fillMaxWidth().height(thickness).clip(shape).background(MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f))) {
        // Out-of-range fractions are clamped: 1.4 fills the whole track and -0.2 leaves it empty.
        // The inner bar is not clipped itself; it sits inside the clipped track.
        Box(Modifier.fillMaxWidth(fraction.coerceIn(0f, 1f)).height(thickness).background(MaterialTheme.colorScheme.primary))
    }
}
