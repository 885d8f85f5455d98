// Stands in for androidx.compose.animation.SingleValueAnimationKt (o.W_2): animateColorAsState on packed colours,
// its state holding the boxed colour (h0.A_2).
package o

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.graphics.Color

object W_2 {
    @JvmStatic fun a(target: Long, spec: AnimationSpec<Color>, label: String, composer: O.n_2, changed: Int, defaults: Int): O.o1_2<h0.A_2> {
        val state = S_2.run(composer) { animateColorAsState(h0.A_2.color(target), spec, label) }
        return object : O.o1_2<h0.A_2> {
            override val value: h0.A_2 get() = h0.A_2(state.value.value.toLong())
        }
    }
}
