/*
 * Runs the given composable content as it is, with nothing around it.
 */
package `fun`.harshit.studymedia

import androidx.compose.runtime.Composable

@Composable
private fun HostContent(content: @Composable () -> Unit) {
    content()
}
