package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import app.ui.ButtonStyle

// The course and playlist sheets' pieces, drawn on Material 3.

@Composable
fun PillButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, style: ButtonStyle = ButtonStyle.Primary) {
    val label: @Composable () -> Unit = { Text(text, maxLines = 1, overflow = TextOverflow.Ellipsis) }
    when (style) {
        ButtonStyle.Primary -> Button(onClick, modifier) { label() }
        ButtonStyle.Tonal -> FilledTonalButton(onClick, modifier) { label() }
        ButtonStyle.Ghost -> OutlinedButton(onClick, modifier) { label() }
    }
}

object ActionIcons {
    fun play(): ImageVector = Icons.Filled.PlayArrow
}

enum class IconCatalog(private val icon: ImageVector) {
    Hidden(Icons.Filled.VisibilityOff),
    Empty(Icons.AutoMirrored.Filled.QueueMusic);

    fun vector(): ImageVector = icon
}
