// Stands in for the R8 bucket of statics g0.c_2: writeText, border and collectIsFocusedAsState.
package g0

import O.n_2
import O.o1_2
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

abstract class c_2 {
    companion object {
        /** kotlin.io.FilesKt.writeText(file, text) in UTF-8 */
        @JvmStatic fun A(file: java.io.File, text: String) = file.writeText(text)

        /** Modifier.border(width, color, shape). */
        @JvmStatic fun g(m: Modifier, width: Float, color: Long, shape: Shape): a0.q_2 =
            a0.q_2.wrap(m.border(width.dp, Color(color.toULong()), shape))

        /** collectIsFocusedAsState() of the boxed interaction source. */
        @JvmStatic fun i(source: u.k_2, composer: n_2, changed: Int): o1_2<Boolean> =
            o1_2.Box(o.S_2.run(composer) { source.real.collectIsFocusedAsState() })
    }
}
