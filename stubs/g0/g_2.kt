// Stands in for the merged statics g0.g_2: Offset(x, y) and collectIsPressedAsState.
package g0

import O.n_2
import O.o1_2
import O.r_2
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.ui.geometry.Offset

abstract class g_2 {
    companion object {
        @JvmStatic fun e(x: Float, y: Float): Long = Offset(x, y).packedValue

        @JvmStatic fun j(source: InteractionSource, composer: n_2, changed: Int): o1_2<Boolean> =
            o1_2.Box(o.S_2.run(composer) { source.collectIsPressedAsState() })
    }
}
