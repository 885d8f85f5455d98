// Stands in for DpCornerSize (B.b_2): a real CornerSize of the given dp.
package B

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Dp

class b_2(dp: Float) : CornerSize by CornerSize(Dp(dp))
