/*
 * Keeps modifier, count, weight and items for UiComponents.ShimmerPlaceholder and repeats that
 * call on invoke with the given first argument. The lowest bit of flags is set before O.d_2.b0,
 * and the list is passed as stored.
 */
package app.ui;

import java.util.List;

public final class ListItemsLambda implements p3.e_2 {
    public final a0.q_2 modifier;
    public final int count;
    public final float weight;
    public final List items;
    public final int flags;

    public ListItemsLambda(a0.q_2 modifier, int count, float weight, List items, int flags) {
        this.modifier = modifier;
        this.count = count;
        this.weight = weight;
        this.items = items;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        O.n_2 composer = (O.n_2) composerArg;
        ((Number) changedArg).intValue();
        int changedFlags = O.d_2.b0(this.flags | 1);
        List list = this.items;
        UiComponents.ShimmerPlaceholder(this.modifier, this.count, this.weight, list, composer, changedFlags);
        return c3.F_2.a;
    }
}
