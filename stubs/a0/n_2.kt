// Stands in for Modifier.Companion (a0.n_2), the empty modifier.
package a0

import androidx.compose.ui.Modifier

open class n_2 : q_2, Modifier by Modifier {
    override fun j(other: Modifier): q_2 = q_2.wrap(other)
}
