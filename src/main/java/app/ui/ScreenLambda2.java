/*
 * Replays one chip or list-item call as an Action2, using the Composer passed to invoke and the
 * arguments stored at construction. The ten-argument constructor takes kind 0, 1 or 2 with a
 * ViewState content and a String extra; kind 0 calls UiComponents.SelectableChip, and kinds 1 and
 * 2 call ControlsKt.chip. The nine-argument constructor fixes kind at 3 and stores two Action2
 * slots, which the default branch passes to UiComponents.ListItem.
 */
package app.ui;

import composition.ComposeUtil;
import composition.Composer;
import core.Unit;
import functions.Action0;
import functions.Action2;
import modifiers.Modifier;
import style.ViewState;

public final class ScreenLambda2 implements Action2 {
    public final int kind;
    public final String title;
    public final Modifier scope;
    public final String label;
    /**
     * Typed Object because it holds a String for kinds 0 to 2 and an Action2 for kind 3. The
     * content field likewise holds a ViewState or an Action2.
     */
    public final Object extra;
    public final Object content;
    public final Action0 action;
    public final boolean flag;
    public final boolean enabled;
    public final int changed;

    /**
     * The caller must pass kind 0, 1 or 2. Any larger value reaches the default branch, which
     * casts the String extra to Action2 and throws ClassCastException.
     */
    public ScreenLambda2(String title, boolean flag, Action0 action, Modifier scope, String label, ViewState content, boolean enabled, String extra, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.flag = flag;
        this.action = action;
        this.scope = scope;
        this.label = label;
        this.content = content;
        this.enabled = enabled;
        this.extra = extra;
        this.changed = changed;
    }

    @Override // functions.Action2
    public final Object invoke(Object composerObject, Object changedObject) {
        // Each branch copies fields into locals of the types its target expects. The casts of
        // content and extra are where a mismatch between constructor and kind surfaces.
        switch (this.kind) {
            case 0: {
                String title = this.title;
                boolean flag = this.flag;
                Action0 action = this.action;
                Modifier scope = this.scope;
                String label = this.label;
                ViewState content = (ViewState) this.content;
                boolean enabled = this.enabled;
                String extra = (String) this.extra;
                int changed = this.changed;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // changed is ORed with 1 before updateChangedFlags, e.g. 2 becomes 3. The Integer
                // argument is only unboxed and its value is discarded.
                UiComponents.SelectableChip(title, flag, action, scope, label, content, enabled, extra, composer, ComposeUtil.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                String title = this.title;
                boolean flag = this.flag;
                Action0 action = this.action;
                Modifier scope = this.scope;
                String label = this.label;
                ViewState content = (ViewState) this.content;
                boolean enabled = this.enabled;
                String extra = (String) this.extra;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Kinds 1 and 2 produce the same chip call with identical arguments.
                ControlsKt.chip(title, flag, action, scope, label, content, enabled, extra, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                String title = this.title;
                boolean flag = this.flag;
                Action0 action = this.action;
                Modifier scope = this.scope;
                String label = this.label;
                ViewState content = (ViewState) this.content;
                boolean enabled = this.enabled;
                String extra = (String) this.extra;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ControlsKt.chip(title, flag, action, scope, label, content, enabled, extra, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                String title = this.title;
                Modifier scope = this.scope;
                String label = this.label;
                Action2 extra = (Action2) this.extra;
                Action2 content = (Action2) this.content;
                Action0 action = this.action;
                boolean flag = this.flag;
                boolean enabled = this.enabled;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // ListItem takes its arguments in a different order from the chip calls: title,
                // scope, label, extra, content, action, flag, enabled.
                UiComponents.ListItem(title, scope, label, extra, content, action, flag, enabled, composer, ComposeUtil.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The parameter order matches ListItem rather than the chip functions. Kind is always 3 here,
     * so only the default branch reads these Action2 values.
     */
    public ScreenLambda2(String title, Modifier scope, String label, Action2 extra, Action2 content, Action0 action, boolean flag, boolean enabled, int changed) {
        this.kind = 3;
        this.title = title;
        this.scope = scope;
        this.label = label;
        this.extra = extra;
        this.content = content;
        this.action = action;
        this.flag = flag;
        this.enabled = enabled;
        this.changed = changed;
    }
}
