// Stands in for the merged statics class J2.b_2: `M` is kotlin's lazy(), `s` Modifier.clip(shape).
package J2

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object b_2 {
    @JvmStatic fun s(m: Modifier, shape: Shape): a0.q_2 = a0.q_2.wrap(m.clip(shape))

    @JvmStatic fun M(initializer: p3.a_2): c3.p_2 = object : c3.p_2, Lazy<Any?> by lazy(initializer) {}
}
