// Stands in for androidx.compose.ui.Modifier (a0.q_2): a real Modifier (also the invented modifiers.Modifier), with the
// minified then (j).
package a0

import androidx.compose.ui.Modifier

interface q_2 : Modifier, modifiers.Modifier {
    fun j(other: Modifier): q_2 = wrap(then(other))

    /** A real modifier seen under the minified name. */
    class Wrap(@JvmField val real: Modifier) : q_2, Modifier by real {
        override fun equals(other: Any?) = other is Wrap && other.real == real
        override fun hashCode() = real.hashCode()
    }

    companion object Companion : n_2() {
        @JvmStatic fun wrap(m: Modifier): q_2 = m as? q_2 ?: Wrap(m)
    }
}
