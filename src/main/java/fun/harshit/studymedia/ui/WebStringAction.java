package fun.harshit.studymedia.ui;

import kotlin.jvm.functions.Function1;

// kind:
// 0: updateText(text, receiver) of the web sheet
// other: updateText(text, receiver) of the reader dialog
public final class WebStringAction implements Function1 {
    public final int kind;
    public final String text;

    public WebStringAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * The argument must be an F0.A_2 in both branches. Anything else throws ClassCastException
     * before updateText runs.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                return WebReaderKt$DsWebSheet$1.updateText(text, (F0.A_2) arg);
            default:
                return WebReaderKt$WebReaderDialog$3.updateText(text, (F0.A_2) arg);
        }
    }
}
