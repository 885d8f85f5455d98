/*
 * Captures the arguments of one ControlsKt.commentsSection call so that it can run later as an
 * Action2 against the Composer handed to invoke. It forwards the stored modifier, label, enabled,
 * selected and onClick values in that order.
 */
package app.ui;

import composition.ComposeUtil;
import composition.Composer;
import core.Unit;
import functions.Action2;
import functions.Action3;
import modifiers.Modifier;

public final class ToolbarLambda implements Action2 {
    public final int kind;
    public final Modifier scope;
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final Action3 onClick;
    public final int flags;
    public final int changed;

    public ToolbarLambda(Modifier scope, String label, boolean enabled, boolean selected, Action3 onClick, int flags, int changed, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // functions.Action2
    public final Object invoke(Object composerObject, Object changedObject) {
        Modifier modifier = this.scope;
        String label = this.label;
        boolean enabled = this.enabled;
        boolean selected = this.selected;
        Action3 onClick = this.onClick;
        int changed = this.changed;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The flags field, not changed, is the one ORed with 1 and passed through
        // updateChangedFlags, e.g. 6 becomes 7. changed goes last, untouched, so swapping the two
        // constructor arguments changes what commentsSection receives.
        ControlsKt.commentsSection(modifier, label, enabled, selected, onClick, composer, ComposeUtil.updateChangedFlags(this.flags | 1), changed);
        return Unit.INSTANCE;
    }
}
