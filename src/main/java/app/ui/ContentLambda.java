/*
 * Holds the arguments of one ShimmerList call so that it can be replayed later as an Action2.
 * invoke takes a Composer and a boxed Integer, then calls ControlsKt.ShimmerList with the stored
 * scope, size, weight, items and flags.
 */
package app.ui;

import composition.ComposeUtil;
import composition.Composer;
import core.Unit;
import functions.Action2;
import java.util.List;
import modifiers.Modifier;

public final class ContentLambda implements Action2 {
    public final int kind;
    public final Modifier scope;
    public final int size;
    public final float weight;
    public final List items;
    public final int changed;
    public final int flags;

    public ContentLambda(Modifier scope, int size, float weight, List items, int changed, int flags, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.size = size;
        this.weight = weight;
        this.items = items;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // functions.Action2
    public final Object invoke(Object composerObject, Object changedObject) {
        // The 0 branch and the default branch make the identical call, so the value of kind does
        // not change the result.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The stored changed mask gets its lowest bit set before
                // ComposeUtil.updateChangedFlags, e.g. 4 becomes 5. The incoming Integer is only
                // dereferenced; its value is never read.
                ControlsKt.ShimmerList(this.scope, this.size, this.weight, this.items, composer, ComposeUtil.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ControlsKt.ShimmerList(this.scope, this.size, this.weight, this.items, composer, ComposeUtil.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
