// Stands in for the kit's spacing tokens under the minified name a3.p_2 (dp values): a the bottom
// padding, c the vertical padding, d the list gap, e the horizontal padding; app.ui's KitTokens.
package a3

import app.ui.SpaceLarge
import app.ui.SpaceMedium
import app.ui.SpaceSmall

object p_2 {
    @JvmStatic fun a(): Float = SpaceLarge.value
    @JvmStatic fun c(): Float = SpaceSmall.value
    @JvmStatic fun d(): Float = SpaceMedium.value
    @JvmStatic fun e(): Float = SpaceLarge.value
}
