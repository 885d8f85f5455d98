/*
 * Binds a p3.c_2 callback and an Audiobook into a no-argument action. Kind 0 sends both to the
 * search tab's audiobook selection, and any other kind sends them to
 * MediaUiKt.invokeAudiobookCallback, in the same order.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.Audiobook;

public final class MediaAudiobookAction implements p3.a_2 {
    public final int kind;
    public final p3.c_2 arg0;
    public final Audiobook arg1;

    public MediaAudiobookAction(p3.c_2 arg0, Audiobook arg1, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MediaUiKt$SearchTab$2$1$1$3$1.selectAudiobook(this.arg0, this.arg1);
            default:
                return MediaUiKt.invokeAudiobookCallback(this.arg0, this.arg1);
        }
    }
}
