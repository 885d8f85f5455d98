/*
 * Stores up to three arguments, flags and a kind. On invoke it casts the arguments to the types
 * required by one of eight functions and calls that function with the composer. Kind 0 calls
 * ControlsKt.backButton and returns Unit. Every other kind returns whatever its function returns,
 * passing flags raw and the second invoke argument cast to Integer. The three constructors fill
 * the same fields from different argument orders.
 */
package app.ui;

import fun.harshit.studymedia.YtPlayerActivity;
import fun.harshit.studymedia.YtShortsActivity;
import fun.harshit.studymedia.data.YtCourse;
import fun.harshit.studymedia.data.YtDetails;
import fun.harshit.studymedia.data.YtItem;
import fun.harshit.studymedia.data.YtVideo;
import fun.harshit.studymedia.ui.MediaUiKt;
import fun.harshit.studymedia.ui.WebReaderKt;
import fun.harshit.studymedia.ui.YouTubeFeedUiKt;
import fun.harshit.studymedia.ui.YouTubeWatchUiKt;

/// Lambda包装器.按类型对给定参数执行单个UI操作.
public final class UiLambda implements p3.e_2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int flags;

    public UiLambda(int flags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.arg1 = first;
        this.arg2 = second;
        this.arg3 = third;
        this.flags = flags;
    }

    /**
     * The boolean only gives this overload a distinct signature; its value is not stored.
     */
    public UiLambda(Object second, Object first, Object third, int flags, int kind, boolean marker) {
        this.kind = kind;
        this.arg2 = second;
        this.arg1 = first;
        this.arg3 = third;
        this.flags = flags;
    }

    /**
     * The p3.a_2 parameter goes to arg1, the slot that kinds 0, 2, 3, 4 and 5 cast to p3.a_2.
     */
    public UiLambda(Object second, Object third, p3.a_2 first, int flags, int kind) {
        this.kind = kind;
        this.arg2 = second;
        this.arg3 = third;
        this.arg1 = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        O.n_2 composer = (O.n_2) composerObj;
        // Each branch reads the slots in its own order; for example, kind 6 passes arg2 before
        // arg1, both as strings, and casts arg3 to p3.c_2. A mismatch between the stored values
        // and the kind throws ClassCastException here.
        switch (kind) {
            case 0:
                // backButton
                ControlsKt.backButton(
                        (p3.a_2) arg1, (String) arg2,
                        (a0.q_2) arg3, composer,
                        O.d_2.b0(flags | 1));
                return c3.F_2.a;
            case 1:
                // watchPageRetry
                return YtPlayerActivity.watchPageRetry(
                        (YtPlayerActivity) arg1, (YtCourse) arg2, (YtVideo) arg3,
                        flags, composer, (Integer) changedObj);
            case 2:
                // renderSaveSheet
                return YtShortsActivity.renderSaveSheet(
                        (YtShortsActivity) arg2, (YtItem) arg3,
                        (p3.a_2) arg1, flags, composer, (Integer) changedObj);
            case 3:
                // phoneHost
                return MediaUiKt.phoneHost(
                        (p3.c_2) arg2, (p3.a_2) arg1, (w.z_2) arg3,
                        flags, composer, (Integer) changedObj);
            case 4:
                // audioDetailHostPane
                return MediaUiKt.audioDetailHostPane(
                        (String) arg2, (Integer) arg3, (p3.a_2) arg1,
                        flags, composer, (Integer) changedObj);
            case 5:
                // dsWebSheetAction
                return WebReaderKt.dsWebSheetAction(
                        (String) arg2, (String) arg3, (p3.a_2) arg1,
                        flags, composer, (Integer) changedObj);
            case 6:
                // listTab
                return YouTubeFeedUiKt.listTab(
                        (String) arg2, (String) arg1, (p3.c_2) arg3,
                        flags, composer, (Integer) changedObj);
            // Any kind above 6, or any negative kind, falls through to this call.
            default:
                // recomposeYtWatchHeader
                return YouTubeWatchUiKt.recomposeYtWatchHeader(
                        (YtVideo) arg1, (YtCourse) arg2, (YtDetails) arg3,
                        flags, composer, (Integer) changedObj);
        }
    }
}
