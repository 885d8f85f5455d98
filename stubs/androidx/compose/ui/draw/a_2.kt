// Stands in for androidx.compose.ui.draw.DrawModifierKt (a_2): drawBehind with the block on the minified draw scope.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic fun a(modifier: Modifier, block: p3.c_2): a0.q_2 = a0.q_2.wrap(modifier.drawBehind { block.invoke(j0.f_2(this)) })
}
