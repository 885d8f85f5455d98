// Stands in for androidx.compose.ui.layout.LayoutCoordinates (w0.v_2): holds the real coordinates.
package w0

import androidx.compose.ui.layout.LayoutCoordinates

class v_2(@JvmField val real: LayoutCoordinates)
