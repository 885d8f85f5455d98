// Stands in for an R8 outline class (shared.Outlines) of the compiled content: the outlined code sequence, written out.
package shared

import O.n_2

object Outlines {
    /** Updater.set of the compound key hash on the node being emitted (as A2.d_2.o). */
    @JvmStatic fun updateKeyHash(hash: Int, composer: n_2, value: Int, block: Function2<*, Int, *>) = A2.d_2.o(hash, composer, value, block)
}
