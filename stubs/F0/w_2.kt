// Stands in for androidx.compose.ui.semantics.SemanticsProperties (F0.w_2): the property keys the code sets.
package F0

import androidx.compose.ui.semantics.SemanticsProperties

object w_2 {
    @JvmField val e = SemanticsProperties.SelectableGroup
    @JvmField val b = z_2(SemanticsProperties.StateDescription)
}
