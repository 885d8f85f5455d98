/*
 * Binds a video with a one-argument callback into a no-argument action that triggers the
 * previous-video, next-video or pick-video routine. Each routine is given the same video and
 * callback.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.YtVideo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind:
// 0: prevVideoAction(video, callback)
// 1: nextVideoAction(video, callback)
// other: pickVideo(video, callback)
public final class YtVideoAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final YtVideo video;

    /**
     * Sets kind 2, so invoke reaches pickVideo through the default branch.
     */
    public YtVideoAction(YtVideo video, Function1 callback) {
        kind = 2;
        this.callback = callback;
        this.video = video;
    }

    /**
     * Kinds 0 and 1 select previous and next; any other value picks the video, just as the
     * two-argument constructor does.
     */
    public YtVideoAction(YtVideo video, Function1 callback, int kind) {
        this.kind = kind;
        this.video = video;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return YouTubeUiKt$YtControls$1$4.prevVideoAction(video, callback);
            case 1:
                return YouTubeUiKt$YtControls$1$4.nextVideoAction(video, callback);
            default:
                return YouTubeUiKt$YtSidePanel$1$4.pickVideo(video, callback);
        }
    }
}
