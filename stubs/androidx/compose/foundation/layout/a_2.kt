// Stands in for foundation-layout's merged PaddingKt, OffsetKt and AspectRatioKt statics under the minified
// name androidx.compose.foundation.layout.a_2 (masks: the Kotlin defaults bits of the real calls).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** padding(horizontal, vertical); mask 1 defaults horizontal, 2 vertical. */
    @JvmStatic fun l(m: Modifier, horizontal: Float, vertical: Float, mask: Int): a0.q_2 =
        a0.q_2.wrap(m.padding(horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp, vertical = if (mask and 2 != 0) 0.dp else vertical.dp))

    /** padding(start, top, end, bottom); mask bits 1, 2, 4, 8 default each to 0. */
    @JvmStatic fun n(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): a0.q_2 {
        fun v(x: Float, bit: Int) = if (mask and bit != 0) 0.dp else x.dp
        return a0.q_2.wrap(m.padding(v(start, 1), v(top, 2), v(end, 4), v(bottom, 8)))
    }

    @JvmStatic fun k(m: Modifier, horizontal: Float, vertical: Float): a0.q_2 = a0.q_2.wrap(m.padding(horizontal.dp, vertical.dp))

    @JvmStatic fun j(m: Modifier, all: Float): a0.q_2 = a0.q_2.wrap(m.padding(all.dp))

    /** PaddingValues(top = top, bottom = bottom), start and end 0. */
    @JvmStatic fun c(top: Float, bottom: Float, mask: Int): v.W_2 = v.W_2(PaddingValues(top = top.dp, bottom = bottom.dp))

    @JvmStatic fun h(m: Modifier, x: Float): a0.q_2 = a0.q_2.wrap(m.offset(x.dp, 0.dp))

    @JvmStatic fun d(m: Modifier, ratio: Float): a0.q_2 = a0.q_2.wrap(m.aspectRatio(ratio))
}
