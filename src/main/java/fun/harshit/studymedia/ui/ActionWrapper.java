/*
 * Wraps one zero-argument callback and, when invoked, passes the stored target to one of three
 * handlers chosen by kind. It returns whatever that handler returns.
 */
package fun.harshit.studymedia.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

// kind:
// 0: invokeAction(action)
// 1: toggleAction(action)
// other: openWithContext(context)
public final class ActionWrapper implements Function0 {
    public final int kind;
    /**
     * The runtime type of target must match kind: a Function0 for kinds 0 and 1, and a Context for
     * any other value, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public ActionWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return WebReaderKt$WebReaderDialog$3.invokeAction((Function0) target);
            case 1:
                return YouTubeUiKt.toggleAction((Function0) target);
            default:
                return SettingsUiKt$SettingsScreen$2$1$1$2.openWithContext((Context) target);
        }
    }
}
