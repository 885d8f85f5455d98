// Stands in for foundation-layout's SizeKt under the minified name androidx.compose.foundation.layout.c_2.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    /** What fillMaxHeight() adds. */
    @JvmField val b: a0.q_2 = a0.q_2.wrap(Modifier.fillMaxHeight())

    /** What fillMaxSize() adds. */
    @JvmField val c: a0.q_2 = a0.q_2.wrap(Modifier.fillMaxSize())

    @JvmStatic fun c(m: Modifier, fraction: Float): a0.q_2 = a0.q_2.wrap(m.fillMaxWidth(fraction))

    @JvmStatic fun e(m: Modifier, height: Float): a0.q_2 = a0.q_2.wrap(m.height(height.dp))

    @JvmStatic fun n(m: Modifier, size: Float): a0.q_2 = a0.q_2.wrap(m.size(size.dp))

    @JvmStatic fun n(m: Modifier, size: Int): a0.q_2 = n(m, size.toFloat())

    /** heightIn(min); mask 2 leaves the max unbounded. */
    @JvmStatic fun g(m: Modifier, min: Float, max: Float, mask: Int): a0.q_2 =
        a0.q_2.wrap(m.heightIn(min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp))

    @JvmStatic fun k(m: Modifier, size: Float): a0.q_2 = a0.q_2.wrap(m.size(size.dp))
}
