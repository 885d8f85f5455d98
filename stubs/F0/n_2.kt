// Stands in for androidx.compose.ui.semantics.SemanticsConfiguration (F0.n_2): e(key, value) sets a property.
package F0

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

class n_2(@JvmField val config: SemanticsConfiguration) : A_2(config) {
    fun <T> e(key: SemanticsPropertyKey<T>, value: T) = config.set(key, value)
}
