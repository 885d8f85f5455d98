/*
 * Replays a ControlsKt.emptyState call with the captured strings, shape, click action and flag
 * masks, given a Composer; it always returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final String $title;
    public final Modifier modifier;
    public final String $subtitle;
    public final n0.g_2 $shape;
    /**
     * A separate field from $subtitle: $subtitle fills the third argument of emptyState and this
     * one the fifth.
     */
    public final String subtitle;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;

    public ScreenContentLambda(String string, Modifier modifier, String string2, n0.g_2 shape, String string3, Function0 onClick, int n, int n2) {
        this.$title = string;
        this.modifier = modifier;
        this.$subtitle = string2;
        this.$shape = shape;
        this.subtitle = string3;
        this.$onClick = onClick;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 1 is ORed into the captured change flags before O.d_2.b0; the int passed to invoke
        // plays no part.
        object2 = O.d_2.b0(this.$$changed | 1);
        ControlsKt.emptyState(this.$title, this.modifier, this.$subtitle, this.$shape, this.subtitle, this.$onClick, composer, (int) object2, this.$$default);
        return Unit.INSTANCE;
    }
}
