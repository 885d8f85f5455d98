/*
 * Shows the given channels inside a labeled section, one selectable row each with an avatar, the
 * fixed subtitle "Channel" and a chevron. Tapping a row passes that channel's title to onChannel.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.ui.ThemeSpacing
import app.ui.AppDimens
import ui.UiHelpers.labeledSection
import app.ui.UiHelpers.showSelectableItem
import `fun`.harshit.studymedia.data.YtItem

@Composable
fun YtListTabChannels(channels: List<YtItem>, onChannel: (String) -> Unit) {
    labeledSection {
        for (ch in channels) {
            // The avatar uses channelThumb and falls back to thumb when channelThumb is blank. The
            // click lambda is remembered per onChannel and channel pair.
            showSelectableItem(
                title = ch.title,
                subtitle = "Channel",
                leading = { YtAvatar(ch.channelThumb.ifBlank { ch.thumb }, ch.title, AppDimens.Large - ThemeSpacing.getGutter().dp) },
                showChevron = true,
                onClick = remember(onChannel, ch) { { onChannel(ch.title) } },
                maxLines = 1,
            )
        }
    }
}
