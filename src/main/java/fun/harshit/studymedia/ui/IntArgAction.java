/*
 * Binds a callback and an int, then at composition time forwards them, with the composer and
 * change bits, to one of three composables picked by kind.
 */
package fun.harshit.studymedia.ui;

import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind:
// 0: playerActionButton(function, value)
// 1: detailPane(function, value)
// other: shortsTab(function, value)
public final class IntArgAction implements Function2 {
    public final int kind;
    /**
     * Typed as the general kotlin.Function so one field can carry callbacks of different arities.
     * invoke casts it to Function0, Function2 or Function1 by kind, and an arity that does not
     * match throws ClassCastException.
     */
    public final Function function;
    public final int value;

    public IntArgAction(Function function, int value, int kind) {
        this.kind = kind;
        this.function = function;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Unboxing requires changedArg to be a non-null Integer.
        int changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                return MediaPlayerUiKt.playerActionButton((Function0) function, value, composer, changed);
            case 1:
                return MediaUiKt.detailPane((Function2) function, value, composer, changed);
            default:
                return YouTubeFeedUiKt.shortsTab((Function1) function, value, composer, changed);
        }
    }
}
