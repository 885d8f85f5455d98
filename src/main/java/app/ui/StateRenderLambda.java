/*
 * Stores the source, theme and duration to be passed along with the composer received on invoke.
 * The change flags passed on come from count rather than from the second invoke argument.
 */
package app.ui;

/// 渲染Lambda包装器.委托给ControlsKt.Separator.
public final class StateRenderLambda implements p3.e_2 {
    public final n0.g_2 source;
    public final a0.q_2 theme;
    public final long duration;
    public final int count;

    public StateRenderLambda(n0.g_2 source, a0.q_2 theme, long duration, int count) {
        this.source = source;
        this.theme = theme;
        this.duration = duration;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.n_2 composer = (O.n_2) obj;
        ((Number) obj2).intValue();
        // The lowest bit of count is forced on before O.d_2.b0, so a count of 0 goes in as 1. The
        // second invoke argument is only cast to Number and ignored.
        int changedFlags = O.d_2.b0(this.count | 1);
        a0.q_2 modifier = this.theme;
        long value = this.duration;
        ControlsKt.Separator(this.source, modifier, value, composer, changedFlags);
        return c3.F_2.a;
    }
}
