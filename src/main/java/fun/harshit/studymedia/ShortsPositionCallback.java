/*
 * Binds a YtShortsActivity and a page position. On invoke it passes both, with the n_2 and
 * changedInstr arguments, to renderFeed or renderOverlay.
 */
package fun.harshit.studymedia;

import O.n_2;

import p3.e_2;

/** Composable restart callback for a YtShortsActivity page position, chosen by selector. */
public final class ShortsPositionCallback implements e_2 {

    public final int selector;
    public final YtShortsActivity activity;
    public final int position;

    public ShortsPositionCallback(YtShortsActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final Object invoke(Object p1, Object changedInstr) {
        // Selector 0 picks renderFeed; every other value picks renderOverlay. changedInstr is
        // unboxed, so it must be a non-null Integer.
        switch (selector) {
            case 0: return YtShortsActivity.renderFeed(activity, position, (n_2) p1, (int) changedInstr);
            default: return YtShortsActivity.renderOverlay(activity, position, (n_2) p1, (int) changedInstr);
        }
    }
}
