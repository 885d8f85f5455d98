/*
 * Binds a pane index and, on invoke, passes it with the incoming argument to one of four static
 * functions picked by selector.
 */
package fun.harshit.studymedia;

import p3.c_2;

import y2.y_2;

/** Single-argument callback bound to a pane index, chosen by selector. */
public final class MediaPaneTransform implements c_2 {

    public final int selector;
    public final int paneIndex;

    public MediaPaneTransform(int paneIndex, int selector) {
        this.selector = selector;
        this.paneIndex = paneIndex;
    }

    @Override
    public final Object invoke(Object value) {
        // Selectors 0 and 1 unbox the argument as an int, so a null or non-Integer value throws.
        // Selector 2 and every other value cast it to y_2 for the MediaHub calls.
        switch (selector) {
            case 0: return MediaHomeKt$MediaPanes$animated$1.scaleNegative(paneIndex, (int) value);
            case 1: return MediaHomeKt$MediaPanes$animated$1.scaleStep(paneIndex, (int) value);
            case 2: return MediaHub.skipOn(paneIndex, (y_2) value);
            default: return MediaHub.seekChapterOn(paneIndex, (y_2) value);
        }
    }
}
