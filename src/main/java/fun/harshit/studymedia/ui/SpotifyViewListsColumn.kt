/*
 * Wraps caller-supplied list content in a full-width column that scrolls vertically, puts even
 * spacing between children and leaves padding below the last one.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.ThemeSpacing

@Composable
fun SpotifyViewListsColumn(lists: @Composable ColumnScope.() -> Unit) {
    // Scroll comes before padding, so the bottom gap sits inside the scrolled content and shows
    // only once the list is scrolled to its end.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = ThemeSpacing.iconSize),
        verticalArrangement = Arrangement.spacedBy(ThemeSpacing.padding),
        horizontalAlignment = Alignment.Start
    ) {
        lists()
    }
}
