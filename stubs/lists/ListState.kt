// Stands in for androidx.compose.ui.text.input.VisualTransformation under the invented name lists.ListState.
package lists

import androidx.compose.ui.text.input.VisualTransformation

class ListState(@JvmField val real: VisualTransformation)
