// Stands in for androidx.compose.ui.focus.FocusManager (f0.i_2), holding the real one (LocalFocusManager.current).
package f0

import androidx.compose.ui.focus.FocusManager

class i_2(@JvmField val real: FocusManager)
