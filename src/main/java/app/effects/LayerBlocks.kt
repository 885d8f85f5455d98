package app.effects

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * A graphics-layer block of the kit. Kind 6 (the tab row's count badge, aligned to its icon's top
 * end) moves the badge out by half its size, so it overhangs the icon's corner.
 */
class LayerBlocks(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val layer = scope as GraphicsLayerScope
        layer.translationX = layer.size.width / 2
        layer.translationY = -layer.size.height / 2
    }
}
