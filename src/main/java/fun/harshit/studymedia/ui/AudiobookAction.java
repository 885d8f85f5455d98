/*
 * Captures twelve player-screen values once and replays them into playerScreen, together with the
 * composer and change bits supplied at call time. There is no kind switch, and each invocation
 * forwards the same stored values, so showing different values means building a new instance.
 */
package fun.harshit.studymedia.ui;

import androidx.compose.runtime.Composer;

import fun.harshit.studymedia.MediaHub;
import fun.harshit.studymedia.data.Audiobook;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class AudiobookAction implements Function2 {
    public final Audiobook book;
    public final long position;
    public final long duration;
    public final long chapterPosition;
    public final long chapterDuration;
    public final List list;
    public final MediaHub.PState hub;
    public final PlayerActions actions;
    public final a0.q_2 state;
    public final String text;
    public final int int1;
    public final int int2;

    /**
     * The constructor takes hub first while the field list starts with book; invoke rebuilds the
     * order playerScreen expects, so this parameter order and the forwarding call must be changed
     * together.
     */
    public AudiobookAction(MediaHub.PState hub, Audiobook book, long position, long duration, long chapterPosition,
            long chapterDuration, List list, PlayerActions actions, a0.q_2 state, String text, int int1, int int2) {
        this.hub = hub;
        this.book = book;
        this.position = position;
        this.duration = duration;
        this.chapterPosition = chapterPosition;
        this.chapterDuration = chapterDuration;
        this.list = list;
        this.actions = actions;
        this.state = state;
        this.text = text;
        this.int1 = int1;
        this.int2 = int2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg must be a non-null Integer, since unboxing a null throws
        // NullPointerException.
        int changed = (Integer) changedArg;
        return MediaPlayerUiKt.playerScreen(
                hub, book, position, duration, chapterPosition, chapterDuration, list, actions, state, text,
                int1, int2, composer, changed
        );
    }
}
