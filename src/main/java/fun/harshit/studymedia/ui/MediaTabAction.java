/*
 * Captures a String and a p3.c_2 so that a no-argument invoke() can pass them on, String first.
 * Kind 0 goes to the listen tab's language selection, kind 1 to the search tab's scope selection,
 * and any other kind to MediaUiKt.invokeStringCallback.
 */
package fun.harshit.studymedia.ui;

public final class MediaTabAction implements p3.a_2 {
    public final int kind;
    public final p3.c_2 arg0;
    public final String arg1;

    public MediaTabAction(int kind, String arg1, p3.c_2 arg0) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MediaUiKt$ListenTab$2$1$1$1$1.onLanguageSelected(this.arg1, this.arg0);
            case 1:
                return MediaUiKt$SearchTab$2$1$1$2$1.selectScope(this.arg1, this.arg0);
            default:
                return MediaUiKt.invokeStringCallback(this.arg1, this.arg0);
        }
    }
}
