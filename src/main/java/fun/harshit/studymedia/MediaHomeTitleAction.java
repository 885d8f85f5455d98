/*
 * Captures two l0_2 states and an i0_2 scope. It forwards them, with the two strings given to
 * invoke, to MediaHomeKt.openYouTubeVideo.
 */
package fun.harshit.studymedia;

import O.i0_2;
import O.l0_2;

import p3.e_2;

/** Two-string callback that opens a YouTube video from the media home. */
public final class MediaHomeTitleAction implements e_2 {

    public final i0_2 scope;
    public final l0_2 leading;
    public final l0_2 trailing;

    public MediaHomeTitleAction(l0_2 leading, l0_2 trailing,
            i0_2 scope) {
        this.scope = scope;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // Scope goes first here although the constructor takes it last. Both arguments are cast to
        // String, so any other type throws ClassCastException.
        return MediaHomeKt.openYouTubeVideo(scope, leading, trailing, (String) a, (String) b);
    }
}
