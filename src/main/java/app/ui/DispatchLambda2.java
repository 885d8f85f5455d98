/*
 * Forwards a stored pair of objects and flags to one of five composable calls chosen by variant.
 * Variants 0 to 3 set the lowest bit of flags, pass it through O.d_2.b0 and return c3.F_2.a, while
 * the default passes flags unchanged plus the integer value of changed and returns the callee's
 * result.
 */
package app.ui;

import fun.harshit.studymedia.ui.YouTubeMineKt;

public final class DispatchLambda2 implements p3.e_2 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final int flags;

    public DispatchLambda2(Object first, a0.q_2 second, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Takes its arguments in the order second, first, unlike the other constructor, so callers
     * must match that order for the casts in invoke to line up.
     */
    public DispatchLambda2(Object second, c3.f_2 first, int flags, int variant) {
        this.variant = variant;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0:
                O.n_2 composer2 = (O.n_2) composer;
                ((Integer) changed).getClass();
                // flags | 1 sets only the lowest bit: flags 6 becomes 7, and flags 7 stays 7.
                int flags2 = O.d_2.b0(flags | 1);
                InstrumentsProvider.ContentSurface((a0.q_2) second, (W.b_2) first, composer2, flags2);
                return c3.F_2.a;
            case 1:
                O.n_2 composer3 = (O.n_2) composer;
                ((Integer) changed).getClass();
                int flags3 = O.d_2.b0(flags | 1);
                UiHelpers.Header((L.m1_2) first, (a0.q_2) second, composer3, flags3);
                return c3.F_2.a;
            case 2:
                O.n_2 composer4 = (O.n_2) composer;
                ((Integer) changed).getClass();
                int flags4 = O.d_2.b0(flags | 1);
                UiHelpers.showLabel((String) first, (a0.q_2) second, composer4, flags4);
                return c3.F_2.a;
            case 3:
                O.n_2 composer5 = (O.n_2) composer;
                ((Integer) changed).getClass();
                int flags5 = O.d_2.b0(flags | 1);
                UiHelpers.iconSlot((E1.H) second, (p3.e_2) first, composer5, flags5);
                return c3.F_2.a;
            // Every variant other than 0 to 3 lands here; in each branch changed must be a
            // non-null Integer, since each one reads it.
            default:
                int int2 = ((Integer) changed).intValue();
                return YouTubeMineKt.YouTubeMineRestartDialog((p3.a_2) second, (p3.c_2) first, flags, (O.n_2) composer, int2);
        }
    }
}
