// Stands in for SnackbarHostState's SnackbarVisualsImpl (L.k1_2): the duration comes first, unboxed as
// ordinal + 1 (1 Short, 2 Long, 3 Indefinite).
package L

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarVisuals

class k1_2(
    duration: Int,
    override val message: String,
    override val actionLabel: String?,
    override val withDismissAction: Boolean,
) : SnackbarVisuals {
    override val duration: SnackbarDuration = SnackbarDuration.entries[duration - 1]
}
