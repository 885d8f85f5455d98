/*
 * Binds a YtPlayerActivity and a YtVideo so a later no-argument invoke can pass both, activity
 * first, to one of six static methods chosen by selector.
 */
package fun.harshit.studymedia;

import fun.harshit.studymedia.data.YtVideo;

/** No-argument callback that runs one YtPlayerActivity video action, chosen by selector. */
public final class PlayerVideoTask implements p3.a_2 {

    public final int selector;
    public final YtPlayerActivity activity;
    public final YtVideo video;

    public PlayerVideoTask(YtPlayerActivity activity, YtVideo video, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.video = video;
    }

    /**
     * Stores the same fields as the other constructor and differs only in parameter order, so
     * either order gives the same object.
     */
    public PlayerVideoTask(YtVideo video, YtPlayerActivity activity, int selector) {
        this.selector = selector;
        this.video = video;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only selector 0 leaves YtPlayerActivity, for its nested YtPlayerActivity$WatchPage$1.
        // Any value above 4 or below 0 calls pauseAndOpenExternal.
        switch (selector) {
            case 0: return YtPlayerActivity$WatchPage$1.watchOnYouTube(activity, video);
            case 1: return YtPlayerActivity.selectVideoFromList(activity, video);
            case 2: return YtPlayerActivity.openExternalAction(activity, video);
            case 3: return YtPlayerActivity.selectVideoFromNext(activity, video);
            case 4: return YtPlayerActivity.selectVideoFromHud(activity, video);
            default: return YtPlayerActivity.pauseAndOpenExternal(activity, video);
        }
    }
}
