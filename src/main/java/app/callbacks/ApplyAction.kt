/*
 * Casts its argument to n_2 and calls e with w_2.e and Unit.
 */
package app.callbacks

import F0.A_2
import F0.n_2
import F0.w_2

object ApplyAction : (A_2) -> Unit {
    override fun invoke(p1: A_2): Unit {
        (p1 as n_2).e(w_2.e, Unit)
    }
}
