/*
 * Uses checked in one of three ways chosen by kind: kind 0 passes its negation to a one-argument
 * function, kind 1 hands it to setEnabled, and any other kind calls a no-argument function only
 * when checked is true.
 */
package app.callbacks

import e.d_2

class ToggleAction(
    val kind: Int,
    val callback: Any?,
    val checked: Boolean,
) : () -> Unit {
    /**
     * Fixes kind at 2, which selects the conditional call.
     */
    constructor(callback: () -> Any?, checked: Boolean) : this(2, callback, checked)

    override fun invoke() {
        when (kind) {
            0 -> {
                val cbCopy = callback
                val checkCopy = checked
                val cb = cbCopy as (Any?) -> Any?
                cb.invoke(!checkCopy)
            }
            1 -> {
                val cb = callback as d_2
                val c = checked
                cb.setEnabled(c)
            }
            else -> {
                val cb = callback as () -> Any?
                val value = checked
                if (value) cb.invoke()
            }
        }
    }
}
