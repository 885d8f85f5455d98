/*
 * Renders a fixed section heading whose title and subtitle introduce the next video of each course
 * the user is taking.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable

internal object YouTubeFeedLambda2 {
    @Composable
    operator fun invoke(scope: w.c_2) {
        SectionTitle(
            title = "Next in your playlists",
            subtitle = "The next video of each course you are taking"
        )
    }
}
