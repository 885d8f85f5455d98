// Stands in for the merged statics g0.p_2: Size(w, h), closeFinally, verticalScroll, rememberScrollState.
package g0

import O.n_2
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import java.io.Closeable

object p_2 {
    @JvmStatic fun d(w: Float, h: Float): Long = Size(w, h).packedValue

    @JvmStatic fun j(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) closeable.close() else try { closeable.close() } catch (e: Throwable) { cause.addSuppressed(e) }
    }

    @JvmStatic fun x(modifier: Modifier, state: ScrollState): a0.q_2 = a0.q_2.wrap(modifier.verticalScroll(state))

    @JvmStatic fun t(composer: n_2): ScrollState = o.S_2.run(composer) { rememberScrollState() }

    /** rememberScrollState() where a real composable calls it. */
    @androidx.compose.runtime.Composable fun t(): ScrollState = rememberScrollState()
}
