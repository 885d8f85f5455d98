/*
 * Renders the downloaded audiobooks as one labeled section whose subtitle joins the pluralized
 * count and the summed size, then passes the list and its callbacks to PhoneTabBooksList.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.ThemeSpacing
import ui.UiHelpers.labeledSection
import `fun`.harshit.studymedia.data.LocalAudio
import `fun`.harshit.studymedia.plural

@Composable
internal fun PhoneTabBooks(
    locals: List<LocalAudio>,
    progress: (LocalAudio) -> Float,
    onOpen: (LocalAudio) -> Unit,
    delDelegate: MutableState<LocalAudio?>,
) {
    val modifier = Modifier
        .padding(top = ThemeSpacing.getRadius().dp)
    val count = locals.size
    val countText = count.plural("audiobook", "audiobooks")
    // Sums every book's bytes from 0L as a Long, so an empty list gives mb(0).
    val size = mb(locals.fold(0L) { acc, l -> acc + l.bytes })
    // Section header shows the book count and their total size.
    labeledSection(modifier, "Audiobooks", countText + "  ·  " + size) {
        PhoneTabBooksList(locals, progress, onOpen, delDelegate)
    }
}
