/*
 * Three behaviours share one callback, chosen by mode. Mode 0 passes a value derived from a float
 * state to layer.a. Mode 1 derives values for a layer from a progress state. Any other mode makes
 * calls on a j0.f_2 scope using a CardStyle and the current theme's highlight and overlay colours.
 * The second constructor always selects mode 1 with an O.o1_2 state. With the first constructor,
 * the caller must supply a state whose type matches the cast made by the chosen mode.
 */
package app.ui;

public final class MultiModeDrawer implements p3.c_2 {
    public final boolean isActive;
    public final float fraction;
    public final Object state;
    public final int mode;

    public MultiModeDrawer(boolean isActive, Object state, float fraction, int mode) {
        this.mode = mode;
        this.isActive = isActive;
        this.state = state;
        this.fraction = fraction;
    }

    public MultiModeDrawer(boolean isActive, float fraction, O.o1_2 progressState) {
        this.mode = 1;
        this.isActive = isActive;
        this.fraction = fraction;
        this.state = progressState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0: {
                h0.l0_2 layer = (h0.l0_2) obj;
                float alpha = 1.0f;
                if (!isActive) {
                    float current = ((O.p0_2) (O.h0_2) state).k();
                    float limit = fraction;
                    // The ratio current / fraction, or 1 when fraction is at most 0, is shifted
                    // down by 0.4 and divided by 0.6. Example: a ratio of 0.7 gives (0.7 − 0.4) /
                    // 0.6 = 0.5 before the bounds 0 and 1 go to g0.j_2.p.
                    alpha = g0.j_2.p(((limit <= 0.0f ? 1.0f : g0.j_2.p(current / limit, 0.0f, 1.0f)) - 0.4f) / 0.6f, 0.0f, 1.0f);
                }
                layer.a(alpha);
                return c3.F_2.a;
            }
            case 1: {
                h0.l0_2 layer = (h0.l0_2) obj;
                O.o1_2 progressState = (O.o1_2) state;
                float scale;
                if (isActive) {
                    scale = 1.0f;
                } else {
                    float shrink = 1.0f - fraction;
                    // Example: fraction 0.9 and progress 1 give 1 − 1 × 0.1 = 0.9, while progress
                    // 0 leaves 1.
                    scale = 1.0f - (((Number) progressState.getValue()).floatValue() * shrink);
                }
                layer.h(scale);
                layer.i(scale);
                // This value ignores isActive: progress 1 gives 1 − 0.15 = 0.85 even when the
                // scale above is held at 1.
                layer.a(1.0f - (((Number) progressState.getValue()).floatValue() * 0.15f));
                return c3.F_2.a;
            }
            default: {
                j0.f_2 scope = (j0.f_2) obj;
                CardStyle style = (CardStyle) state;
                if (isActive) {
                    long highlight = ThemeManager.current().highlight;
                    // Emphasized styles pair the highlight colour with 0.4, and other styles pair
                    // it with 0.25.
                    j0.f_2.a0(0.0f, 126, h0.A_2.b(style.emphasized ? 0.4f : 0.25f, highlight), 0L, scope);
                }
                long overlay = ThemeManager.current().overlay;
                j0.f_2.a0(0.0f, 126, h0.A_2.b(fraction, overlay), 0L, scope);
                // The two-colour list runs from the h0.A_2.c colour combined with 0.1 to h0.A_2.f,
                // and is passed through h0.r_2.d to j0.f_2.e0.
                if (style.topShade) {
                    h0.r_2 brushes = h0.s_2.Companion;
                    h0.A_2.Companion.getClass();
                    h0.A_2[] colors = new h0.A_2[2];
                    long shade = h0.A_2.b(0.1f, h0.A_2.c);
                    colors[0] = new h0.A_2(shade);
                    long clear = h0.A_2.f;
                    colors[1] = new h0.A_2(clear);
                    j0.f_2.e0(scope, h0.r_2.d(brushes, d3.r_2.N(colors)), 0L, 0L, 0.0f, null, 0, 126);
                }
                return c3.F_2.a;
            }
        }
    }
}
