/*
 * Stores the arguments of one composable call and replays it as an Action2 against the Composer
 * that invoke receives. The kind set by the constructor decides how the untyped leading and
 * trailing fields are read. Kinds 0 and 1 treat them as Action1 and call ControlsKt.listItem,
 * while any other kind, which the first constructor always sets to 2, treats them as Float and
 * String and calls MediaUiKt.mediaCover.
 */
package app.ui;

import composition.ComposeUtil;
import composition.Composer;
import core.Unit;
import fun.harshit.studymedia.ui.MediaUiKt;
import functions.Action1;
import functions.Action2;
import modifiers.Modifier;

public final class MediaLambda implements Action2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Modifier icon;
    /**
     * Holds a Float or an Action1 depending on the constructor. invoke casts it back, so a
     * mismatched kind throws ClassCastException.
     */
    public final Object leading;
    public final Object trailing;
    public final boolean enabled;
    public final int changed;
    public final int flags;

    /**
     * Fixes kind at 2 so that only the mediaCover branch reads this Float and String.
     */
    public MediaLambda(String title, String subtitle, Modifier icon, Float leading, String trailing, boolean enabled, int changed, int flags) {
        this.kind = 2;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.leading = leading;
        this.trailing = trailing;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    /**
     * Parameters arrive in listItem's order (title, leading, icon, subtitle, trailing). Passing
     * kind 2 here would make invoke cast an Action1 to Float and fail.
     */
    public MediaLambda(String title, Action1 leading, Modifier icon, String subtitle, Action1 trailing, boolean enabled, int changed, int flags, int kind) {
        this.kind = kind;
        this.title = title;
        this.leading = leading;
        this.icon = icon;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override // functions.Action2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                Action1 leading = (Action1) this.leading;
                Modifier icon = this.icon;
                String subtitle = this.subtitle;
                Action1 trailing = (Action1) this.trailing;
                boolean enabled = this.enabled;
                // Kinds 0 and 1 OR changed with 1 before updateChangedFlags, e.g. 8 becomes 9.
                ControlsKt.listItem(this.title, leading, icon, subtitle, trailing, enabled, composer, ComposeUtil.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                Action1 leading = (Action1) this.leading;
                Modifier icon = this.icon;
                String subtitle = this.subtitle;
                Action1 trailing = (Action1) this.trailing;
                boolean enabled = this.enabled;
                ControlsKt.listItem(this.title, leading, icon, subtitle, trailing, enabled, composer, ComposeUtil.updateChangedFlags(this.changed | 1), this.flags);
                return Unit.INSTANCE;
            }
            default:
                // Passes changed and flags unaltered along with the unboxed incoming Integer, and
                // returns mediaCover's own result instead of Unit.
                return MediaUiKt.mediaCover(this.title, this.subtitle, this.icon, (Float) this.leading, (String) this.trailing, this.enabled, this.changed, this.flags, (Composer) composerObject, ((Integer) changedObject).intValue());
        }
    }
}
