// Stands in for foundation's BackgroundKt and ClickableKt, merged under the minified name
// androidx.compose.foundation.a_2: b is Modifier.background(color, shape).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic fun b(m: Modifier, color: Long, shape: Shape): a0.q_2 = a0.q_2.wrap(m.background(h0.A_2.color(color), shape))
}
