// Stands in for androidx.compose.ui.graphics.Outline (h0.Z_2) and its Rectangle (X_2) and Generic (W_2) kinds.
package h0

import androidx.compose.ui.graphics.Outline

abstract class Z_2(@JvmField val real: Outline)

class X_2(rect: g0.i_2) : Z_2(Outline.Rectangle(rect.real))

class W_2(path: j_2) : Z_2(Outline.Generic(path.real))
