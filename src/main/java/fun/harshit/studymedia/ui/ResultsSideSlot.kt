/*
 * Places the supplied side content inside a Column for the results area.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal class ResultsSideSlot(
    private val side: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        Column { side() }
    }
}
