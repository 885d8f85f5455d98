package theme

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

// The kit's smoothed-corner shape (a "squircle", app.ui.RoundedCornerShape) under the name the app
// uses; `defaults` is that shape's defaults mask: 14 rounds all four corners, 6 only the top two.
fun ContinuousShape(corner: Dp, defaults: Int = 14): Shape = app.ui.RoundedCornerShape(corner.value, defaults)
