/*
 * Calls the stored text consumer with the empty string and returns the unit value. Both kind
 * values do exactly the same thing.
 */
package app.ui;

import functions.Action0;
import functions.Action1;
import lang.UnitValue;

public final class EmptyStringAction implements Action0 {
    public final int kind;
    public final Action1 text;

    public EmptyStringAction(Action1 text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Kind only distinguishes instances. Any value reaches the same call.
        switch (kind) {
            case 0:
                {
                    text.invoke("");
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    text.invoke("");
                    return UnitValue.INSTANCE;
                }
        }
    }
}
