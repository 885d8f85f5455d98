/*
 * Wraps one of eight no-argument static calls, picked by selector, around a single owner object.
 */
package fun.harshit.studymedia;

import y.I;

/** No-argument callback for YtShortsActivity, chosen by selector. */
public final class ShortsLifecycleAction implements p3.a_2 {

    public final int selector;
    public final Object owner;

    public ShortsLifecycleAction(int selector, Object owner) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return YtShortsActivity$onCreate$5.toggleMute((YtShortsActivity) owner);
            case 1: return YtShortsActivity.feedSize((YtShortsActivity) owner);
            case 2: return YtShortsActivity.closeActivity((YtShortsActivity) owner);
            case 3: return YtShortsActivity.reloadFromEmpty((YtShortsActivity) owner);
            case 4: return YtShortsActivity.reloadFromError((YtShortsActivity) owner);
            case 5: return YtShortsActivity.reloadFromMissing((YtShortsActivity) owner);
            case 6: return YtShortsActivity.controllerError((YtShortsActivity) owner);
            default: return YtShortsActivity$Feed$1$1.currentPage((I) owner);
        }
    }
}
