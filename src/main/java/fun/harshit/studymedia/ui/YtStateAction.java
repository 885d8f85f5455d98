/*
 * Wraps one O.l0_2 in a no-argument action. Kind 0 calls YouTubeUiKt.closeState, kind 1 calls
 * openState, and any other kind calls toggleState, each with that same value.
 */
package fun.harshit.studymedia.ui;

public final class YtStateAction implements p3.a_2 {
    public final int kind;
    public final O.l0_2 arg0;

    public YtStateAction(O.l0_2 arg0, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return YouTubeUiKt.closeState(this.arg0);
            case 1:
                return YouTubeUiKt.openState(this.arg0);
            default:
                return YouTubeUiKt.toggleState(this.arg0);
        }
    }
}
