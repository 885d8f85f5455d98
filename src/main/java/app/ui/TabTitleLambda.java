/*
 * Draws the title of one tab from a list of pairs, taking the index and the selected flag as
 * arguments. It builds a dirty mask from changed and the composer's d and g checks, and skips
 * drawing when that mask matches 146 and C() returns true.
 */
package app.ui;

import java.util.List;

public final class TabTitleLambda implements p3.g_2 {
    public final List items;

    public TabTitleLambda(List items) {
        this.items = items;
    }

    @Override
    public final Object invoke(Object index, Object selected, Object composer, Object changed) {
        int index2 = ((Number) index).intValue();
        boolean selected2 = ((Boolean) selected).booleanValue();
        O.n_2 composer2 = (O.n_2) composer;
        int changedFlags = ((Number) changed).intValue();
        int dirty;
        if ((changedFlags & 6) == 0) {
            // When bits 2 and 4 of changed are clear, d(index) adds 4 if it returns true or 2 if
            // it returns false.
            dirty = (((O.r_2) composer2).d(index2) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        O.r_2 skipComposer;
        // With changed 128 and both checks false, dirty is 128 | 2 | 16 = 146, and 146 & 147 is
        // 146, so drawing may skip; with changed 0, dirty is 18 and the title is drawn.
        if ((((changedFlags & 48) == 0 ? dirty | (((O.r_2) composer2).g(selected2) ? 32 : 16) : dirty) & 147) == 146
                && (skipComposer = (O.r_2) composer2).C()) {
            skipComposer.S();
        } else {
            // The title is the i field of the pair at index, so index must lie within the list.
            String title = (String) ((c3.i_2) items.get(index2)).i;
            H0.U_2 style = UiHelpers.currentTypography().l;
            long color = selected2 ? ThemeManager.current().textColor : ThemeManager.current().secondaryTextColor;
            M0.K_2 fontWeight;
            // Only the selected tab passes M0.K_2.n; other tabs pass null.
            if (selected2) {
                fontWeight = M0.K_2.n;
            } else {
                fontWeight = null;
            }
            L.S1_2.b(title, null, color, 0L, null, fontWeight, null, 0L, null, new S0.w_2(3), 0L, 2, false, 1, 0, null, style, composer2, 0, 3120,
                    54746);
        }
        return c3.F_2.a;
    }
}
