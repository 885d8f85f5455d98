// Stands in for PercentCornerSize (B.c_2): a real CornerSize of the given percent.
package B

import androidx.compose.foundation.shape.CornerSize

class c_2(percent: Int) : CornerSize by CornerSize(percent)
