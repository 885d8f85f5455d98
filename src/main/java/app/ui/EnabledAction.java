/*
 * Creates a new mutable state holding mkMessage || !textConfig. Both kinds compute the same value.
 */
package app.ui;

import functions.Action0;
import runtime.ComposeUtil;
import runtime.EmptySlot;

public final class EnabledAction implements Action0 {
    public final int kind;
    public final boolean mkMessage;
    public final boolean textConfig;

    public EnabledAction(int kind, boolean mkMessage, boolean textConfig) {
        this.kind = kind;
        this.mkMessage = mkMessage;
        this.textConfig = textConfig;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // This is false only when mkMessage is false and textConfig is true. For example,
                // (false, true) gives false, and (false, false) and (true, true) give true.
                return ComposeUtil.mutableStateOf(mkMessage || !textConfig, EmptySlot.Graph);
            default:
                return ComposeUtil.mutableStateOf(mkMessage || !textConfig, EmptySlot.Graph);
        }
    }
}
