// Stands in for a boxed androidx.compose.ui.graphics.Color (a nullable colour argument) under the invented
// name style.ViewState.
package style

import androidx.compose.ui.graphics.Color

class ViewState(val real: Color)
