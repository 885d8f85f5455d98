// Stands in for the merged stateless holder runtime.EmptySlot: Graph is the structural equality policy.
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object EmptySlot {
    @JvmField val Graph: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
