// Stands in for androidx.compose.runtime.snapshots.SnapshotStateMap (Y.z_2): a map over the real snapshot map.
package Y

import androidx.compose.runtime.snapshots.SnapshotStateMap

class z_2(@JvmField val real: SnapshotStateMap<Any?, Any?>) : MutableMap<Any?, Any?> by real
