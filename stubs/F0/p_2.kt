// Stands in for androidx.compose.ui.semantics.SemanticsModifierKt (F0.p_2): semantics with a minified block
// (or a Kotlin one).
package F0

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.semantics

object p_2 {
    @JvmStatic fun b(modifier: Modifier, mergeDescendants: Boolean, block: p3.c_2): a0.q_2 =
        a0.q_2.wrap(modifier.semantics(mergeDescendants) { block.invoke(if (this is SemanticsConfiguration) n_2(this) else A_2(this)) })

    /** The same with the block as the remembered Kotlin function type the compiled content casts it to. */
    @JvmStatic fun b(modifier: Modifier, mergeDescendants: Boolean, block: (Any?) -> Unit): a0.q_2 =
        b(modifier, mergeDescendants, p3.c_2(block))
}
