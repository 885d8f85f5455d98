// Stands in for androidx.compose.ui.graphics.Shape under the invented name style.UiConfig.
package style

import androidx.compose.ui.graphics.Shape

class UiConfig(@JvmField val real: Shape)
