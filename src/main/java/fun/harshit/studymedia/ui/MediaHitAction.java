/*
 * Captures a p3.c_2 callback and a YtHit so that a later no-argument invoke() can pass both on.
 * Kind 0 goes to the search tab's hit selection, and every other kind goes to the YouTubeMine
 * sheet's add handler.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.YtHit;

public final class MediaHitAction implements p3.a_2 {
    public final int kind;
    public final p3.c_2 arg0;
    public final YtHit arg1;

    public MediaHitAction(p3.c_2 arg0, YtHit arg1, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MediaUiKt$SearchTab$2$1$1$4$1.selectYtHit(this.arg0, this.arg1);
            default:
                return YouTubeMineKt$YtMineSheet$2$3$2$4.addHit(this.arg0, this.arg1);
        }
    }
}
