/*
 * Lays out a header inside the given column scope: an optional leading element followed by label
 * in buttonStyle. The leading element is color drawn through UiHelpers.showTintedText at
 * Dimens.iconSize; failing that, text in subtitleStyle; failing both, nothing. Both drawn forms
 * get the same padding, with Spacing.iconGap() as its third value.
 */
package app.ui;

public final class HeaderLambda implements p3.f_2 {
    public final n0.g_2 color;
    public final String text;
    public final String label;

    public HeaderLambda(n0.g_2 tintColor, String text, String label) {
        this.color = tintColor;
        this.text = text;
        this.label = label;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        v.c0_2 columnScope = (v.c0_2) scopeArg;
        O.n_2 composer = (O.n_2) composerArg;
        // When changedArg masked with 17 equals 16 and composerImpl.C() is true, S() is called and
        // nothing is drawn, the label included.
        if ((((Number) changedArg).intValue() & 17) == 16) {
            O.r_2 composerImpl = (O.r_2) composer;
            if (composerImpl.C()) {
                composerImpl.S();
                return c3.F_2.a;
            }
        }
        // leading icon if given, otherwise leading text if given
        if (this.color != null) {
            O.r_2 composerImpl = (O.r_2) composer;
            // Each branch calls Y with its own constant and closes with q(false), the empty branch
            // included, so every path makes the same pair of calls.
            composerImpl.Y(-1263159067);
            a0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.n(a0.q_2.Companion, 0.0f, 0.0f, Spacing.iconGap(), 0.0f, 11);
            float iconSize = Dimens.iconSize;
            UiHelpers.showTintedText(this.color, null, paddedModifier, 0L, iconSize, composerImpl, 24624, 8);
            composerImpl.q(false);
        } else if (this.text != null) {
            O.r_2 composerImpl = (O.r_2) composer;
            composerImpl.Y(-503113346);
            TextStyles textStyles = ThemeManager.current().textStyles;
            a0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.n(a0.q_2.Companion, 0.0f, 0.0f, Spacing.iconGap(), 0.0f, 11);
            L.S1_2.b(this.text, paddedModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyles.subtitleStyle, composerImpl, 0, 0, 65532);
            composerImpl.q(false);
        } else {
            O.r_2 composerImpl = (O.r_2) composer;
            composerImpl.Y(-503036466);
            composerImpl.q(false);
        }
        TextStyles labelStyles = ThemeManager.current().textStyles;
        S0.w_2 textAlign = new S0.w_2(3);
        // On every path that passes the check above, the label is drawn after the branch, with
        // S0.w_2(3) as its alignment.
        L.S1_2.b(this.label, null, 0L, 0L, null, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, null, labelStyles.buttonStyle, composer, 0, 0, 65022);
        return c3.F_2.a;
    }
}
