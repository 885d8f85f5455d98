/*
 * Draws one text element of a ButtonParams item, picked by variant: 0 draws the item's text, 1
 * draws its color through showTintedText, and any other value draws its description. Each branch
 * skips drawing and calls only S() when the two low bits of changed equal 2 and C() returns true.
 */
package app.ui;

public final class ItemLabelLambda implements p3.e_2 {
    public final int variant;
    public final ButtonParams item;

    public ItemLabelLambda(ButtonParams item, int variant) {
        this.variant = variant;
        this.item = item;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        String text;
        switch (variant) {
            case 0:
                O.n_2 composer2 = (O.n_2) composer;
                O.r_2 skipComposer2;
                // changed 2 or 6 gives 2 after & 3 and can skip, while changed 0 or 1 always
                // draws.
                if ((((Number) changed).intValue() & 3) == 2 && (skipComposer2 = (O.r_2) composer2).C()) {
                    skipComposer2.S();
                } else {
                    text = item.text;
                    Typography typography = ThemeManager.current().textStyles;
                    // Enabled items use accentColor and disabled ones use textColor.
                    L.S1_2.b(text, null, item.enabled ? ThemeManager.current().accentColor : ThemeManager.current().textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.bodyStyle, composer2, 0, 0, 65530);
                }
                return c3.F_2.a;
            case 1:
                O.n_2 composer3 = (O.n_2) composer;
                O.r_2 skipComposer3;
                if ((((Number) changed).intValue() & 3) == 2 && (skipComposer3 = (O.r_2) composer3).C()) {
                    skipComposer3.S();
                } else {
                    ButtonParams item2 = item;
                    // Disabled items use secondaryTextColor here, not textColor as in variant 0.
                    long color = item2.enabled ? ThemeManager.current().accentColor : ThemeManager.current().secondaryTextColor;
                    float f = Dimens.spacing;
                    UiHelpers.showTintedText(item2.color, null, null, color, f, composer3, 48, 4);
                }
                return c3.F_2.a;
            default:
                O.n_2 composer4 = (O.n_2) composer;
                O.r_2 skipComposer4;
                if ((((Number) changed).intValue() & 3) == 2 && (skipComposer4 = (O.r_2) composer4).C()) {
                    skipComposer4.S();
                } else {
                    // ItemListContent builds this variant only after checking that description is
                    // non-null.
                    text = item.description;
                    Typography typography2 = ThemeManager.current().textStyles;
                    L.S1_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography2.bodyStyle, composer4, 0, 0, 65534);
                }
                return c3.F_2.a;
        }
    }
}
