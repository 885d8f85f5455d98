// Stands in for androidx.compose.ui.graphics.vector.ImageVector under an invented name (graphics.IconPainter):
// holds the real icon.
package graphics

import androidx.compose.ui.graphics.vector.ImageVector

class IconPainter(@JvmField val real: ImageVector)
