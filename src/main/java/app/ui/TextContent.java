/*
 * Renders the stored message as text, with a style chosen by kind: 0 uses primaryText, 2 uses
 * tertiaryText, and 1 passes no style. Any other kind uses secondaryText, and each call reads the
 * style from AppTheme's current typography. Every branch first checks whether it can skip, and
 * when it can, it leaves the previous output in place.
 */
package app.ui;

import functions.Action2;
import lang.UnitValue;
import material.TextViews;
import runtime.UiComposer;
import runtime.UiComposerImpl;

public final class TextContent implements Action2 {
    public final int kind;
    public final String msg;

    public TextContent(String msg, int kind) {
        this.kind = kind;
        this.msg = msg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    UiComposer framework = (UiComposer) composerArg;
                    UiComposerImpl composerImpl;
                    // Skipping is tried only when (changed & 3) is 2. For example, 2 and 6
                    // qualify, while 0 and 3 do not. The && means the cast and the isSkipping call
                    // happen only when the bits match.
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) framework).isSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        ThemeTypography typography = AppTheme.current().typography;
                        TextViews.text(msg, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.primaryText, framework,
                                0, 0, 65534);
                    }
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    UiComposer framework = (UiComposer) composerArg;
                    UiComposerImpl composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) framework).isSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        // Kind 1 passes null for the style and a different final mask (131070
                        // instead of 65534).
                        TextViews.text(msg, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, framework,
                                0, 0, 131070);
                    }
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    UiComposer framework = (UiComposer) composerArg;
                    UiComposerImpl composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) framework).isSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        ThemeTypography typography = AppTheme.current().typography;
                        TextViews.text(msg, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.tertiaryText, framework,
                                0, 0, 65534);
                    }
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    UiComposer framework = (UiComposer) composerArg;
                    UiComposerImpl composerImpl;
                    if ((((Number) changedArg).intValue() & 3) == 2 && (composerImpl = (UiComposerImpl) framework).isSkipping()) {
                        composerImpl.skipToGroupEnd();
                    } else {
                        ThemeTypography typography = AppTheme.current().typography;
                        TextViews.text(msg, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.secondaryText, framework,
                                0, 0, 65534);
                    }
                    return UnitValue.INSTANCE;
                }
        }
    }
}
