// Stands in for androidx.compose.ui.graphics.GraphicsLayerScope (h0.l0_2): setters on the real scope.
package h0

import androidx.compose.ui.graphics.GraphicsLayerScope

class l0_2(@JvmField val real: GraphicsLayerScope) {
    fun a(v: Float) { real.alpha = v }
    fun h(v: Float) { real.scaleX = v }
    fun i(v: Float) { real.scaleY = v }
    fun r(v: Float) { real.translationY = v }
    fun g(v: Float) { real.rotationZ = v }
}
