/*
 * Renders a fixed section heading whose title and subtitle invite the user to resume videos they
 * stopped partway through.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable

internal object YouTubeFeedLambda1 {
    @Composable
    operator fun invoke(scope: w.c_2) {
        SectionTitle(
            title = "Continue watching",
            subtitle = "Pick up where you stopped"
        )
    }
}
