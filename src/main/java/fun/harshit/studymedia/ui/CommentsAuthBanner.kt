/*
 * Renders one caption-styled text section asking the user to reconnect Google sign-in through the
 * server's connect page so comments work again.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import widgets.SectionContent
import widgets.appTextStyles
import v.A_2

object CommentsAuthBanner {
    @Composable
    fun CommentsAuthBanner(scope: A_2) {
        SectionContent(
            text = "Comments need your Google sign-in to be renewed on the server. Open the " +
                    "server's Google connect page, reconnect, then come back.",
            style = appTextStyles().caption)
    }
}
