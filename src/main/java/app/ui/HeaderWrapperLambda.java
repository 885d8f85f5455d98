/*
 * Re-invokes TwoPaneLayout with the header, content, modifier and spacing captured at
 * construction. flags gets its lowest bit set before O.d_2.b0, so flags 0 reaches b0 as 1, and
 * changed must be a non-null Integer or getClass throws.
 */
package app.ui;

public final class HeaderWrapperLambda implements p3.e_2 {
    public final W.b_2 header;
    public final p3.e_2 content;
    public final a0.q_2 modifier;
    public final float spacing;
    public final int flags;

    public HeaderWrapperLambda(W.b_2 header2, p3.e_2 content2, a0.q_2 modifier2, float spacing2, int flags2) {
        this.header = header2;
        this.content = content2;
        this.modifier = modifier2;
        this.spacing = spacing2;
        this.flags = flags2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final O.n_2 composer2 = (O.n_2) composer;
        ((Integer) changed).getClass();
        int flags2 = O.d_2.b0(flags | 1);
        InstrumentsProvider.TwoPaneLayout(header, content, modifier, spacing, composer2, flags2);
        return c3.F_2.a;
    }
}
