/*
 * Runs one of several settings-row composables with arguments captured at construction, chosen by
 * kind. Kind 0 calls SettingsRows.CheckboxRow, kinds 1 and 2 call SettingsToggles.ToggleRow, and
 * any other kind calls SettingsRows.AutoplaySwitchRow. The provider field holds an Action1 or an
 * Action3, and invoke casts it according to kind, so the constructor used must match the branch
 * that kind selects.
 */
package app.ui;

import functions.Action1;
import functions.Action2;
import functions.Action3;
import lang.FunctionBase;
import lang.UnitValue;
import runtime.ComposeUtil;
import runtime.UiComposer;
import ui.UiModifier;

public final class ActionContent implements Action2 {
    /**
     * Selects the branch in invoke. The first constructor fixes it at 3; the second takes it from
     * the caller.
     */
    public final int kind;
    public final UiModifier log;
    public final String mkMessage;
    public final boolean textConfig;
    public final boolean maxLines;
    public final FunctionBase provider;
    /**
     * Changed bits captured from the enclosing call. Each branch ORs in 1 before passing them on.
     */
    public final int changedFlags;

    /**
     * Kind is fixed at 3, so invoke takes the default branch, which casts provider to Action3 for
     * AutoplaySwitchRow.
     */
    public ActionContent(UiModifier log, String mkMessage, boolean textConfig, boolean maxLines, Action3 provider, int changedFlags) {
        kind = 3;
        this.log = log;
        this.mkMessage = mkMessage;
        this.textConfig = textConfig;
        this.maxLines = maxLines;
        this.provider = provider;
        this.changedFlags = changedFlags;
    }

    /**
     * The Action1 provider suits kinds 0, 1 and 2, whose branches cast provider to Action1.
     */
    public ActionContent(boolean textConfig, Action1 provider, UiModifier log, String mkMessage, boolean maxLines, int changedFlags, int kind) {
        this.kind = kind;
        this.textConfig = textConfig;
        this.provider = provider;
        this.log = log;
        this.mkMessage = mkMessage;
        this.maxLines = maxLines;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    UiComposer framework = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The incoming changed argument is only type-checked. The flags come from the
                    // captured changedFlags with bit 0 set, so 6 becomes 7 before
                    // updateChangedFlags.
                    int flags = ComposeUtil.updateChangedFlags(changedFlags | 1);
                    String mkMessage = this.mkMessage;
                    boolean maxLines = this.maxLines;
                    SettingsRows.CheckboxRow(textConfig, (Action1) this.provider, log, mkMessage, maxLines, framework, flags);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    UiComposer framework = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = ComposeUtil.updateChangedFlags(changedFlags | 1);
                    String mkMessage = this.mkMessage;
                    boolean maxLines = this.maxLines;
                    SettingsToggles.ToggleRow(textConfig, (Action1) this.provider, log, mkMessage, maxLines, framework, flags);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    UiComposer framework = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = ComposeUtil.updateChangedFlags(changedFlags | 1);
                    String mkMessage = this.mkMessage;
                    boolean maxLines = this.maxLines;
                    SettingsToggles.ToggleRow(textConfig, (Action1) this.provider, log, mkMessage, maxLines, framework, flags);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    UiComposer framework = (UiComposer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = ComposeUtil.updateChangedFlags(changedFlags | 1);
                    boolean maxLines = this.maxLines;
                    Action3 provider = (Action3) this.provider;
                    // This branch passes log first and the Action3 provider after the booleans, an
                    // argument order that differs from the other three rows.
                    SettingsRows.AutoplaySwitchRow(log, this.mkMessage, textConfig, maxLines, provider, framework, flags);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
