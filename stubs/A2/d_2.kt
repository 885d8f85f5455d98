// Stands in for the R8 outline class A2.d_2: the outlined code sequences, written out.
package A2

import O.n_2
import O.r_2

object d_2 {
    /** Updater.set of the compound key hash on the node being emitted. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun o(hash: Int, composer: n_2, value: Int, block: Function2<*, Int, *>) {
        val c = (composer as r_2).real
        c.updateRememberedValue(hash)
        c.apply(value, block as Function2<Any?, Int, Unit>)
    }

    /** Ends the current group, starts a replace group with key and returns its remembered value. */
    @JvmStatic fun b(composer: n_2, isNode: Boolean, key: Int): Any? {
        val r = composer as r_2
        r.q(isNode)
        r.Y(key)
        return r.N()
    }

    @JvmStatic fun h(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
    @JvmStatic fun v(a: Any?, b: Any?, c: Any?): String = "$a$b$c"
    @JvmStatic fun u(a: Any?, b: Any?): String = "$a$b"
}
