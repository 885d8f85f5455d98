/*
 * Replays a label row from two stored strings, an a0.q_2 and two ints, with the target chosen by
 * kind. Kind 0 calls MediaUiKt.labelRowRestart, kind 1 calls YouTubeFeedUiKt.feedLabelRowRestart,
 * and any other kind calls YouTubeUiKt.ytLabelRowRestart.
 */
package fun.harshit.studymedia.ui;

public final class TwoArgUiLambda implements p3.e_2 {
    public final int kind;
    public final String arg0;
    public final String arg1;
    /**
     * Whatever its name, this field is always passed as the third argument to each target.
     */
    public final a0.q_2 arg4;
    public final int arg5;
    public final int arg6;

    public TwoArgUiLambda(String arg0, String arg1, a0.q_2 arg4, int arg5, int arg6, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both invoke arguments are cast inside each branch, so a wrong composerArg or changedArg
        // throws only after a branch is chosen.
        switch (this.kind) {
            case 0: {
                // All three branches pass the same seven values in the same order; only the called
                // method differs.
                O.n_2 composer = (O.n_2) composerArg; final int changed = (Integer) changedArg; int flags = this.arg5; int defaults = this.arg6; return MediaUiKt.labelRowRestart(this.arg0, this.arg1, arg4, flags, defaults, composer, changed);
            }
            case 1: {
                O.n_2 composer = (O.n_2) composerArg; final int changed = (Integer) changedArg; int flags = this.arg5; int defaults = this.arg6; return YouTubeFeedUiKt.feedLabelRowRestart(this.arg0, this.arg1, arg4, flags, defaults, composer, changed);
            }
            default: {
                O.n_2 composer = (O.n_2) composerArg; final int changed = (Integer) changedArg; int flags = this.arg5; int defaults = this.arg6; return YouTubeUiKt.ytLabelRowRestart(this.arg0, this.arg1, arg4, flags, defaults, composer, changed);
            }
        }
    }
}
