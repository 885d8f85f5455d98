/*
 * Lays out content in a Column whose top is padded by the theme's padding value, read from
 * ThemeSpacing on each composition and applied as dp.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ScaffoldContent(
    content: @Composable ColumnScope.() -> Unit
) {
    val padding = ThemeSpacing.getPadding()

    Column(modifier = Modifier.padding(top = padding.dp)) {
        content()
    }
}
