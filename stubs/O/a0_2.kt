// Stands in for the merged stateless holder O.a0_2: the empty marker (O.m_2.b) and `m`, structural equality.
package O

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

class a0_2 : SnapshotMutationPolicy<Any?> by structuralEqualityPolicy() {
    companion object {
        @JvmField val m = a0_2()
    }
}
