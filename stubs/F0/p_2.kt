// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt (F0.p_2): semantics with a minified block.
package F0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.semantics

object p_2 {
    @JvmStatic fun b(modifier: Modifier, mergeDescendants: Boolean, block: p3.c_2): a0.q_2 =
        a0.q_2.wrap(modifier.semantics(mergeDescendants) { block.invoke(if (this is SemanticsConfiguration) n_2(this) else A_2(this)) })
}
