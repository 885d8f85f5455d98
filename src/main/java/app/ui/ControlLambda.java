/*
 * Captures every argument of one ControlsKt.TextFieldBody call, including three change masks and a
 * defaults mask, so that the call can be rerun later as an Action2 against whichever Composer
 * invoke receives. The constructor only copies its parameters into final fields, and invoke
 * forwards them in the same positional order, so nothing is computed between the two.
 */
package app.ui;

import composition.ComposeUtil;
import composition.Composer;
import content.ContentConfig;
import content.ContentState;
import core.Unit;
import functions.Action1;
import functions.Action2;
import lists.ListState;
import modifiers.Modifier;
import style.UiConfig;

public final class ControlLambda implements Action2 {
    public final String label;
    public final Action1 onClick;
    public final Modifier scope;
    public final String text2;
    public final String text3;
    public final String text4;
    public final Action2 leadingSlot;
    public final Action2 trailingSlot;
    public final boolean enabled;
    public final int minLines;
    public final int maxLines;
    public final ContentConfig colors;
    public final ContentState typography;
    public final ListState padding;
    public final boolean visible;
    public final boolean selectable;
    public final boolean singleLine;
    public final String tint;
    public final boolean checked;
    public final boolean pressed;
    public final boolean hovered;
    public final UiConfig shape;
    /**
     * This is the first of the three change masks, and the only one that invoke ORs with 1 before
     * forwarding.
     */
    public final int changed;
    public final int changed2;
    public final int changed3;
    /**
     * Passed to TextFieldBody untouched, without going through ComposeUtil.updateChangedFlags.
     */
    public final int defaultFlags;

    /**
     * The parameter order mirrors TextFieldBody's argument list, so adding or reordering a
     * parameter means changing this constructor, the field list and the invoke call together.
     * Several fields share a type (five String, two Action2, many boolean), so a swapped pair
     * would still compile.
     */
    public ControlLambda(String label, Action1 onClick, Modifier scope, String text2, String text3, String text4, Action2 leadingSlot, Action2 trailingSlot, boolean enabled, int minLines, int maxLines, ContentConfig colors, ContentState typography, ListState padding, boolean visible, boolean selectable, boolean singleLine, String tint, boolean checked, boolean pressed, boolean hovered, UiConfig shape, int changed, int changed2, int changed3, int defaultFlags) {
        this.label = label;
        this.onClick = onClick;
        this.scope = scope;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.colors = colors;
        this.typography = typography;
        this.padding = padding;
        this.visible = visible;
        this.selectable = selectable;
        this.singleLine = singleLine;
        this.tint = tint;
        this.checked = checked;
        this.pressed = pressed;
        this.hovered = hovered;
        this.shape = shape;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
        this.defaultFlags = defaultFlags;
    }

    @Override // functions.Action2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // changed becomes changed | 1, e.g. 0 turns into 1, while changed2 and changed3 go through
        // updateChangedFlags as they are. The boxed Integer argument is only dereferenced and its
        // value is not used.
        ControlsKt.TextFieldBody(this.label, this.onClick, this.scope, this.text2, this.text3, this.text4, this.leadingSlot, this.trailingSlot, this.enabled, this.minLines, this.maxLines, this.colors, this.typography, this.padding, this.visible, this.selectable, this.singleLine, this.tint, this.checked, this.pressed, this.hovered, this.shape, composer, ComposeUtil.updateChangedFlags(this.changed | 1), ComposeUtil.updateChangedFlags(this.changed2), ComposeUtil.updateChangedFlags(this.changed3), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
