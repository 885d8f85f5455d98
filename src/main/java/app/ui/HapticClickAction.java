/*
 * Wraps an Action0 so that calling it may first trigger haptic feedback on a View, then always
 * runs the wrapped action and returns Unit. The kind field picks the feedback source: kind 0
 * delegates to ControlsKt.performHapticClick, kinds 1, 2, 4 and 5 check
 * ControlsKt.isHapticFeedbackEnabled, and kinds 3, 6 and any other value read the haptics entry of
 * AppSettings directly.
 */
package app.ui;

import android.view.View;
import core.FailureState;
import core.Unit;
import functions.Action0;
import results.ErrorMapper;

public final class HapticClickAction implements Action0 {
    public final int kind;
    public final View view;
    public final Action0 action;

    public HapticClickAction(View view, Action0 action, int kind) {
        this.kind = kind;
        this.view = view;
        this.action = action;
    }

    @Override // functions.Action0
    public final Object invoke() {
        View view = this.view;
        Action0 action = this.action;
        switch (this.kind) {
            case 0:
                // Kind 0 makes no enabled check of its own here before calling performHapticClick.
                ControlsKt.performHapticClick(view);
                action.invoke();
                return Unit.INSTANCE;
            case 1:
                if (ControlsKt.isHapticFeedbackEnabled()) {
                    // Kinds 1 and 4 send feedback constant 6, and kinds 2 and 5 send constant 0.
                    // In each of these kinds the action still runs when the check is false.
                    view.performHapticFeedback(6);
                }
                action.invoke();
                return Unit.INSTANCE;
            case 2:
                if (ControlsKt.isHapticFeedbackEnabled()) {
                    view.performHapticFeedback(0);
                }
                action.invoke();
                return Unit.INSTANCE;
            case 3: {
                Object setting;
                try {
                    // Reading the setting can throw. Catching Throwable replaces the value with
                    // the result of ErrorMapper.toFailure, so the click still goes through instead
                    // of aborting.
                    setting = AppSettings.getInstance().haptics.value;
                } catch (Throwable e) {
                    setting = ErrorMapper.toFailure(e);
                }
                // a setting that failed to load counts as enabled
                Boolean fallback = Boolean.TRUE;
                // A value that was read without error is cast to Boolean, so the haptics entry
                // must hold a Boolean. Only the FailureState case is replaced by TRUE, which gives
                // constant 4 feedback.
                if ((Boolean) (setting instanceof FailureState ? fallback : setting)) {
                    view.performHapticFeedback(4);
                }
                // Runs after the feedback attempt whatever the setting says.
                action.invoke();
                return Unit.INSTANCE;
            }
            case 4:
                if (ControlsKt.isHapticFeedbackEnabled()) {
                    view.performHapticFeedback(6);
                }
                action.invoke();
                return Unit.INSTANCE;
            case 5:
                if (ControlsKt.isHapticFeedbackEnabled()) {
                    view.performHapticFeedback(0);
                }
                action.invoke();
                return Unit.INSTANCE;
            case 6: {
                Object setting;
                try {
                    setting = AppSettings.getInstance().haptics.value;
                } catch (Throwable e) {
                    setting = ErrorMapper.toFailure(e);
                }
                // a setting that failed to load counts as enabled
                Boolean fallback = Boolean.TRUE;
                if ((Boolean) (setting instanceof FailureState ? fallback : setting)) {
                    view.performHapticFeedback(4);
                }
                action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                Object setting;
                try {
                    setting = AppSettings.getInstance().haptics.value;
                } catch (Throwable e) {
                    setting = ErrorMapper.toFailure(e);
                }
                // a setting that failed to load counts as enabled
                Boolean fallback = Boolean.TRUE;
                if ((Boolean) (setting instanceof FailureState ? fallback : setting)) {
                    view.performHapticFeedback(4);
                }
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
