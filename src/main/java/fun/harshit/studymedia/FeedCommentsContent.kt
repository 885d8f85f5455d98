/*
 * Shows a "Comments" heading above a full-width, vertically scrolling column that renders
 * YtComments for the wrapped item's id, so a long thread scrolls inside its own column.
 */
package `fun`.harshit.studymedia

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import uikit.Dimens
import app.ui.ThemeManager
import `fun`.harshit.studymedia.data.YtItem
import `fun`.harshit.studymedia.ui.YtComments

class FeedCommentsContent(private val item: YtItem) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        Text("Comments", style = ThemeManager.current().typography.headlineStyle)
        Column(
            Modifier.fillMaxWidth()
                .padding(vertical = Dimens.unit * 8)
                .verticalScroll(rememberScrollState())
        ) {
            // The Long callback is wrapped in remember so the same do-nothing lambda instance is
            // passed on every recomposition; the second argument is always null here.
            YtComments(item.id, null, remember { { _: Long -> } })
        }
    }
}
