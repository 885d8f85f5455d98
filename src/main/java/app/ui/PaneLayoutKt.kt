/*
 * Picks a side-by-side or a single-pane layout from the current window width. TwoPaneLayout asks
 * rememberWindowSize for that width, which comes from PaneLocal when it is positive and from the
 * configuration's screen width otherwise. At 600dp or more both panes sit in a weighted Row, and
 * below that one pane is shown through a fading AnimatedContent.
 */
@file:JvmName("PaneLayoutKt")

package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

// Width override in dp; a value <= 0 falls back to the configuration's screen width.
val PaneLocal = compositionLocalOf { 0 }

@Composable
fun TwoPaneLayout(
    left: @Composable () -> Unit,
    right: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    splitFraction: Float
) {
    val spec = rememberWindowSize()
    // Widths of 600dp and more show both panes side by side.
    if (spec.widthDp >= 600) {
        Row(
            modifier = modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(paneSpacing())
        ) {
            // The two weights split the Row's width left after spacing: a splitFraction of 0.4
            // gives the left pane 40% and the right pane 60%. Compose rejects a weight of zero or
            // less, so splitFraction must lie strictly between 0 and 1.
            ContentSurface(Modifier.weight(splitFraction).fillMaxHeight()) { left() }
            ContentSurface(Modifier.weight(1f - splitFraction).fillMaxHeight()) { right() }
        }
    } else {
        AnimatedContent(
            targetState = false,
            modifier = modifier.fillMaxSize(),
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "dsTwoPane"
        ) { showRight ->
            if (showRight) right() else left()
        }
    }
}

@Composable
fun ContentSurface(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    BoxWithConstraints(modifier = modifier) {
        content()
    }
}

@Composable
internal fun SplitColumn(
    modifier: Modifier = Modifier,
    maxWidth: Dp = PaneMaxWidth,
    content: @Composable ColumnScope.() -> Unit
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
        // On a narrow parent the column takes the full width; on a wider one it is capped at
        // maxWidth and centred by the Box's TopCenter alignment.
        Column(modifier = Modifier.widthIn(max = maxWidth).fillMaxSize()) {
            content()
        }
    }
}

/** [rememberWindowSize] for kit code written against the minified composer (IconSizes). */
fun rememberWindowSize(composer: O.n_2): WindowSpec = o.S_2.run(composer) { rememberWindowSize() }

@Composable
fun rememberWindowSize(): WindowSpec {
    val configuration = LocalConfiguration.current
    val override = PaneLocal.current
    // An override of 720 gives 720 even on a 411dp screen, while 0 or a negative value falls back
    // to the screen width.
    val n = if (override > 0) override else configuration.screenWidthDp
    val height = configuration.screenHeightDp
    // Keyed on n and height, so a new WindowSpec is built only when one of them changes.
    return remember(n, height) { WindowSpec(n) }
}
