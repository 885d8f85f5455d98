/*
 * Captures twenty values for a media section, including lists, a Set, a Map, a w.z_2, an
 * AudioSearch and several callbacks, and replays them into MediaUiKt.mediaSectionRestart when
 * invoked. The O.n_2 and the unboxed Integer from invoke are appended after all stored values.
 * There is only one target, so this class has no kind field.
 */
package fun.harshit.studymedia.ui;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MediaSectionLambda implements p3.e_2 {
    public final String arg0;
    public final p3.c_2 arg1;
    public final List arg2;
    public final String arg3;
    public final boolean arg4;
    public final long arg5;
    public final List arg6;
    /**
     * The List, Set and Map fields keep references to the caller's collections, so any changes
     * made through other references are seen when invoke runs.
     */
    public final Set arg7;
    public final Map arg8;
    public final String arg9;
    public final w.z_2 arg10;
    public final AudioSearch arg11;
    public final p3.c_2 arg12;
    public final p3.c_2 arg13;
    public final p3.e_2 arg14;
    public final p3.a_2 arg15;
    public final p3.c_2 arg16;
    public final p3.a_2 arg17;
    public final int arg18;
    public final int arg19;

    /**
     * Parameter order matches field order exactly, so arg0 through arg19 reach mediaSectionRestart
     * in the order they were given.
     */
    public MediaSectionLambda(String arg0, p3.c_2 arg1, List arg2, String arg3, boolean arg4, long arg5, List arg6, Set arg7, Map arg8, String arg9, w.z_2 arg10,
                              AudioSearch arg11, p3.c_2 arg12, p3.c_2 arg13, p3.e_2 arg14, p3.a_2 arg15, p3.c_2 arg16, p3.a_2 arg17, int arg18, int arg19) {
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
        this.arg16 = arg16;
        this.arg17 = arg17;
        this.arg18 = arg18;
        this.arg19 = arg19;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        final int changed = (Integer) changedArg;
        // These locals shadow the two trailing int fields with identical values, so using the
        // fields directly would produce the same call.
        int arg18 = this.arg18;
        int arg19 = this.arg19;

        return MediaUiKt.mediaSectionRestart(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, this.arg12, this.arg13, this.arg14, this.arg15, this.arg16, this.arg17, arg18, arg19, (O.n_2) composerArg, changed);
    }
}
