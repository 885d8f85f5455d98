// Stands in for DynamicProvidableCompositionLocal (O.B_2): holds a real compositionLocalOf.
package O

import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.compositionLocalOf

class B_2(policy: SnapshotMutationPolicy<Any?>, defaultFactory: Function0<Any?>) {
    @JvmField val real = compositionLocalOf(policy, defaultFactory)
    fun a(value: Any?): ProvidedValue<Any?> = real provides value
}
