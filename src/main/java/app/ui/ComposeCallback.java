/*
 * Replays a ControlsKt.drawStepper call with the two strings, two callbacks, modifier, two flags
 * and change mask captured at construction, given a Composer; it always returns Unit.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeCallback implements Function2 {
    public final String $strokeInDp;
    public final String $strokeOutDp;
    public final Function0 $onIncrement;
    public final Function0 $onReset;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final boolean $highlighted;
    public final int $$changed;

    public ComposeCallback(String string, String string2, Function0 onIncrement, Function0 onReset, Modifier modifier, boolean bl, boolean bl2, int n) {
        this.$strokeInDp = string;
        this.$strokeOutDp = string2;
        this.$onIncrement = onIncrement;
        this.$onReset = onReset;
        this.$modifier = modifier;
        this.$enabled = bl;
        this.$highlighted = bl2;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        // Bit 1 is ORed into the captured flags before O.d_2.b0 maps them; the int passed to
        // invoke is read but plays no part.
        object2 = O.d_2.b0(this.$$changed | 1);
        ControlsKt.drawStepper(this.$strokeInDp, this.$strokeOutDp, this.$onIncrement, this.$onReset, this.$modifier, this.$enabled, this.$highlighted, composer, (int) object2);
        return Unit.INSTANCE;
    }
}
