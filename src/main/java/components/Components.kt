/*
 * Supplies Material icons for the course and playlist sheets: one play action and two state icons.
 */
package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.QueueMusic
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

// The course and playlist sheets' pieces, drawn on Material 3.

object ActionIcons {
    fun play(): ImageVector = Icons.Filled.PlayArrow
}

/**
 * Each entry holds its drawing in a private field, so vector() is the only way callers can read
 * it.
 */
enum class IconCatalog(private val icon: ImageVector) {
    Hidden(Icons.Filled.VisibilityOff),
    Empty(Icons.AutoMirrored.Filled.QueueMusic);

    fun vector(): ImageVector = icon
}
