/*
 * Wraps a YouTube player controller as a no-argument action that seeks back, toggles playback,
 * seeks forward or shows the player overlay, chosen by kind.
 */
package fun.harshit.studymedia.ui;

import kotlin.jvm.functions.Function0;

// kind:
// 0: seekBack(ctl)
// 1: togglePlayback(ctl)
// 2: seekForward(ctl)
// other: playerOverlay(ctl)
public final class YtPlayerAction implements Function0 {
    public final int kind;
    public final YtPlayerCtl ctl;

    public YtPlayerAction(YtPlayerCtl ctl, int kind) {
        this.kind = kind;
        this.ctl = ctl;
    }

    @Override
    public final Object invoke() {
        // Any value above 2 or below 0 falls to playerOverlay.
        switch (kind) {
            case 0:
                return YouTubeUiKt$YtControls$1$4.seekBack(ctl);
            case 1:
                return YouTubeUiKt$YtControls$1$4.togglePlayback(ctl);
            case 2:
                return YouTubeUiKt$YtControls$1$4.seekForward(ctl);
            default:
                return YouTubeUiKt.playerOverlay(ctl);
        }
    }
}
