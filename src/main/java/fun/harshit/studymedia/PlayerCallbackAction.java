/*
 * Binds a YtPlayerActivity. On invoke it passes that activity and the single argument to one of
 * ten static YtPlayerActivity methods chosen by selector, and returns that method's result.
 */
package fun.harshit.studymedia;

import fun.harshit.studymedia.data.YtItem;
import fun.harshit.studymedia.data.YtVideo;

import p3.c_2;

/** Single-argument YtPlayerActivity callback, chosen by selector; the argument arrives in invoke. */
public final class PlayerCallbackAction implements c_2 {

    public final int selector;
    public final YtPlayerActivity activity;

    public PlayerCallbackAction(YtPlayerActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        // The argument's runtime type must fit the branch: String for 0 and 3, YtVideo for 1 and
        // 4, YtItem for 5, Integer for 2, 6 and the default, Boolean for 7 and 8. The primitive
        // casts unbox, so a null there throws NullPointerException.
        switch (selector) {
            case 0: return YtPlayerActivity.setPanelAction(activity, (String) p);
            case 1: return YtPlayerActivity.selectVideoFromWatch(activity, (YtVideo) p);
            case 2: return YtPlayerActivity.seekToAction(activity, (int) p);
            case 3: return YtPlayerActivity.setSidePanelAction(activity, (String) p);
            case 4: return YtPlayerActivity.selectVideoFromSide(activity, (YtVideo) p);
            case 5: return YtPlayerActivity.openRelatedItem(activity, (YtItem) p);
            case 6: return YtPlayerActivity.seekTapAction(activity, (int) p);
            case 7: return YtPlayerActivity.applyBoost(activity, (boolean) p);
            case 8: return YtPlayerActivity.setManualFullscreenAction(activity, (boolean) p);
            default: return YtPlayerActivity.handlePlayerState(activity, (int) p);
        }
    }
}
