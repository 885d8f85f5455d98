/*
 * Binds a YtPlayerActivity and an index. On invoke it hands both, with the n_2 and changedInstr
 * arguments, to one of thirteen static YtPlayerActivity methods chosen by selector.
 */
package fun.harshit.studymedia;

import O.n_2;

import p3.e_2;

/** Composable restart callback for a YtPlayerActivity panel, chosen by selector. */
public final class PlayerTrackAction implements e_2 {

    public final int selector;
    public final YtPlayerActivity activity;
    /**
     * Passed unchanged to every branch; this class never reads or checks it.
     */
    public final int index;

    public PlayerTrackAction(YtPlayerActivity activity, int index, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object changedInstr) {
        // The selector numbers are not grouped by method name: overlay, retry and content variants
        // are spread across 0 to 12. The number each creator passes must therefore match this
        // table exactly. Values outside 0 to 11 all reach controlsPaneRetry. changedInstr is
        // unboxed, so it must be a non-null Integer.
        switch (selector) {
            case 0: return YtPlayerActivity.titleBarOverlay(activity, index, (n_2) p1, (int) changedInstr);
            case 1: return YtPlayerActivity.titleBarRetry(activity, index, (n_2) p1, (int) changedInstr);
            case 2: return YtPlayerActivity.controlsPaneOverlay(activity, index, (n_2) p1, (int) changedInstr);
            case 3: return YtPlayerActivity.sidePaneOverlay(activity, index, (n_2) p1, (int) changedInstr);
            case 4: return YtPlayerActivity.titleBarContent(activity, index, (n_2) p1, (int) changedInstr);
            case 5: return YtPlayerActivity.controlsPaneRetryAlt(activity, index, (n_2) p1, (int) changedInstr);
            case 6: return YtPlayerActivity.hudLayerOverlay(activity, index, (n_2) p1, (int) changedInstr);
            case 7: return YtPlayerActivity.diagCardContent(activity, index, (n_2) p1, (int) changedInstr);
            case 8: return YtPlayerActivity.sidePaneContent(activity, index, (n_2) p1, (int) changedInstr);
            case 9: return YtPlayerActivity.controlsPaneContent(activity, index, (n_2) p1, (int) changedInstr);
            case 10: return YtPlayerActivity.hudLayerRetry(activity, index, (n_2) p1, (int) changedInstr);
            case 11: return YtPlayerActivity.sidePaneRetry(activity, index, (n_2) p1, (int) changedInstr);
            default: return YtPlayerActivity.controlsPaneRetry(activity, index, (n_2) p1, (int) changedInstr);
        }
    }
}
