// Stands in for foundation-layout's BoxScopeInstance under the minified name androidx.compose.foundation.layout.b_2
// (the library keeps that object internal, so the adapter reaches it by its class name).
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class b_2 {
    private val scope = Class.forName("androidx.compose.foundation.layout.BoxScopeInstance").getField("INSTANCE").get(null) as BoxScope

    /** Modifier.align(alignment) inside a box. */
    fun a(modifier: Modifier, alignment: Alignment): a0.q_2 = a0.q_2.wrap(with(scope) { modifier.align(alignment) })

    companion object {
        @JvmField val a = b_2()
    }
}
