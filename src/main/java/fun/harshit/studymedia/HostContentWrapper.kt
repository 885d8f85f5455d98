/*
 * Runs the given composable content inside i2_2.a(null, 0f) alone.
 */
package `fun`.harshit.studymedia

import app.ui.i2_2
import androidx.compose.runtime.Composable

@Composable
private fun HostContent(content: @Composable () -> Unit) {
    i2_2.a(null, 0f) {
        content()
    }
}
