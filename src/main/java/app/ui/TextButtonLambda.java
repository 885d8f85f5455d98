/*
 * Re-invokes drawCheckboxRow with the captured text, callback, modifier, states and color. Only
 * extraFlags goes through O.d_2.b0 after its lowest bit is set; changedFlags is passed as given,
 * and changed is only checked to be a non-null Integer.
 */
package app.ui;

public final class TextButtonLambda implements p3.e_2 {
    public final long color;
    public final boolean enabled;
    public final int extraFlags;
    public final a0.q_2 modifier;
    public final p3.a_2 onClick;
    public final boolean selected;
    public final String text;
    public final int changedFlags;

    public TextButtonLambda(String text, p3.a_2 onClick, a0.q_2 modifier, boolean enabled, boolean selected, long color, int extraFlags, int changedFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.color = color;
        this.extraFlags = extraFlags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        O.n_2 composer2 = (O.n_2) composer;
        ((Integer) changed).getClass();
        // extraFlags 2 becomes 3 before the b0 call.
        int flags$iv = O.d_2.b0(extraFlags | 1);
        long j = color;
        UiHelpers.drawCheckboxRow(text, onClick, modifier, enabled, selected, j, composer2, flags$iv, changedFlags);
        return c3.F_2.a;
    }
}
