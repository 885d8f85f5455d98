/*
 * Holds a flag, an index and a content callback. On invoke it passes them, with the n_2 and
 * changedInstr arguments, to MediaHomeKt.renderYouTubeTab.
 */
package fun.harshit.studymedia;

import O.n_2;

import p3.e_2;

/** Composable restart callback for the YouTube tab of the media home. */
public final class MediaHomeCombiner implements e_2 {

    public final boolean enabled;
    public final p3.a_2 content;
    public final int index;

    public MediaHomeCombiner(boolean enabled, int index, p3.a_2 content) {
        this.enabled = enabled;
        this.content = content;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object changedInstr) {
        // The argument order differs from the constructor's: index goes first, then enabled, then
        // content.
        return MediaHomeKt.renderYouTubeTab(index, enabled, content, (n_2) p1, (int) changedInstr);
    }
}
