// Stands in for androidx.compose.ui.semantics.SemanticsPropertyReceiver (F0.A_2): holds the real receiver.
package F0

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

open class A_2(@JvmField val real: SemanticsPropertyReceiver)
