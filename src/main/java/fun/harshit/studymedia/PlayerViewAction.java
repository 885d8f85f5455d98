/*
 * Binds a YtPlayerActivity and routes a two-argument call to one of three of its static methods.
 */
package fun.harshit.studymedia;

import android.view.View;
import android.webkit.WebChromeClient;

import p3.e_2;

/** Two-argument YtPlayerActivity callback, chosen by selector. */
public final class PlayerViewAction implements e_2 {

    public final int selector;
    public final YtPlayerActivity activity;

    public PlayerViewAction(YtPlayerActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object firstObj, Object secondObj) {
        // Selector 0 casts the arguments to a View and a WebChromeClient.CustomViewCallback.
        // Selector 1 unboxes a Boolean and a Float. Any other value unboxes two Floats, so a null
        // there throws NullPointerException.
        switch (selector) {
            case 0: return YtPlayerActivity.enterFullscreenAction(activity, (View) firstObj, (WebChromeClient.CustomViewCallback) secondObj);
            case 1: return YtPlayerActivity.swipeAction(activity, (boolean) firstObj, (float) secondObj);
            default: return YtPlayerActivity.handleProgressTick(activity, (float) firstObj, (float) secondObj);
        }
    }
}
