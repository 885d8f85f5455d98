/*
 * Renders one of two content callbacks depending on the isFirstChild flag it receives. Each branch
 * opens with Y under its own key, and both share the single q(false) after the if, so any new
 * branch must keep that pairing.
 */
package app.ui;

public final class ConditionalContentLambda implements p3.g_2 {
    public final p3.e_2 primary;
    public final W.b_2 secondary;

    public ConditionalContentLambda(p3.e_2 primary2, W.b_2 secondary2) {
        this.primary = primary2;
        this.secondary = secondary2;
    }

    @Override
    public final Object invoke(Object $this$paneElement, Object isFirstChild, Object composer, Object changed) {
        o.j_2 paneElement$iv = (o.j_2) $this$paneElement;
        boolean isFirstChild$iv = ((Boolean) isFirstChild).booleanValue();
        O.n_2 composer$iv = (O.n_2) composer;
        ((Number) changed).intValue();
        O.r_2 composer2 = (O.r_2) composer$iv;
        if (isFirstChild$iv) {
            composer2.Y(48640024);
            primary.invoke(composer2, 0);
        } else {
            composer2.Y(48640470);
            secondary.invoke(composer2, 0);
        }
        composer2.q(false);
        return c3.F_2.a;
    }
}
