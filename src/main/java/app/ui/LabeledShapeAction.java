/*
 * Captures the arguments of a label composable so it can be replayed with a composer and an int.
 * Kinds 0 and 1 call UiHelpers.showLabel, and any other kind calls LabelComponents.showLabel. Each
 * branch first ORs the stored changed bits with 1 and passes them through O.d_2.b0, then returns
 * c3.F_2.a.
 */
package app.ui;

public final class LabeledShapeAction implements p3.e_2 {
    public final int kind;
    public final a0.q_2 modifier;
    public final String text;
    public final long color;
    public final int changed;
    /**
     * Passed through unchanged as the second argument, unlike changed, which is ORed with 1 first.
     */
    public final int defaults;

    /**
     * The caller picks kind with the last argument. Any value other than 0 or 1 routes to
     * LabelComponents.showLabel.
     */
    public LabeledShapeAction(a0.q_2 q_2Var, String str, long j, int i, int i2, int i3) {
        this.kind = i3;
        this.modifier = q_2Var;
        this.text = str;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes kind at 2, so every instance built this way calls LabelComponents.showLabel.
     */
    public LabeledShapeAction(String str, a0.q_2 q_2Var, long j, int i, int i2) {
        this.kind = 2;
        this.text = str;
        this.modifier = q_2Var;
        this.color = j;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                O.n_2 composer = (O.n_2) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = O.d_2.b0(this.changed | 1);
                long color = this.color;
                // The callee takes its arguments in a different order from the constructor:
                // changed bits, defaults, color, composer, modifier, text.
                UiHelpers.showLabel(updatedChanged, this.defaults, color, composer, this.modifier, this.text);
                return c3.F_2.a;
            }
            case 1: {
                O.n_2 composer = (O.n_2) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = O.d_2.b0(this.changed | 1);
                long color = this.color;
                UiHelpers.showLabel(updatedChanged, this.defaults, color, composer, this.modifier, this.text);
                return c3.F_2.a;
            }
            default: {
                O.n_2 composer = (O.n_2) obj;
                ((Integer) obj2).getClass();
                int updatedChanged = O.d_2.b0(this.changed | 1);
                String text = this.text;
                long color = this.color;
                LabelComponents.showLabel(updatedChanged, this.defaults, color, composer, this.modifier, text);
                return c3.F_2.a;
            }
        }
    }
}
