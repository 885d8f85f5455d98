/*
 * Each change notification cancels any pending post of the action on the handler and posts it
 * again after delayMillis. A burst of changes therefore runs the action once, delayMillis after
 * the last change.
 */
package app.ui;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/// 防抖的内容观察者.内容变化时延迟执行动作.
public final class DebouncedObserver extends ContentObserver {
    public final Handler handler;
    public final A2.k_2 action;
    public final long delayMillis;

    public DebouncedObserver(Handler handler, A2.k_2 action, long delayMillis) {
        super(handler);
        this.handler = handler;
        this.action = action;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void onChange(boolean selfChange) {
        handler.removeCallbacks(action);
        handler.postDelayed(action, delayMillis);
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        // The URI overload forwards here, so both callbacks share one pending post.
        onChange(selfChange);
    }
}
