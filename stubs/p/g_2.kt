// Stands in for androidx.compose.animation.core.AnimateAsStateKt (p.g_2): a is animateDpAsState on a dp value,
// its state holding the boxed Dp (T0.g_2), run on the real composer.
package p

import O.n_2
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object g_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(target: Float, spec: AnimationSpec<*>, label: String, composer: n_2, changed: Int, defaults: Int): O.o1_2<T0.g_2> {
        val state = o.S_2.run(composer) { animateDpAsState(target.dp, spec as AnimationSpec<Dp>, label) }
        return object : O.o1_2<T0.g_2> { override val value get() = T0.g_2(state.value.value) }
    }
}
