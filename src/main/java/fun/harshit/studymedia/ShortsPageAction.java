/*
 * Binds an owner and forwards one argument to one of three static calls picked by selector.
 */
package fun.harshit.studymedia;

import O.i0_2;

import p3.c_2;

/** Single-argument callback, chosen by selector, for the shorts page and the media home tabs. */
public final class ShortsPageAction implements c_2 {

    public final int selector;
    public final Object owner;

    public ShortsPageAction(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        // Selectors 0 and 1 need a YtShortsActivity owner, and 1 unboxes the value as an int. The
        // default needs an i0_2 owner and passes the value first, still boxed as an Integer.
        switch (selector) {
            case 0: return YtShortsActivity$Page$2$1.togglePlayback((YtShortsActivity) owner, (g0.f_2) value);
            case 1: return YtShortsActivity.onPlaybackEvent((YtShortsActivity) owner, (int) value);
            default: return MediaHomeKt.selectTab((Integer) value, (i0_2) owner);
        }
    }
}
