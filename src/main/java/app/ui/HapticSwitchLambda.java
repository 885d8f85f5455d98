/*
 * Wraps a checked-change callback so that feedback runs on view before onChange receives the new
 * value. Kind 0, and any kind other than 1, hands feedback to UiHelpers.performHapticToggle with
 * the checked state. Kind 1 instead reads the theme's haptics setting and calls
 * performHapticFeedback(4) only when that setting is on.
 */
package app.ui;

import android.view.View;

public final class HapticSwitchLambda implements p3.c_2 {
    public final int kind;
    public final p3.c_2 onChange;
    public final View view;

    public HapticSwitchLambda(View view, p3.c_2 onChange, int kind) {
        this.kind = kind;
        this.view = view;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object checkedArg) {
        int kind = this.kind;
        Boolean checked = (Boolean) checkedArg;
        switch (kind) {
            case 0: {
                boolean isChecked = checked.booleanValue();
                UiHelpers.performHapticToggle(this.view, isChecked);
                this.onChange.invoke(checked);
                return c3.F_2.a;
            }
            case 1: {
                Object hapticsEnabled;
                // Any Throwable thrown while reading the theme setting is caught, and the result
                // of a.a_2.v(th) takes the value's place for the c3.l_2 check below.
                try {
                    hapticsEnabled = ThemeManager.current().extras.haptics;
                } catch (Throwable th) {
                    hapticsEnabled = a.a_2.v(th);
                }
                // haptics stay on when the setting cannot be read
                if (hapticsEnabled instanceof c3.l_2) {
                    hapticsEnabled = Boolean.TRUE;
                }
                if (((Boolean) hapticsEnabled).booleanValue()) {
                    this.view.performHapticFeedback(4);
                }
                // The callback runs whether or not feedback fired.
                this.onChange.invoke(checked);
                return c3.F_2.a;
            }
            default: {
                boolean isChecked = checked.booleanValue();
                UiHelpers.performHapticToggle(this.view, isChecked);
                this.onChange.invoke(checked);
                return c3.F_2.a;
            }
        }
    }
}
