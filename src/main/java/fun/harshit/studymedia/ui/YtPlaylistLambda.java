/*
 * Stores two strings, a count, a p3.a_2 click handler and an int. When invoked with an O.n_2 and
 * an Integer, it replays them into YouTubeUiKt.playlistHeaderRestart for kind 0 or
 * playlistRowRestart for any other kind.
 */
package fun.harshit.studymedia.ui;

public final class YtPlaylistLambda implements p3.e_2 {
    public final int kind;
    public final String arg0;
    public final String arg1;
    public final int arg2;
    public final p3.a_2 arg3;
    public final int arg4;

    /**
     * Kind is the last constructor parameter and comes after the int stored in arg4.
     */
    public YtPlaylistLambda(String arg0, String arg1, int arg2, p3.a_2 arg3, int arg4, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // The locals only rename fields, and both branches build the same argument list.
                // The first string comes first, the O.n_2 and the unboxed Integer come last, and
                // only the called method differs.
                O.n_2 composer = (O.n_2) composerArg; final int changed = (Integer) changedArg; String subtitle = this.arg1; int count = this.arg2; p3.a_2 onClick = this.arg3; int flags = this.arg4; return YouTubeUiKt.playlistHeaderRestart(this.arg0, subtitle, count, onClick, flags, composer, changed);
            }
            default: {
                O.n_2 composer = (O.n_2) composerArg; final int changed = (Integer) changedArg; String subtitle = this.arg1; int count = this.arg2; p3.a_2 onClick = this.arg3; int flags = this.arg4; return YouTubeUiKt.playlistRowRestart(this.arg0, subtitle, count, onClick, flags, composer, changed);
            }
        }
    }
}
