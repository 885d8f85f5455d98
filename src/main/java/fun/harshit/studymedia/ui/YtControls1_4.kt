/*
 * Renders a centred row of five playback controls for the current video. The previous and next
 * buttons are enabled only when a neighbouring video exists, and they pass that video to onVideo.
 * The two seek buttons depend on ctl.ready and move relative to ctl.time. The play button toggles
 * on ctl.playing. Spacing between controls adapts to the width available.
 */
package `fun`.harshit.studymedia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.AppIcons
import app.ui.ButtonStyle
import app.ui.ThemeSpacing
import app.ui.UiHelpers.button
import ui.UiHelpers.iconOrTextSlot
import `fun`.harshit.studymedia.data.YtVideo

/** Navigation row: prev video · -10s · play/pause · +10s · next video. */
@Composable
internal fun ColumnScope.YtControls(
    ctl: YtPlayerCtl, prev: YtVideo?, next: YtVideo?, onVideo: (YtVideo) -> Unit,
) {
    // The captured prev value is re-checked inside onClick, so a disabled button can never pass
    // null to onVideo.
    val prevEnabled = prev != null
    val nextEnabled = next != null
    // Measuring here exposes maxWidth, which chooses the gap size below.
    BoxWithConstraints {
        // Narrow layouts use the tighter spacing.
        val compact = maxWidth < 400.dp
        // For example, a 360 dp width is compact and uses the elevation gap, while 600 dp uses the
        // radius gap.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(if (compact) ThemeSpacing.getElevation().dp else ThemeSpacing.getRadius().dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.CenterVertically) {
            iconOrTextSlot(
                icon = AppIcons.SkipPrevious,
                contentDescription = "Previous video", enabled = prevEnabled,
                onClick = { prev?.let(onVideo) },
            )
            // The target is ctl.time minus ten; at 35 s this requests 25 s.
            button(
                label = "-10 s", style = ButtonStyle.Ghost,
                enabled = ctl.ready,
                onClick = { ctl.seekTo(ctl.time - 10f) },
            )
            // Unlike the seek buttons, this button is not gated on ctl.ready.
            PlayButton(ctl.playing, { if (ctl.playing) ctl.pause() else ctl.play() })
            button(
                label = "+10 s", style = ButtonStyle.Ghost,
                enabled = ctl.ready,
                onClick = { ctl.seekTo(ctl.time + 10f) },
            )
            iconOrTextSlot(
                icon = AppIcons.SkipNext,
                contentDescription = "Next video", enabled = nextEnabled,
                onClick = { next?.let(onVideo) },
            )
        }
    }
}
