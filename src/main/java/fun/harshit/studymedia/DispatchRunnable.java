/*
 * Defers one of four static calls until run. The call is picked by the selector given at
 * construction, and target is cast to the type that call takes.
 */
package fun.harshit.studymedia;

import p3.c_2;

import y2.z_2;

/** Runnable that forwards to a host, media hub or shorts action, chosen by selector. */
public final class DispatchRunnable implements Runnable {

    public final int selector;
    public final Object target;

    public DispatchRunnable(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        // Selectors 0 to 2 each name one call. Any other value, negative included, runs
        // YtShortsActivity.pauseWebView, so target must then be a YtShortsActivity or the cast
        // throws ClassCastException.
        switch (selector) {
            case 0: YtVideoHost.boostOnLongPress((YtVideoHost) target); break;
            case 1: MediaHub.onConnected((z_2) target); break;
            case 2: MediaHub.withControllerOn((c_2) target); break;
            default: YtShortsActivity.pauseWebView((YtShortsActivity) target); break;
        }
    }
}
