/*
 * Stores the fourteen inputs of the search results view, among them a SearchState, a Set, a w.z_2
 * and several callbacks. It hands them to MediaUiKt.searchResultsRestart whenever invoke is called
 * with an O.n_2 and an Integer. Stored values keep their constructor order and are followed by the
 * O.n_2 and the unboxed Integer.
 */
package fun.harshit.studymedia.ui;

import java.util.Set;

public final class SearchResultsLambda implements p3.e_2 {
    public final String arg0;
    public final p3.c_2 arg1;
    public final String arg2;
    public final p3.c_2 arg3;
    public final SearchState arg4;
    public final Set arg5;
    public final String arg6;
    public final w.z_2 arg7;
    public final p3.c_2 arg8;
    public final p3.c_2 arg9;
    public final p3.c_2 arg10;
    public final p3.a_2 arg11;
    public final int arg12;
    public final int arg13;

    /**
     * Each parameter maps to the field of the same position and then to the same position in the
     * forwarding call, so adding one means editing the fields, this constructor and that call
     * together.
     */
    public SearchResultsLambda(String arg0, p3.c_2 arg1, String arg2, p3.c_2 arg3, SearchState arg4, Set arg5, String arg6, w.z_2 arg7, p3.c_2 arg8, p3.c_2 arg9,
                               p3.c_2 arg10, p3.a_2 arg11, int arg12, int arg13) {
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
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A null changedArg throws while unboxing, before searchResultsRestart is reached.
        final int changed = (Integer) changedArg;
        int arg12 = this.arg12;
        int arg13 = this.arg13;

        return MediaUiKt.searchResultsRestart(this.arg0, this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.arg10, this.arg11, arg12, arg13, (O.n_2) composerArg, changed);
    }
}
