/*
 * Binds a YtItem and an l0_2 state so that a later no-argument invoke can pass both to one of two
 * static methods on YtShortsActivity$Feed$3.
 */
package fun.harshit.studymedia;

import O.l0_2;

import fun.harshit.studymedia.data.YtItem;

/** No-argument callback for a feed item, chosen by selector. */
public final class FeedItemTask implements p3.a_2 {

    public final int selector;
    public final YtItem item;
    public final l0_2 state;

    public FeedItemTask(YtItem item, l0_2 state, int selector) {
        this.selector = selector;
        this.item = item;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Selector 0 goes to openItem; every other value goes to openItemOptions. The callee's
        // result is returned unchanged.
        switch (selector) {
            case 0: return YtShortsActivity$Feed$3.openItem(item, state);
            default: return YtShortsActivity$Feed$3.openItemOptions(item, state);
        }
    }
}
