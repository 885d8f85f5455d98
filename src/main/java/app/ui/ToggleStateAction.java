/*
 * Updates a shared boolean MutableValue. Kinds 0 and 1 flip it, kinds 2 and 3 set it to true, and
 * any other kind sets it to false.
 */
package app.ui;

import functions.Action0;
import lang.UnitValue;
import runtime.MutableValue;

public final class ToggleStateAction implements Action0 {
    public final int kind;
    public final MutableValue state;

    public ToggleStateAction(MutableValue state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    MutableValue state = this.state;
                    // The stored value must already be a Boolean, because the cast and unboxing
                    // throw on null or on any other type. For example, true becomes false.
                    state.setValue(!(Boolean) state.getValue());
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    MutableValue state = this.state;
                    state.setValue(!(Boolean) state.getValue());
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                    return UnitValue.INSTANCE;
                }
            case 3:
                {
                    Boolean value = Boolean.TRUE;
                    this.state.setValue(value);
                    return UnitValue.INSTANCE;
                }
            default:
                // Any kind other than 0 to 3, such as 4, lands here.
                this.state.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
        }
    }
}
