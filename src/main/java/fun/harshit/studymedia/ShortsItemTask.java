/*
 * Captures a y_2 host, a YtItem, a flag and a g2_2 so that a later no-argument invoke can hand
 * them to one of two YtShortsActivity methods.
 */
package fun.harshit.studymedia;

import A3.y_2;

import app.ui.g2_2;

import fun.harshit.studymedia.data.YtItem;

/** No-argument callback that runs one YtShortsActivity item action, chosen by selector. */
public final class ShortsItemTask implements p3.a_2 {

    public final int selector;
    public final y_2 host;
    public final YtItem item;
    public final boolean enabled;
    public final g2_2 options;

    public ShortsItemTask(y_2 host, YtItem item, boolean enabled,
            g2_2 options, int selector) {
        this.selector = selector;
        this.host = host;
        this.item = item;
        this.enabled = enabled;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        // The arguments go out as host, options, item, enabled, not in constructor order. Selector
        // 0 calls startLike; every other value calls likeItem.
        switch (selector) {
            case 0: return YtShortsActivity.startLike(host, options, item, enabled);
            default: return YtShortsActivity.likeItem(host, options, item, enabled);
        }
    }
}
