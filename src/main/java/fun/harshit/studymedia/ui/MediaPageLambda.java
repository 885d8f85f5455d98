/*
 * Holds the sixteen values needed to redraw an audiobook page or card and replays them when
 * invoked with an O.n_2 and an Integer change mask. Kind 0 calls MediaUiKt.audiobookPageRestart
 * and any other kind calls audiobookCardRestart. Both receive the same argument list in the same
 * order, with arg14 and arg15 passed as the trailing flags and defaults, followed by the O.n_2 and
 * the unboxed Integer.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.Audiobook;
import fun.harshit.studymedia.data.Dl;
import fun.harshit.studymedia.data.LocalAudio;
import fun.harshit.studymedia.data.MediaProgress;

public final class MediaPageLambda implements p3.e_2 {
    public final int kind;
    public final Audiobook arg0;
    public final String arg1;
    public final MediaProgress.PlaybackPosition arg2;
    public final boolean arg3;
    public final boolean arg4;
    public final Dl arg5;
    public final LocalAudio arg6;
    public final int arg7;
    public final p3.a_2 arg8;
    public final p3.a_2 arg9;
    public final p3.a_2 arg10;
    public final p3.a_2 arg11;
    public final p3.c_2 arg12;
    public final p3.a_2 arg13;
    public final int arg14;
    public final int arg15;

    /**
     * Kind is the last parameter here but the first field assigned, so callers must pass it after
     * arg15.
     */
    public MediaPageLambda(Audiobook arg0, String arg1, MediaProgress.PlaybackPosition arg2, boolean arg3, boolean arg4, Dl arg5, LocalAudio arg6, int arg7,
                           p3.a_2 arg8, p3.a_2 arg9, p3.a_2 arg10, p3.a_2 arg11, p3.c_2 arg12, p3.a_2 arg13, int arg14, int arg15, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.arg10 = arg10;
        this.arg11 = arg11;
        this.arg12 = arg12;
        this.arg13 = arg13;
        this.arg14 = arg14;
        this.arg15 = arg15;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is unboxed by casting it to Integer inside each branch, so a null or
        // non-Integer value throws before either target runs.
        switch (this.kind) {
            case 0: {
                final int changed = (Integer) changedArg; int flags = this.arg14; int defaults = this.arg15; return MediaUiKt.audiobookPageRestart(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, flags, defaults, (O.n_2) composerArg, changed);
            }
            // Every kind other than 0 lands here, so kind 1 and kind 7 both draw the card.
            default: {
                final int changed = (Integer) changedArg; int flags = this.arg14; int defaults = this.arg15; return MediaUiKt.audiobookCardRestart(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, flags, defaults, (O.n_2) composerArg, changed);
            }
        }
    }
}
