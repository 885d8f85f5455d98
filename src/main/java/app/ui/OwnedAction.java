/*
 * Replays one of two CommonComponents calls with a stored target. Kind 0 casts target to a0.q_2
 * for Placeholder, and any other kind casts it to L.j1_2 for Snackbar.
 */
package app.ui;

public final class OwnedAction implements p3.e_2 {
    public final int kind;
    public final Object target;
    public final int changed;

    /**
     * The argument order differs from the field order: i is changed, i2 is kind, obj is target. A
     * target of the wrong type fails with ClassCastException only when invoke runs.
     */
    public OwnedAction(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        O.n_2 composer = (O.n_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0: {
                num.getClass();
                int updatedChanged = O.d_2.b0(this.changed | 1);
                CommonComponents.Placeholder((a0.q_2) this.target, composer, updatedChanged);
                return c3.F_2.a;
            }
            default: {
                num.intValue();
                int updatedChanged = O.d_2.b0(this.changed | 1);
                CommonComponents.Snackbar((L.j1_2) this.target, composer, updatedChanged);
                return c3.F_2.a;
            }
        }
    }
}
