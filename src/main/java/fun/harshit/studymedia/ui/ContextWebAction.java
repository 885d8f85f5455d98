/*
 * Pairs a context with a web controller and, on invocation, hands both to the open-in-browser
 * routine of either the web sheet or the reader dialog.
 */
package fun.harshit.studymedia.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

// kind:
// 0: openInBrowser(context, ctl) of the web sheet
// other: openInBrowser(context, ctl) of the reader dialog
public final class ContextWebAction implements Function0 {
    public final int kind;
    public final Context context;
    public final WebCtl ctl;

    public ContextWebAction(Context context, WebCtl ctl, int kind) {
        this.kind = kind;
        this.context = context;
        this.ctl = ctl;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 selects the web sheet; 1 or any other value falls through to the reader
        // dialog variant.
        switch (kind) {
            case 0:
                return WebReaderKt$DsWebSheet$1.openInBrowser(context, ctl);
            default:
                return WebReaderKt$WebReaderDialog$3.openInBrowser(context, ctl);
        }
    }
}
