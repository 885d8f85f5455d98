// Stands in for androidx.compose.foundation.interaction.MutableInteractionSource (u.k_2), boxing the real one.
package u

import androidx.compose.foundation.interaction.MutableInteractionSource

class k_2(@JvmField val real: MutableInteractionSource)
