/*
 * One Function2 class serves three composable calls, chosen by $r8$classId: SectionHeader (0),
 * statusMessage (1) and OverflowMenu (2). Each constructor fixes the id and stores its arguments
 * in shared fields, and invoke casts them back to the types that call expects, then always returns
 * Unit.
 */
package app.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredAction implements Function2 {
    /**
     * 0 selects SectionHeader, 1 statusMessage, any other value OverflowMenu; the constructors set
     * only 0, 1 or 2.
     */
    public final int $r8$classId;
    public final String $text;
    public final Modifier $modifier;
    /**
     * $icon and $content hold a different type in each variant, so a constructor and its case in
     * invoke must agree or the casts fail.
     */
    public final Object $icon;
    public final String $tag;
    public final Object $content;
    public final int $$changed;
    /**
     * Passed through unchanged as the defaults mask of the target call.
     */
    public final int $$default;

    /**
     * Variant 1: a StatusIcon in $icon and a Function0 in $content.
     */
    public DeferredAction(String string, Modifier modifier, StatusIcon icon, String string2, Function0 content, int n, int n2) {
        this.$r8$classId = 1;
        this.$text = string;
        this.$modifier = modifier;
        this.$icon = icon;
        this.$tag = string2;
        this.$content = content;
        this.$$changed = n;
        this.$$default = n2;
    }

    /**
     * Variant 0: a Function0 in $content and a Function3 in $icon.
     */
    public DeferredAction(String string, Modifier modifier, Function0 content, String string2, Function3 icon, int n, int n2) {
        this.$r8$classId = 0;
        this.$text = string;
        this.$modifier = modifier;
        this.$content = content;
        this.$tag = string2;
        this.$icon = icon;
        this.$$changed = n;
        this.$$default = n2;
    }

    /**
     * Variant 2: the List goes in $content and the n0.g_2 value in $icon.
     */
    public DeferredAction(List content, Modifier modifier, String string, String string2, n0.g_2 icon, int n, int n2) {
        this.$r8$classId = 2;
        this.$content = content;
        this.$modifier = modifier;
        this.$text = string;
        this.$tag = string2;
        this.$icon = icon;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Case 0 falls out of the switch to the SectionHeader call below, and default covers id 2.
        switch (this.$r8$classId) {
            default: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                // Bit 1 is ORed into the captured flags before O.d_2.b0; the passed int is
                // ignored, as in the other two branches.
                object2 = O.d_2.b0(this.$$changed | 1);
                ControlsKt.OverflowMenu((List) this.$content, this.$modifier, this.$text, this.$tag, (n0.g_2) this.$icon, composer, (int) object2, this.$$default);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                ((Number) object2).intValue();
                object2 = O.d_2.b0(this.$$changed | 1);
                ControlsKt.statusMessage(this.$text, this.$modifier, (StatusIcon) this.$icon, this.$tag, (Function0) this.$content, composer, (int) object2, this.$$default);
                return Unit.INSTANCE;
            }
            case 0:
        }
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        object2 = O.d_2.b0(this.$$changed | 1);
        ControlsKt.SectionHeader(this.$text, this.$modifier, (Function0) this.$content, this.$tag, (Function3) this.$icon, composer, (int) object2, this.$$default);
        return Unit.INSTANCE;
    }
}
