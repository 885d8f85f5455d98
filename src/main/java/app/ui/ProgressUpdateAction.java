/*
 * A callback that reads the current value of a shared O.o1_2 state and applies it to a graphics
 * layer or a draw scope, depending on kind. Kind 0 passes the float to g, kinds 1 and 2 pass it to
 * a, and kinds 4 to 6 pass it to both h and i. Kind 3 and any kind above 6 draw with j0.f_2.a0,
 * using the state's color value.
 */
package app.ui;

public final class ProgressUpdateAction implements p3.c_2 {
    public final int kind;
    /**
     * The state is read on every invoke, not at construction, so each call sees its latest value.
     * For kinds 0 to 2 and 4 to 6 it must hold a Number, and for the rest an h0.A_2, or the cast
     * throws.
     */
    public final O.o1_2 state;

    public ProgressUpdateAction(O.o1_2 o1_2Var, int i) {
        this.kind = i;
        this.state = o1_2Var;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((h0.l0_2) obj).g(((Number) this.state.getValue()).floatValue());
                return c3.F_2.a;
            case 1:
                ((h0.l0_2) obj).a(((Number) this.state.getValue()).floatValue());
                return c3.F_2.a;
            case 2:
                ((h0.l0_2) obj).a(((Number) this.state.getValue()).floatValue());
                return c3.F_2.a;
            case 3: {
                j0.f_2 drawScope = (j0.f_2) obj;
                // Only the packed color a comes from the state. The other arguments are the
                // constants 0.0f, 126 and 0L.
                j0.f_2.a0(0.0f, 126, ((h0.A_2) this.state.getValue()).a, 0L, drawScope);
                return c3.F_2.a;
            }
            case 4: {
                h0.l0_2 graphicsLayer = (h0.l0_2) obj;
                O.o1_2 value = this.state;
                // Both calls get the same float, so the two layer properties always change
                // together.
                graphicsLayer.h(((Number) value.getValue()).floatValue());
                graphicsLayer.i(((Number) value.getValue()).floatValue());
                return c3.F_2.a;
            }
            case 5: {
                h0.l0_2 graphicsLayer = (h0.l0_2) obj;
                O.o1_2 value = this.state;
                graphicsLayer.h(((Number) value.getValue()).floatValue());
                graphicsLayer.i(((Number) value.getValue()).floatValue());
                return c3.F_2.a;
            }
            case 6: {
                h0.l0_2 graphicsLayer = (h0.l0_2) obj;
                O.o1_2 value = this.state;
                graphicsLayer.h(((Number) value.getValue()).floatValue());
                graphicsLayer.i(((Number) value.getValue()).floatValue());
                return c3.F_2.a;
            }
            default: {
                j0.f_2 drawScope = (j0.f_2) obj;
                j0.f_2.a0(0.0f, 126, ((h0.A_2) this.state.getValue()).a, 0L, drawScope);
                return c3.F_2.a;
            }
        }
    }
}
