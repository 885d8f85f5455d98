/*
 * Captures the arguments of UiHelpers.showColoredLabel so the label can be redrawn later through a
 * two-argument function that takes a composer and an int.
 */
package app.ui;

public final class ColoredShapeAction implements p3.e_2 {
    public final long color;
    public final a0.q_2 modifier;
    public final long textColor;
    public final boolean highlighted;
    public final String text;
    public final int changed;

    public ColoredShapeAction(long j, a0.q_2 q_2Var, long j2, boolean z, String str, int i) {
        this.color = j;
        this.modifier = q_2Var;
        this.textColor = j2;
        this.highlighted = z;
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.n_2 composer = (O.n_2) obj;
        ((Integer) obj2).getClass();
        // The int argument only gets a null check through getClass. The stored changed bits are
        // ORed with 1 and passed through O.d_2.b0 before the call, and the result is always
        // c3.F_2.a.
        int updatedChanged = O.d_2.b0(this.changed | 1);
        boolean highlighted = this.highlighted;
        String text = this.text;
        UiHelpers.showColoredLabel(this.color, this.modifier, this.textColor, highlighted, text, composer, updatedChanged);
        return c3.F_2.a;
    }
}
