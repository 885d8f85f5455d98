/*
 * Captures the arguments of CommonComponents.TextButton, including its click callback, enabled
 * flag and long duration, so the button can be redrawn later from a composer and an int.
 */
package app.ui;

public final class ToggleAction implements p3.e_2 {
    public final String text;
    public final p3.a_2 onClick;
    public final boolean enabled;
    public final long duration;
    public final a0.q_2 modifier;
    public final int changed;

    public ToggleAction(String str, p3.a_2 a_2Var, boolean z, long j, a0.q_2 q_2Var, int i) {
        this.text = str;
        this.onClick = a_2Var;
        this.enabled = z;
        this.duration = j;
        this.modifier = q_2Var;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        O.n_2 composer = (O.n_2) obj;
        ((Integer) obj2).getClass();
        // The int argument only gets a null check through getClass. TextButton receives the stored
        // changed bits ORed with 1 and passed through O.d_2.b0, and the result is always c3.F_2.a.
        int updatedChanged = O.d_2.b0(this.changed | 1);
        long duration = this.duration;
        a0.q_2 modifier = this.modifier;
        CommonComponents.TextButton(this.text, this.onClick, this.enabled, duration, modifier, composer, updatedChanged);
        return c3.F_2.a;
    }
}
