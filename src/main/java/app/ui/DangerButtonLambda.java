/*
 * Draws a single button in the Primary style, or the Danger style when danger is true, with every
 * optional argument left at null or false.
 */
package app.ui;

public final class DangerButtonLambda implements p3.e_2 {
    public final String text;
    public final p3.a_2 onClick;
    public final boolean danger;

    public DangerButtonLambda(String text, boolean danger, p3.a_2 onClick) {
        this.text = text;
        this.onClick = onClick;
        this.danger = danger;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.n_2 composer = (O.n_2) composerArg;
        // When the low two bits of changedArg equal 2 and composerImpl.C() returns true, S() is
        // called and the button is not drawn.
        if ((((Number) changedArg).intValue() & 3) == 2) {
            O.r_2 composerImpl = (O.r_2) composer;
            if (composerImpl.C()) {
                composerImpl.S();
                return c3.F_2.a;
            }
        }
        UiHelpers.button(this.text, this.onClick, null, this.danger ? ButtonStyle.Danger : ButtonStyle.Primary, null, false, null, null, composer, 0, 244);
        return c3.F_2.a;
    }
}
