/*
 * Combines a web controller with a dismiss callback and hands both to a go-back-or-dismiss
 * routine, the web sheet's for kind 0 and the reader dialog's otherwise.
 */
package fun.harshit.studymedia.ui;

import kotlin.jvm.functions.Function0;

// kind:
// 0: goBackOrDismiss(ctl, callback) of the web sheet
// other: goBackOrDismiss(ctl, callback) of the reader dialog
public final class WebSheetAction implements Function0 {
    public final int kind;
    public final WebCtl ctl;
    public final Function0 callback;

    /**
     * callback is passed through untouched; the routine that receives it decides whether it runs.
     */
    public WebSheetAction(WebCtl ctl, Function0 callback, int kind) {
        this.kind = kind;
        this.ctl = ctl;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return WebReaderKt$DsWebSheet$1.goBackOrDismiss(ctl, callback);
            default:
                return WebReaderKt$WebReaderDialog$3.goBackOrDismiss(ctl, callback);
        }
    }
}
