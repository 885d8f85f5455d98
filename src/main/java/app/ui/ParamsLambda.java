/*
 * Replays a ControlsKt.ShimmerSwitchRows call with the captured modifier, int, two flags and
 * defaults mask, given a Composer; it always returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    public final Modifier $modifier;
    public final int $tint;
    public final boolean $icon;
    public final boolean $showBadge;
    public final int $$changed;
    public final int $$default;

    public ParamsLambda(Modifier modifier, int n, boolean bl, boolean bl2, int n2, int n3) {
        this.$modifier = modifier;
        this.$tint = n;
        this.$icon = bl;
        this.$showBadge = bl2;
        this.$$changed = n2;
        this.$$default = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 1 is ORed into the captured change flags before O.d_2.b0; the int passed to invoke
        // is read but ignored.
        object2 = O.d_2.b0(this.$$changed | 1);
        ControlsKt.ShimmerSwitchRows(this.$modifier, this.$tint, this.$icon, this.$showBadge, composer, (int) object2, this.$$default);
        return Unit.INSTANCE;
    }
}
