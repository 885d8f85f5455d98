/*
 * Hosts the now-playing content in a full-width, vertically scrolling column with even spacing
 * between children and padding below the last one. Its layout matches SpotifyViewListsColumn.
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
fun SpotifyViewNowColumn(now: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(bottom = ThemeSpacing.iconSize),
        verticalArrangement = Arrangement.spacedBy(ThemeSpacing.padding),
        horizontalAlignment = Alignment.Start
    ) {
        // The ColumnScope receiver lets ColumnScope extensions such as SpotifyNowContent run
        // inside this column.
        now()
    }
}
