/*
 * A callback whose behaviour is chosen by kind. Kind 0 records each item's x position and width in
 * the shared state map, keyed by its index. Any other kind paints one shimmer placeholder: a flat
 * fill when state is null, and a moving gradient otherwise. The constructor takes its arguments in
 * the order index, kind, state.
 */
package app.ui;

public final class ChartDrawer implements p3.c_2 {
    public final int kind;
    public final Object state;
    public final int index;

    public ChartDrawer(int index, int kind, Object state) {
        this.kind = kind;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                w0.v_2 coordinates = (w0.v_2) arg;
                Integer key = this.index;
                w0.v_2 parent = coordinates.i();
                // With no parent, the position falls back to 0L, so x comes from g0.f_2.d(0L).
                long position = parent != null ? parent.l(coordinates, 0L) : 0L;
                Float x = g0.f_2.d(position);
                // width part of the packed size
                Float width = (float) (int) (coordinates.M() >> 32);
                ((Y.z_2) this.state).put(key, new c3.i_2(x, width));
                return c3.F_2.a;
            }
            default: {
                j0.f_2 drawScope = (j0.f_2) arg;
                p.L_2 pulseState = (p.L_2) this.state;
                if (pulseState == null) {
                    j0.f_2.a0(0.0f, 126, h0.A_2.b(0.45f, ThemeManager.current().shimmerBase), 0L, drawScope);
                } else {
                    float progress = ((Number) pulseState.k.getValue()).floatValue();
                    // staggered sweep position for this item, from -1 to 2 widths
                    float phase = (this.index * 0.12f + progress) % 1.0f * 3.0f - 1.0f;
                    float startX = g0.o_2.d(drawScope.d()) * phase;
                    h0.r_2 brushCompanion = h0.s_2.Companion;
                    h0.A_2[] colors = new h0.A_2[3];
                    colors[0] = new h0.A_2(h0.A_2.b(0.45f, ThemeManager.current().shimmerBase));
                    colors[1] = new h0.A_2(h0.A_2.b(0.28f, ThemeManager.current().shimmerHighlight));
                    colors[2] = new h0.A_2(h0.A_2.b(0.45f, ThemeManager.current().shimmerBase));
                    // The gradient spans one width, from startX to startX plus the width, with the
                    // highlight stop between two base stops.
                    j0.f_2.e0(drawScope, h0.r_2.a(brushCompanion, d3.r_2.N(colors), startX, g0.o_2.d(drawScope.d()) + startX), 0L, 0L, 0.0f, null, 0, 126);
                }
                return c3.F_2.a;
            }
        }
    }
}
