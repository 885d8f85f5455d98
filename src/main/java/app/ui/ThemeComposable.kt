/*
 * Wraps composable content in lambdas with the receiver a layout scope expects, so callers can
 * pass them straight as a Box, BoxWithConstraints or Column body. Some also provide a composition
 * local or add a padded column around the content.
 */
package app.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

// Provides the available width, rounded down to a multiple of 8, to the content.
fun widthBucketContent(
    content: @Composable BoxWithConstraintsScope.() -> Unit,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    CompositionLocalProvider(LocalWidthBucket provides (maxWidth.value.toInt() / 8 * 8)) {
        // For example, a maxWidth of 203.5 dp truncates to 203, and 203 / 8 * 8 gives 200.
        content()
    }
}

/**
 * The BoxScope receiver is dropped, so the content cannot use align.
 */
fun boxContent(content: @Composable () -> Unit): @Composable BoxScope.() -> Unit = {
    content()
}

/**
 * Content reads LocalSlotLevel as 1 unless it provides its own value.
 */
fun levelOneContent(content: @Composable () -> Unit): @Composable ColumnScope.() -> Unit = {
    CompositionLocalProvider(LocalSlotLevel provides 1) {
        content()
    }
}

// Full-width column with the screen's horizontal and bottom padding.
fun paddedColumnContent(
    content: @Composable ColumnScope.() -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = v.e_2.h(
            v.e_2.f(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = screenHorizontalPadding)
                    .padding(bottom = screenBottomPadding)
            )
        )
    ) {
        content()
    }
}
