/*
 * Four shared instances serve as composable bodies, chosen by switching_field: 0 draws
 * CommonComponents.Divider, 1 a small bar built from theme spacing and colors, 2 a tinted
 * MaterialDesignIcons icon, and 3 an indicator through L.t_2. ExpandStates, ExpandLabels and
 * SectionPreviews each wrap one or two of these instances in a W.b_2.
 */
package app.ui;

public final class ComposableSingleton implements p3.e_2 {
    public static final ComposableSingleton DIVIDER = new ComposableSingleton(0);
    public static final ComposableSingleton SHEET_HANDLE = new ComposableSingleton(1);
    public static final ComposableSingleton ICON = new ComposableSingleton(2);
    public static final ComposableSingleton INDICATOR = new ComposableSingleton(3);
    public final int switching_field;

    /**
     * Only the values 0 to 2 select their own body. Any other value falls through to the indicator
     * case.
     */
    public ComposableSingleton(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        c3.F_2 unit = c3.F_2.a;
        int i = this.switching_field;
        O.n_2 composer = (O.n_2) obj;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) obj2).intValue() & 3) != 2 || !((O.r_2) composer).C()) {
            switch (i) {
                case 0:
                    CommonComponents.Divider(composer, 0);
                    break;
                case 1:
                    // Chains three modifier calls on a0.q_2.Companion, using
                    // ThemeSpacing.optionRadius(), the sizes 36 and 5, and a fill from
                    // AppContainer.colors().k with ThemeTokens.containerShape(), then hands the
                    // result to v.q_2.a.
                    v.q_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.a_2.l(a0.q_2.Companion,
                            0.0f, ThemeSpacing.optionRadius(), 1), 36, 5), h0.A_2.b(0.5f, AppContainer.colors().k), ThemeTokens.containerShape()), composer, 0);
                    break;
                case 2:
                    c3.p_2 lazyIcon = MaterialDesignIcons.lazyIcon;
                    UiHelpers.showTintedText(MaterialDesignIcons.icon(), null, null, AppContainer.colors().i, 0.0f, composer, 48, 20);
                    break;
                default:
                    L.t_2 indicator = L.t_2.a;
                    O.p1_2 local = L.E_2.a;
                    // Passes field A of the value that composer.k returns for L.E_2.a into the
                    // indicator, along with the fixed flags 196608 and 15.
                    indicator.a(null, 0.0f, 0.0f, null, ((L.C_2) ((O.r_2) composer).k(local)).A, composer, 196608, 15);
                    break;
            }
        } else {
            ((O.r_2) composer).S();
        }
        // Every path, the skipped one included, returns c3.F_2.a.
        return unit;
    }
}
