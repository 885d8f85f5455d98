/*
 * Shows a hit's thumbnail in a square that is the theme icon size plus ThumbInset.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import `fun`.harshit.studymedia.data.YtHit
import androidx.compose.ui.unit.dp
import app.ui.ThemeSpacing
import uikit.ThumbInset

@Composable
fun YtHitThumb(hit: YtHit) {
    // A blank thumb becomes a URL built from the id for videos only; non-video hits keep a blank
    // string.
    val thumb = hit.thumb.ifBlank { if (hit.isVideo) "https://i.ytimg.com/vi/${hit.id}/mqdefault.jpg" else "" }
    YtThumb(thumb, hit.id, Modifier.size(ThemeSpacing.getIconSize().dp + ThumbInset))
}
