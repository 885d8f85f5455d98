// Stands in for androidx.compose.ui.ComposedModifierKt (a0.a_2): materialize and composed.
package a0

import O.n_2 as Composer2
import O.r_2
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

object a_2 {
    @JvmStatic fun d(composer: Composer2, modifier: Modifier): q_2 =
        q_2.wrap((composer as r_2).real.materialize(modifier))

    /** composed { factory(this, composer, 0) } with the factory on minified names. */
    @JvmStatic fun b(modifier: Modifier, factory: p3.f_2): q_2 =
        q_2.wrap(modifier.composed { factory.invoke(q_2.wrap(this), r_2(currentComposer), 0) as Modifier })
}
