/*
 * Replays MediaPlayerUiKt.playerButtonRestart with a stored kind, boolean, p3.a_2 handler and int,
 * then adds the O.n_2 and the unboxed Integer given to invoke.
 */
package fun.harshit.studymedia.ui;

public final class MediaPlayerLambda implements p3.e_2 {
    public final int kind;
    public final boolean arg0;
    public final p3.a_2 arg1;
    public final int arg2;

    public MediaPlayerLambda(int kind, int arg2, p3.a_2 arg1, boolean arg0) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int changed = (Integer) changedArg;
        p3.a_2 onClick = this.arg1;
        int flags = this.arg2;
        boolean enabled = this.arg0;
        // Kind is passed straight to the target instead of choosing a branch here.
        return MediaPlayerUiKt.playerButtonRestart(this.kind, enabled, onClick, flags, (O.n_2) composerArg, changed);
    }
}
