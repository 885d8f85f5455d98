/*
 * Applies enabled to the given F0.A_2 receiver through F0.y_2.i.
 */
package app.ui;

public final class ToggleLambda implements p3.c_2 {
    public final int kind;
    public final boolean enabled;

    public ToggleLambda(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object receiver) {
        int kind = this.kind;
        F0.A_2 scope = (F0.A_2) receiver;
        // All three branches make the same call, so kind does not affect the result, and any value
        // other than 0 or 1 lands in default.
        switch (kind) {
            case 0:
                F0.y_2.i(scope, this.enabled);
                return c3.F_2.a;
            case 1:
                F0.y_2.i(scope, this.enabled);
                return c3.F_2.a;
            default:
                F0.y_2.i(scope, this.enabled);
                return c3.F_2.a;
        }
    }
}
