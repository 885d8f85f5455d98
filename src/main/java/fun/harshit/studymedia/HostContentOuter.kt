/*
 * Runs the given composable content nested inside z1_2.R(null) and then i2_2.a(null, 0f).
 */
package `fun`.harshit.studymedia

import app.ui.i2_2
import app.ui.z1_2
import androidx.compose.runtime.Composable

@Composable
fun HostContent(content: @Composable () -> Unit) {
    z1_2.R(null) {
        i2_2.a(null, 0f) {
            content()
        }
    }
}
