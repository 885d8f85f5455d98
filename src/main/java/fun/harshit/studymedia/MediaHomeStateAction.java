/*
 * Binds one l0_2 state and, on invoke, passes it to one of nine static methods picked by selector,
 * returning that method's result. Selectors 0 to 6 reach MediaHomeKt and its nested classes; 7 and
 * all other values reach YtShortsActivity.
 */
package fun.harshit.studymedia;

import O.l0_2;

/** No-argument callback that updates one held state, chosen by selector. */
public final class MediaHomeStateAction implements p3.a_2 {

    public final int selector;
    public final l0_2 state;

    public MediaHomeStateAction(l0_2 state, int selector) {
        this.selector = selector;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 and 1 call methods with the same name on two different nested classes.
        // Swapping these numbers therefore changes which class runs.
        switch (selector) {
            case 0: return MediaHomeKt$MediaHome$6$5$2.clearStartChapter(state);
            case 1: return MediaHomeKt$MediaHome$6$7.clearStartChapter(state);
            case 2: return MediaHomeKt$MediaHome$6$7.clearSelection(state);
            case 3: return MediaHomeKt.clearSelection(state);
            case 4: return MediaHomeKt.dismissSettings(state);
            case 5: return MediaHomeKt.setFlagTrue(state);
            case 6: return MediaHomeKt.setFlagFalse(state);
            case 7: return YtShortsActivity.dismissSaveSheet(state);
            default: return YtShortsActivity.clearSelectedItem(state);
        }
    }
}
