// Stands in for androidx.compose.ui.semantics.SemanticsPropertyKey (F0.z_2): a(receiver, value) is its
// setValue (R8 dropped the unused KProperty).
package F0

import androidx.compose.ui.semantics.SemanticsPropertyKey

class z_2<T>(@JvmField val real: SemanticsPropertyKey<T>) {
    fun a(receiver: A_2, value: T) = receiver.real.set(real, value)
}
