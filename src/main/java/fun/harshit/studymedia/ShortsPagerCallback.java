/*
 * Captures a host, a scope, an item and a flag. On invoke it passes them, with the incoming
 * g0.f_2, to YtShortsActivity$Page$2$1.onLike.
 */
package fun.harshit.studymedia;

import A3.y_2;

import app.ui.g2_2;

import fun.harshit.studymedia.data.YtItem;

import p3.c_2;

/** Single-argument callback for a shorts page item. */
public final class ShortsPagerCallback implements c_2 {

    public final boolean enabled;
    public final y_2 host;
    public final YtItem item;
    public final g2_2 scope;

    public ShortsPagerCallback(y_2 host, g2_2 scope,
            YtItem item, boolean enabled) {
        this.enabled = enabled;
        this.host = host;
        this.item = item;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object screen) {
        // The flag goes first here although the constructor takes it last. The argument must be a
        // g0.f_2, or the cast throws ClassCastException.
        return YtShortsActivity$Page$2$1.onLike(enabled, host, item, scope, (g0.f_2) screen);
    }
}
