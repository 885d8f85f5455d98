/*
 * Stores the arguments of one of two rendering calls so they can run later, when invoke supplies
 * an n_2 and a changedInstr int. The constructor used fixes the selector. The YtShortsActivity
 * form stores 0 and routes to YtShortsActivity.renderRail. The YtCourse form stores 1 and routes
 * to YouTubeUiKt.courseStatsCard. The fields are typed as Object, so invoke casts each one back to
 * what its constructor stored.
 */
package fun.harshit.studymedia;

import O.n_2;

import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtStats;
import fun.harshit.studymedia.ui.YouTubeUiKt;

import p3.e_2;

/** Composable restart callback; selector 0 renders a shorts rail entry, selector 1 a course card. */
public final class DeferredShortsAction implements e_2 {

    public final int selector;
    public final Object target;
    public final Object data;
    /**
     * Holds a String under selector 0 and a p3.a_2 callback under selector 1; invoke casts it to
     * match.
     */
    public final Object extra;
    public final boolean enabled;
    public final p3.a_2 block;
    public final int flags;

    public DeferredShortsAction(YtShortsActivity target, n0.g_2 data,
            String extra, boolean enabled, p3.a_2 block, int flags) {
        this.selector = 0;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.enabled = enabled;
        this.block = block;
        this.flags = flags;
    }

    public DeferredShortsAction(YtCourse target, YtStats data, boolean enabled,
            p3.a_2 block, p3.a_2 extra, int flags) {
        this.selector = 1;
        this.target = target;
        this.data = data;
        this.enabled = enabled;
        this.block = block;
        this.extra = extra;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object changedInstr) {
        // Every selector other than 0 takes the course-card branch. Only the constructors set the
        // selector, so that value is always 1. changedInstr is unboxed, so it must be a non-null
        // Integer.
        switch (selector) {
            case 0: return YtShortsActivity.renderRail((YtShortsActivity) target, (n0.g_2) data, (String) extra, enabled, block, flags, (n_2) p1, (int) changedInstr);
            default: return YouTubeUiKt.courseStatsCard((YtCourse) target, (YtStats) data, enabled, block, (p3.a_2) extra, flags, (n_2) p1, (int) changedInstr);
        }
    }
}
