/*
 * Defers one of two calls over two references typed as Object, picked by selector.
 */
package fun.harshit.studymedia;

import O.i0_2;
import O.l0_2;

import fun.harshit.studymedia.data.YtItem;

/** No-argument callback; selector 0 opens the search tab, otherwise a shorts item is shared. */
public final class ShortsMediaAction implements p3.a_2 {

    public final int selector;
    public final Object owner;
    public final Object payload;

    public ShortsMediaAction(Object owner, int selector, Object payload) {
        this.selector = selector;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        // With selector 0, owner must be an i0_2 and payload an l0_2. For any other value, owner
        // must be a YtShortsActivity and payload a YtItem; otherwise invoke throws
        // ClassCastException.
        switch (selector) {
            case 0: return MediaHomeKt$MediaHome$6$4.selectSearchTab((i0_2) owner, (l0_2) payload);
            default: return YtShortsActivity.shareItem((YtShortsActivity) owner, (YtItem) payload);
        }
    }
}
