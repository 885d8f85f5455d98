/*
 * Provides theme level 1 to its content and lays it out in a full-width Column. The Column is
 * padded at the bottom by screenBottomPadding, and its modifier is passed through v.e_2.f and then
 * v.e_2.h.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier

@Composable
internal fun ThemedContent(content: @Composable ColumnScope.() -> Unit) {
    // Content and any nested reader of LocalThemeLevel see 1 here, whatever an outer provider set.
    CompositionLocalProvider(LocalThemeLevel provides 1) {
        Column(
            modifier = v.e_2.h(
                v.e_2.f(
                    Modifier
                        .fillMaxWidth()
                        .padding(bottom = screenBottomPadding)
                )
            )
        ) {
            content()
        }
    }
}
