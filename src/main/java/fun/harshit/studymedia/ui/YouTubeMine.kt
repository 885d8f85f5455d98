package `fun`.harshit.studymedia.ui

import `fun`.harshit.studymedia.data.YtHit
import `fun`.harshit.studymedia.data.YtLibrary
import `fun`.harshit.studymedia.data.YtRepo
import `fun`.harshit.studymedia.data.ytSpan
import `fun`.harshit.studymedia.plural
import java.util.concurrent.CancellationException
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.ButtonStyle
import app.ui.EmptyState
import app.ui.StyledChip
import app.ui.UiHelpers.ErrorContent
import app.ui.UiHelpers.ShimmerList
import app.ui.UiHelpers.showLabel
import app.ui.UiHelpers.showSelectableItem
import ui.UiHelpers.SegmentedTabs
import uikit.Spacing
import app.ui.ThemeSpacing
import uikit.UiSheetBody
import uikit.appTheme

/**
 * On-device "add from my YouTube": the user's playlists, liked videos and
 * subscribed channels (and a channel's playlists), read **through the server
 * that holds their YouTube sign-in**. Only what is tapped *Add* on is handed
 * to `onAdd`.
 */
private val MINE_KINDS = listOf("playlists" to "Playlists", "liked" to "Liked", "subscriptions" to "Channels")

@Composable
fun YtMineSheet(onBack: () -> Unit, onAdd: (String) -> Unit) {
    var kind by rememberSaveable { mutableStateOf("playlists") }
    var channel by rememberSaveable { mutableStateOf<String?>(null) } // channel title → search its playlists
    // Null means still loading. It is not saved, so after recreation the effect fetches it again.
    var items by remember { mutableStateOf<List<YtHit>?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    var attempt by remember { mutableIntStateOf(0) }
    // Changing any key cancels the running load and starts a new one, so bumping attempt is how
    // Retry reloads the same view.
    LaunchedEffect(kind, channel, attempt) {
        // Both are cleared first so a stale list or error never shows while the new load runs, and
        // the shimmer appears meanwhile.
        items = null; error = null
        // Cancellation is rethrown so a superseded load just stops instead of showing up as an
        // error.
        try {
            items = if (channel != null)
                YtRepo.search(channel ?: "", type = "playlist", page = null).items
            else
                YtRepo.mine(kind).items
        } catch (e: CancellationException) { throw e
        } catch (e: Exception) { error = e.message ?: "Could not load your YouTube" }
    }
    UiSheetBody(onBack) {
        Text(
            channel ?: "Add from my YouTube",
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = appTheme().text.title,
        )
        showLabel(
            "Read through your server, which holds your YouTube sign-in. Nothing is downloaded.",
            Modifier.fillMaxWidth(),
        )
        if (channel != null) {
            // Clearing channel re-runs the effect, which reloads the subscriptions list.
            StyledChip("Back to my channels", { channel = null }, Modifier.fillMaxWidth(), ButtonStyle.Ghost)
        } else {
            SegmentedTabs(MINE_KINDS, kind, { kind = it }, Modifier.fillMaxWidth())
        }
        Column(Modifier.fillMaxWidth().weight(1f, fill = false).verticalScroll(rememberScrollState())) {
            val list = items
            when {
                // Order matters: an error wins over loading, and loading wins over empty.
                error != null -> ErrorContent(error ?: "", onRetry = { attempt++ }, title = "Could not load your YouTube")
                list == null -> ShimmerList(lines = 4, widths = listOf(0.8f, 1f, 0.6f, 0.9f))
                list.isEmpty() -> EmptyState(
                    "📭", "Nothing here", Modifier, actionText = null, onActionClick = null, icon = null,
                    subtitle = if (channel != null) "No playlists found for this channel." else "YouTube returned no ${kind}."
                )
                else -> list.forEach { h ->
                    key(kind + h.id) {
                        // Subscriptions are channels only at the top level. Inside a channel, the
                        // rows are playlist search results.
                        val isChannel = kind == "subscriptions" && channel == null
                        // Used only for the YtLibrary.has check: videos are looked up with a VID_
                        // prefix, playlists by their bare id.
                        val id = if (h.isVideo) "VID_${h.id}" else h.id
                        // Channels get no Add button, and tapping one opens its playlists by
                        // title. Items already in the library show a dot. Add passes a youtu.be
                        // link for videos and the bare id for playlists.
                        showSelectableItem(
                            title = h.title,
                            subtitle = listOf(
                                if (h.isVideo) "Video" else if (isChannel) "Channel" else "Playlist",
                                h.channel.takeIf { it.isNotBlank() && !isChannel },
                                if (isChannel) null else h.count?.let { it.plural("video", "videos") },
                                h.durationSec?.let { ytSpan(it) },
                            ).filterNotNull().joinToString("  ·  "),
                            leading = {
                                if (!isChannel) YtThumb(
                                    h.thumb.ifBlank { if (h.isVideo) "https://i.ytimg.com/vi/${h.id}/mqdefault.jpg" else "" },
                                    h.id, Modifier.size(ThemeSpacing.iconSize + Spacing.small),
                                )
                            },
                            trailing = if (isChannel) null else (if (YtLibrary.has(id)) { { UiStatusDot(true) } }
                                else { { StyledChip("Add", { onAdd(if (h.isVideo) "https://youtu.be/${h.id}" else h.id) }, Modifier, ButtonStyle.Tonal) } }),
                            onClick = if (isChannel) { { channel = h.title } } else null,
                            showChevron = isChannel,
                        )
                    }
                }
            }
        }
    }
}
