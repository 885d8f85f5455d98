package design

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.ui.ButtonParams

/** A "more" button opening the entries; a destructive entry is drawn in the error colour. */
@Composable
fun OverflowMenu(items: List<ButtonParams>, contentDescription: String = "More options") {
    var open by remember { mutableStateOf(false) }
    Box {
        IconButton({ open = true }) { Icon(Icons.Filled.MoreVert, contentDescription) }
        DropdownMenu(open, { open = false }) {
            items.forEach { item ->
                // The kit's entry holds the destructive flag in `enabled` and the icon in `color`.
                val tint = if (item.enabled) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurface
                DropdownMenuItem(
                    text = { Text(item.text, color = tint) },
                    onClick = { open = false; item.onClick.invoke() },
                    leadingIcon = item.color?.let { g -> { Icon(g.real, null, tint = tint) } },
                )
            }
        }
    }
}
