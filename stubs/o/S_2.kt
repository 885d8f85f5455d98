// Stands in for the R8 outline class o.S_2, and holds `run`: a real composable called with a minified composer.
package o

import O.n_2
import O.r_2
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object S_2 {
    /** Runs a real composable body with the real composer behind [composer] and returns its value. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> run(composer: n_2, body: @Composable () -> T): T =
        (body as (Composer, Int) -> T).invoke((composer as r_2).real, 0)

    /** The outlined insert step of remember { MutableInteractionSource() }: a new one, boxed, stored as the remembered value. */
    @JvmStatic fun i(composer: n_2): u.k_2 = u.k_2(MutableInteractionSource()).also { (composer as r_2).i0(it) }

    @JvmStatic fun a(f: Float, h: Int, m: Int): Int = (h + f.hashCode()) * m
    @JvmStatic fun c(h: Int, m: Int, b: Boolean): Int = (h + b.hashCode()) * m
    @JvmStatic fun d(i: Int, s: String?): String = "$i$s"
}
