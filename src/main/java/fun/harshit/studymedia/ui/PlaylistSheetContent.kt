/*
 * Renders the body of a playlist sheet: a header, a caption with the track count, a button that
 * plays the whole playlist, then one of four track states. The track list, failure flag, reload
 * counter and shown-row count are state holders passed in by the caller, so this code reads and
 * writes them but loads nothing itself. A failed load whose repository note looks like an access
 * refusal gets an explanatory empty state, and any other failure gets a retry. A null list shows a
 * loading shimmer; otherwise the rows go to PlaylistTrackRows, followed by a paging button.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.ActionIcons
import app.ui.ButtonStyle
import components.IconCatalog
import app.ui.IconSizes
import app.ui.OnItemSelectedListener
import app.ui.ThemeManager
import app.ui.ThemeSpacing
import app.ui.UiHelpers
import ui.UiHelpers.SheetHeader
import ui.UiHelpers.labeledSection
import `fun`.harshit.studymedia.data.SpPlaylist
import `fun`.harshit.studymedia.data.SpTrack
import `fun`.harshit.studymedia.data.SpotifyRepo
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the callbacks and shared state for one playlist; invoke must be called inside the sheet's
 * column so the middle pane can take a weight.
 */
class PlaylistSheetContent(
    private val playlist: SpPlaylist,
    private val onClose: () -> Unit,
    private val onPlay: (String, List<String>?) -> Unit,
    private val shownTracks: MutableIntState,
    private val tracks: MutableState<List<SpTrack>?>,
    private val failed: MutableState<Boolean>,
    private val reload: MutableIntState,
    private val onAdd: (SpTrack) -> Unit,
    private val scope: CoroutineScope,
    private val snack: OnItemSelectedListener
) {
    @Composable
    operator fun invoke(sheetScope: ColumnScope) {
        val p = playlist
        SheetHeader(p.name, Modifier, null, onClose, showActions = false)
        // weight is only available in a ColumnScope, hence with(sheetScope); fill = false lets the
        // scrolling pane shrink to its content instead of always taking the remaining height.
        val middlePane = with(sheetScope) { Modifier.weight(1.0f, false) }
        Column(
            modifier = middlePane
                .verticalScroll(rememberScrollState())
                .padding(bottom = ThemeSpacing.gutter),
            verticalArrangement = Arrangement.spacedBy(ThemeSpacing.gap)
        ) {
            val pad = IconSizes.value()
            val headline = tracksText(p.count) + "  ·  plays in the Spotify app"
            Text(
                text = headline, modifier = Modifier.padding(horizontal = pad),
                color = ThemeManager.color.muted, style = UiHelpers.getTypography().caption
            )

            // Keyed on the callbacks and the playlist so that a new playlist or callback yields a
            // fresh lambda rather than a stale one.
            val playAction = remember(onPlay, playlist, onClose) {
                { playPlaylistAndClose(onPlay, playlist, onClose) }
            }
            UiHelpers.button(
                label = "Play playlist", onClick = playAction, modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = IconSizes.value()), icon = ActionIcons.play()
            )

            val loaded = playlistTracks(tracks)
            if (playlistFailed(failed)) {
                // Spotify hides the tracks of playlists owned by other users
                val note = SpotifyRepo.note ?: ""
                // Only the first check is case-sensitive; the other three ignore case.
                if (note.contains("403", false) || note.contains("forbidden", true)
                    || note.contains("reach Spotify", true) || note.contains("does not share", true)
                ) {
                    UiHelpers.emptyState(
                        "Spotify does not share this track list",
                        body = "Playlists made by other people hide their tracks from apps. 'Play playlist' above still plays it in the Spotify app.",
                        icon = IconCatalog.Hidden.vector()
                    )
                    // Leaves the Column lambda early, so the generic error with retry below is not
                    // shown as well.
                    return@Column
                }
            }
            if (playlistFailed(failed)) {
                // Retry passes the current reload count plus one to setReloadCount; the load
                // itself happens wherever that counter is observed.
                val retry = remember { { setReloadCount(reload, reloadCount(reload) + 1) } }
                UiHelpers.ErrorContent(
                    SpotifyRepo.note ?: "The tracks did not load.",
                    onRetry = retry,
                    title = "Could not load the playlist"
                )
            } else if (loaded == null) {
                UiHelpers.ShimmerList(lines = 4)
            } else if (loaded.isEmpty()) {
                UiHelpers.emptyState("Empty playlist", icon = IconCatalog.Empty.vector())
            } else {
                labeledSection {
                    PlaylistTrackRows(
                        loaded,
                        shownTracks,
                        onPlay,
                        onClose,
                        onAdd,
                        scope,
                        playlist,
                        tracks,
                        snack
                    ).invoke()
                }
                // With 250 tracks loaded and 100 shown, the label reads "Show more (150 left)" and
                // a click raises the shown count to 200; the button disappears once the count
                // reaches the list size.
                if (loaded.size > shownTrackCount(shownTracks)) {
                    val showMore = remember(shownTracks) {
                        { setShownTrackCount(shownTracks, shownTrackCount(shownTracks) + 100) }
                    }
                    UiHelpers.button(
                        label = "Show more (" + (loaded.size - shownTrackCount(shownTracks)) + " left)",
                        onClick = showMore,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = IconSizes.value()),
                        style = ButtonStyle.Tonal
                    )
                }
            }
        }
    }
}

/**
 * Plays the playlist by its URI with a null track list, then closes the sheet.
 */
private fun playPlaylistAndClose(
    onPlay: (String, List<String>?) -> Unit,
    playlist: SpPlaylist,
    onClose: () -> Unit
) {
    onPlay.invoke(playlist.uri, null)
    onClose.invoke()
}
