/*
 * Lays out one list row per ButtonParams item, each with a headline, an optional extra element and
 * a click action. The extra element comes from the item's color if set, else from its description,
 * else none, and selected decides whether it sits in the leading or the trailing slot. The click
 * action is remembered per row and rebuilt only when onClick or the item changes.
 */
package app.ui;

import java.util.List;

public final class ItemListContent implements p3.f_2 {
    public final p3.a_2 onClick;
    public final List items;
    public final boolean selected;

    public ItemListContent(List items, boolean selected, p3.a_2 onClick) {
        this.items = items;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object colScope, Object composer, Object changed) {
        v.A_2 items2 = (v.A_2) colScope;
        O.n_2 composer2 = (O.n_2) composer;
        O.r_2 skipComposer;
        // With changed 16, 16 & 17 gives 16, so a true C() skips the whole loop.
        if ((((Number) changed).intValue() & 17) == 16 && (skipComposer = (O.r_2) composer2).C()) {
            skipComposer.S();
        } else {
            for (ButtonParams item : (List<ButtonParams>) items) {
                W.b_2 trailing;
                // color wins over description, so an item with both shows only the color element.
                if (item.color != null) {
                    O.r_2 groupComposer = (O.r_2) composer2;
                    groupComposer.Y(-1108248193);
                    trailing = W.h_2.c(-1461600983, new ItemLabelLambda(item, 1), groupComposer);
                    groupComposer.q(false);
                } else if (item.description != null) {
                    O.r_2 groupComposer = (O.r_2) composer2;
                    groupComposer.Y(-1108244175);
                    trailing = W.h_2.c(1176673234, new ItemLabelLambda(item, 2), groupComposer);
                    groupComposer.q(false);
                } else {
                    // Even with no extra element, an empty Y and q(false) pair is kept, so every
                    // item passes through one keyed block.
                    O.r_2 groupComposer = (O.r_2) composer2;
                    groupComposer.Y(4234261);
                    groupComposer.q(false);
                    trailing = null;
                }
                boolean selected3 = selected;
                // selected false puts the element in the leading slot and leaves trailing empty;
                // selected true does the reverse.
                W.b_2 leadingContent = selected3 ? null : trailing;
                W.b_2 trailingContent2 = selected3 ? trailing : null;
                a0.q_2 modifier = androidx.compose.foundation.layout.c_2.g(a0.q_2.Companion, Dimens.padding, 0.0F, 2);
                W.b_2 headlineContent = W.h_2.c(-1655477166, new ItemLabelLambda(item, 0), composer2);
                O.r_2 composer3 = (O.r_2) composer2;
                composer3.Y(-1108236218);
                p3.a_2 onClick = this.onClick;
                // The non-short-circuit | makes both f calls run on every pass, even when the
                // first already returns true.
                boolean changed2 = composer3.f(onClick) | composer3.f(item);
                Object it2 = composer3.N();
                if (changed2 || it2 == O.m_2.b) {
                    // Variant 1 of ActionLambda2 calls onClick and then the item's own onClick.
                    it2 = new ActionLambda2(onClick, 1, item);
                    composer3.i0(it2);
                }
                p3.a_2 function0 = (p3.a_2) it2;
                composer3.q(false);
                L.q_2.b(headlineContent, function0, modifier, leadingContent, trailingContent2, false, null, null, null, composer3, 6);
            }
        }
        return c3.F_2.a;
    }
}
