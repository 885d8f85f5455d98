/*
 * One-argument callback for a YouTube player sheet, built around a YtPlayerCtl plus shared O.l0_2,
 * O.o1_2, h0_2 and g2_2 values. The constructor used fixes kind. With the first, invoke passes an
 * O.L_2 to YouTubeUiKt.playerEffect. With the second, invoke passes an Integer index to
 * YouTubeUiKt.onSheetItemSelected.
 */
package fun.harshit.studymedia.ui;

import O.h0_2;

import app.ui.g2_2;

public final class YtSheetCallback implements p3.c_2 {
    public final YtPlayerCtl arg0;
    public final O.l0_2 arg1;
    public final O.o1_2 arg2;
    public final h0_2 arg3;
    public final g2_2 arg4;
    public final O.o1_2 arg5;
    public final int kind;

    /**
     * arg2 and arg5 arrive as O.l0_2 but go into O.o1_2 fields, which the assignment shows is
     * allowed; kind 0 later casts them back.
     */
    public YtSheetCallback(YtPlayerCtl arg0, O.l0_2 arg1, O.l0_2 arg2, h0_2 arg3, g2_2 arg4, O.l0_2 arg5) {
        this.kind = 0;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    /**
     * Parameters come in a different order from the first constructor, so callers must follow this
     * order for kind 1.
     */
    public YtSheetCallback(YtPlayerCtl arg0, g2_2 arg4, O.o1_2 arg2, O.o1_2 arg5, h0_2 arg3, O.l0_2 arg1) {
        this.kind = 1;
        this.arg0 = arg0;
        this.arg4 = arg4;
        this.arg2 = arg2;
        this.arg5 = arg5;
        this.arg3 = arg3;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                O.L_2 effectScope = (O.L_2) value;

                // This cast cannot fail, because kind 0 is set only by the first constructor,
                // which stores an O.l0_2 in arg2 and arg5.
                O.l0_2 secondState = (O.l0_2) this.arg2;

                return YouTubeUiKt.playerEffect(this.arg0, this.arg1, secondState, this.arg3, this.arg4, (O.l0_2) this.arg5, effectScope);
            default:
                // A null or non-Integer value throws here, before onSheetItemSelected runs.
                final int index = (Integer) value;
                YtPlayerCtl player = this.arg0;
                g2_2 job = this.arg4;
                h0_2 handle = this.arg3;
                O.l0_2 firstState = this.arg1;
                return YouTubeUiKt.onSheetItemSelected(player, job, this.arg2, this.arg5, handle, firstState, index);
        }
    }
}
