/*
 * A one-argument callback whose work depends on kind. Kinds 0 and 1 behave the same: they call
 * F0.y_2.d on the receiver and, when enabled, add a state text of "Expanded" or "Collapsed" taken
 * from the Boolean held in target. Any other kind draws a horizontal line across the draw scope,
 * along the bottom edge when enabled and the top edge otherwise.
 */
package app.ui;

public final class ExpandStateAction implements p3.c_2 {
    public final int kind;
    public final boolean enabled;
    /**
     * The type depends on kind: an O.l0_2 holding a Boolean for kinds 0 and 1, or an h0.A_2 that
     * may be null otherwise. A mismatch fails only when invoke casts it.
     */
    public final Object target;

    public ExpandStateAction(int i, Object obj, boolean z) {
        this.kind = i;
        this.enabled = z;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                F0.A_2 semanticsReceiver = (F0.A_2) obj;
                F0.y_2.d(semanticsReceiver);
                if (this.enabled) {
                    String str = ((Boolean) ((O.l0_2) this.target).getValue()).booleanValue() ? "Expanded" : "Collapsed";
                    F0.z_2 stateKey = F0.w_2.b;
                    v3.i_2 property = F0.y_2.a[0];
                    stateKey.a(semanticsReceiver, str);
                }
                return c3.F_2.a;
            }
            case 1: {
                F0.A_2 semanticsReceiver = (F0.A_2) obj;
                F0.y_2.d(semanticsReceiver);
                if (this.enabled) {
                    String str = ((Boolean) ((O.l0_2) this.target).getValue()).booleanValue() ? "Expanded" : "Collapsed";
                    F0.z_2 stateKey = F0.w_2.b;
                    v3.i_2 property = F0.y_2.a[0];
                    stateKey.a(semanticsReceiver, str);
                }
                return c3.F_2.a;
            }
            default: {
                j0.f_2 drawScope = (j0.f_2) obj;
                // The stroke is 0.5 converted by drawScope.w but never under 1, so a converted
                // width of 0.75 still draws at 1.
                float strokeWidth = Math.max(1.0f, drawScope.w((float) 0.5));
                float lineY;
                if (this.enabled) {
                    // Offsetting by half the stroke keeps the whole line inside the bounds. A
                    // height of 48 with a stroke of 2 puts the line at y = 47, and the top case at
                    // y = 1.
                    lineY = g0.o_2.b(drawScope.d()) - strokeWidth / 2.0f;
                } else {
                    lineY = strokeWidth / 2.0f;
                }
                h0.A_2 color = (h0.A_2) this.target;
                // A null target falls back to AppContainer.colors().g. The line runs from x = 0 to
                // the full width.
                j0.f_2.k(drawScope, color != null ? color.a : AppContainer.colors().g, g0.g_2.e(0.0f, lineY), g0.g_2.e(g0.o_2.d(drawScope.d()), lineY), strokeWidth);
                return c3.F_2.a;
            }
        }
    }
}
