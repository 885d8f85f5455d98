/*
 * Turns a stored one-argument callback into a no-argument action, handing the callback to either a
 * close notifier or a shorts tab item, depending on kind.
 */
package fun.harshit.studymedia.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// kind:
// 0: notifyClosed(callback)
// other: shortsTabItem(callback)
public final class NoArgDispatch implements Function0 {
    public final int kind;
    public final Function1 callback;

    public NoArgDispatch(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, including negative values, reaches shortsTabItem.
        switch (kind) {
            case 0:
                return YouTubeUiKt$YouTubeSegment$2.notifyClosed(callback);
            default:
                return YouTubeFeedUiKt.shortsTabItem(callback);
        }
    }
}
