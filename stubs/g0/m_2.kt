// Stands in for the merged statics g0.m_2: c is LazyColumn with minified content, t throws.
package g0

import O.n_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Modifier

object m_2 {
    /** LazyColumn; mask bit 3 defaults reverseLayout and bit 7 userScrollEnabled. */
    @JvmStatic fun c(
        modifier: Modifier, state: w.z_2, padding: PaddingValues, reverse: Boolean, arrangement: Any?, alignment: Any?,
        fling: Any?, userScroll: Boolean, content: p3.c_2, composer: n_2, changed: Int, mask: Int,
    ) = o.S_2.run(composer) {
        LazyColumn(
            modifier, state.real, padding,
            reverseLayout = if (mask and 8 != 0) false else reverse,
            userScrollEnabled = if (mask and 128 != 0) true else userScroll,
        ) { content.invoke(w.h_2(this)) }
    }

    @JvmStatic fun t(message: String): Nothing = throw IllegalStateException(message)
}
