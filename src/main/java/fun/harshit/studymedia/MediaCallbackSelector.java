/*
 * Maps an int selector to one of fourteen static single-argument functions, so one stateless class
 * can serve as many callbacks. invoke casts its argument to the type the chosen function takes and
 * returns that function's result.
 */
package fun.harshit.studymedia;

import p3.c_2;

import y2.y_2;

/** Single-argument callback without captured state, chosen by selector. */
public final class MediaCallbackSelector implements c_2 {

    public final int selector;

    public MediaCallbackSelector(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object value) {
        // The caller must pass the matching type: o.l_2 for 0, Integer for 1, 2, 11 and the
        // default, Boolean for 3, 4 and 12, and y_2 for 5 to 10. A mismatch throws
        // ClassCastException. Values below 0 or above 12 fall to the default branch.
        switch (selector) {
            case 0: return MediaHomeKt$MediaPanes$animated$1.tabTransitionSpec((o.l_2) value);
            case 1: return YtShortsActivity$Feed$4$2.ignoreIndex((Integer) value);
            case 2: return YtVideoHost.noopSeekTap((Integer) value);
            case 3: return YtVideoHost.noopBoost((Boolean) value);
            case 4: return YtVideoHost.noopPinch((Boolean) value);
            case 5: return MediaHub.stopOn((y_2) value);
            case 6: return MediaHub.nextOn((y_2) value);
            case 7: return MediaHub.resumeOn((y_2) value);
            case 8: return MediaHub.pauseOn((y_2) value);
            case 9: return MediaHub.previousOn((y_2) value);
            case 10: return MediaHub.toggleOn((y_2) value);
            case 11: return YtPlayerActivity.ignoreInt((Integer) value);
            case 12: return YtPlayerActivity.setAutoplayNext((Boolean) value);
            default: return YtShortsActivity.ignoreEvent((Integer) value);
        }
    }
}
