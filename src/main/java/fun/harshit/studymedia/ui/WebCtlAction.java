/*
 * Wraps a web controller as a no-argument navigation action: back in the web sheet, or back,
 * forward or reload in the reader dialog, depending on kind.
 */
package fun.harshit.studymedia.ui;

import kotlin.jvm.functions.Function0;

// kind:
// 0: goBack(ctl) of the web sheet
// 1: goBack(ctl) of the reader dialog
// 2: goForward(ctl)
// other: reloadPage(ctl)
public final class WebCtlAction implements Function0 {
    public final int kind;
    public final WebCtl ctl;

    public WebCtlAction(WebCtl ctl, int kind) {
        this.kind = kind;
        this.ctl = ctl;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 targets the web sheet; kinds 1, 2 and any other value all act through the
        // reader dialog's routines.
        switch (kind) {
            case 0:
                return WebReaderKt$DsWebSheet$1.goBack(ctl);
            case 1:
                return WebReaderKt$WebReaderDialog$3.goBack(ctl);
            case 2:
                return WebReaderKt$WebReaderDialog$3.goForward(ctl);
            default:
                return WebReaderKt$WebReaderDialog$3.reloadPage(ctl);
        }
    }
}
