/*
 * Wraps the supplied side content in a Column for its slot.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal class SideSlotContent(
    private val side: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column { side() }
    }
}
