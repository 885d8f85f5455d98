/*
 * Keeps a boolean and two ints. When invoked with an O.n_2 and an Integer, it replays
 * MediaPlayerUiKt.toggleButtonRestart with the stored values followed by the unboxed Integer.
 */
package fun.harshit.studymedia.ui;

public final class MediaPlayerBoolLambda implements p3.e_2 {
    public final boolean arg0;
    public final int arg1;
    public final int arg2;

    /**
     * The boolean comes last in the constructor even though it is stored as arg0.
     */
    public MediaPlayerBoolLambda(int arg1, int arg2, boolean arg0) {
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int changed = (Integer) changedArg;
        boolean active = this.arg0;
        int flags = this.arg1;
        int defaults = this.arg2;
        return MediaPlayerUiKt.toggleButtonRestart(active, flags, defaults, (O.n_2) composerArg, changed);
    }
}
