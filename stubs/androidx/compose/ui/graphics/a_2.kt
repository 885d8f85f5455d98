// Stands in for ui-graphics' GraphicsLayerModifierKt under its minified name (androidx.compose.ui.graphics.a_2):
// a is Modifier.graphicsLayer with a block that takes the real GraphicsLayerScope.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(m: Modifier, block: (Any?) -> Unit): a0.q_2 = a0.q_2.wrap(m.graphicsLayer { block(this) })
}
