/*
 * Stores the arguments for one of two composables, a web view action or a YouTube timed-text view.
 * On composition it forwards them unchanged, together with the composer and change bits. The
 * controller and extra fields are typed Object because their meaning depends on kind, and each
 * branch casts them back before the call.
 */
package fun.harshit.studymedia.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind:
// 0: dsWebViewAction(text, controller, modifier, value, extra, changedFlags, defaultFlags)
// other: recomposeYtTimedText(text, controller, modifier, value, extra, changedFlags, defaultFlags)
public final class WebReaderAction implements Function2 {
    public final int kind;
    public final String text;
    /**
     * Must be a WebCtl when kind is 0 and a Function1 otherwise, or invoke throws
     * ClassCastException.
     */
    public final Object controller;
    public final a0.q_2 modifier;
    public final int value;
    /**
     * Must be a Function0 when kind is 0 and an H0.U_2 otherwise, following the same rule as
     * controller.
     */
    public final Object extra;
    /**
     * changedFlags and defaultFlags are fixed at construction and passed on as they are. They are
     * separate from the change bits supplied at each invocation.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public WebReaderAction(String text, Object controller, a0.q_2 modifier, int value, Object extra,
            int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.controller = controller;
        this.modifier = modifier;
        this.value = value;
        this.extra = extra;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Unboxing needs a non-null Integer in changedArg; the same holds in the other
                    // branch.
                    int changed = (Integer) changedArg;
                    return WebReaderKt.dsWebViewAction(text, (WebCtl) controller, modifier, value,
                            (Function0) extra, changedFlags, defaultFlags, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return YouTubeWatchUiKt.recomposeYtTimedText(text, (Function1) controller, modifier, value,
                            (H0.U_2) extra, changedFlags, defaultFlags, composer, changed);
                }
        }
    }
}
