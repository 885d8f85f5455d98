// Stands in for androidx.compose.ui.graphics.vector.ImageVector (n0.g_2): holds the real icon.
package n0

import androidx.compose.ui.graphics.vector.ImageVector

class g_2(@JvmField val real: ImageVector)
