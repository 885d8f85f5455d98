/*
 * Wraps a feed item with a host and a flag into a no-argument action. The constructor that created
 * it decides whether it opens an item menu or marks the item watched.
 */
package fun.harshit.studymedia.ui;

import app.ui.g2_2;

import fun.harshit.studymedia.data.YtItem;

import kotlin.jvm.functions.Function0;

// kind:
// 0: itemMenuWithFlag(source, host, item, flag)
// 1: markWatchedAction(source, item, flag, host)
public final class YtItemAction implements Function0 {
    public final int kind;
    /**
     * Typed as Object because kind 0 stores an F3.c_2 and kind 1 stores a String; invoke casts it
     * back accordingly.
     */
    public final Object source;
    public final g2_2 host;
    public final YtItem item;
    public final boolean flag;

    public YtItemAction(F3.c_2 source, g2_2 host, YtItem item, boolean flag) {
        kind = 0;
        this.source = source;
        this.host = host;
        this.item = item;
        this.flag = flag;
    }

    /**
     * Overload resolution picks this constructor over the kind 0 one by its leading String
     * parameter, so each signature maps to exactly one kind.
     */
    public YtItemAction(String source, YtItem item, boolean flag, g2_2 host) {
        kind = 1;
        this.source = source;
        this.item = item;
        this.flag = flag;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        // The default branch covers only kind 1, since no constructor sets any other value.
        switch (kind) {
            case 0:
                return YouTubeFeedUiKt.itemMenuWithFlag(
                        (F3.c_2) source, host, item, flag
                );
            default:
                return YouTubeFeedUiKt.markWatchedAction(
                        (String) source, item, flag, host
                );
        }
    }
}
