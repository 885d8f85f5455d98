// Stands in for androidx.compose.ui.text.TextStyle (H0.U_2), boxing the real one.
package H0

import androidx.compose.ui.text.TextStyle

class U_2(@JvmField val real: TextStyle)
