// Stands in for the merged Compose-runtime statics under the invented name runtime.ComposeUtil.
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

object ComposeUtil {
    @JvmStatic fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): MutableValue =
        MutableValue.Box(mutableStateOf(value, policy))

    /** RecomposeScopeImplKt.updateChangedFlags. */
    @JvmStatic fun updateChangedFlags(flags: Int): Int = O.d_2.b0(flags)
}
