/*
 * Binds one subject and two ints and, during composition, forwards them with the composer and
 * change bits to a seek bar, a progress bar or a Spotify section entry selected by kind.
 */
package fun.harshit.studymedia.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// kind:
// 0: playerSeekBar(subject, firstValue, secondValue)
// 1: playerProgressBar(subject, firstValue, secondValue)
// other: spotifySectionEntry(subject, firstValue, secondValue)
public final class MediaTripleAction implements Function2 {
    public final int kind;
    /**
     * Typed as Object because its expected type depends on kind: a0.q_2 for kinds 0 and 1, and
     * Function0 for any other value. A mismatch throws ClassCastException in invoke.
     */
    public final Object subject;
    public final int firstValue;
    public final int secondValue;

    public MediaTripleAction(Object subject, int firstValue, int secondValue, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg must be a non-null Integer for the unboxing to succeed.
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                return MediaPlayerUiKt.playerSeekBar((a0.q_2) subject, firstValue, secondValue,
                        composer, changed);
            case 1:
                return MediaPlayerUiKt.playerProgressBar((a0.q_2) subject, firstValue, secondValue,
                        composer, changed);
            default:
                // Only this branch treats subject as a callback; the other two pass it as the
                // first argument of the player bars.
                return MediaSpotifyUiKt.spotifySectionEntry(
                        (Function0) subject, firstValue, secondValue, composer, changed);
        }
    }
}
