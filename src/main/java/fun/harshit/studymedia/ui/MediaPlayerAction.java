/*
 * Packs the arguments of three composables into one object and replays them with the caller's
 * composer and change bits. The constructor used fixes which composable runs, since each one
 * hardcodes kind. Fields are shared across kinds: content holds either an action or an item list,
 * and labelOrCallback holds either a label or an item callback. Each branch of invoke casts them
 * back to the types its constructor stored.
 */
package fun.harshit.studymedia.ui;

import app.ui.z1_2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// kind:
// 0: playerNotice(flag, label, action, modifier, number, flags)
// 1: ytNotice(flag, label, action, modifier, number, flags)
// other: grid composable over a list of items
public final class MediaPlayerAction implements Function2 {
    public final int kind;
    public final Object content;
    public final int number;
    public final Object labelOrCallback;
    public final a0.q_2 modifier;
    public final boolean flag;
    public final int flags;

    /**
     * Sets kind 2, so invoke takes the default branch and treats content as a List and
     * labelOrCallback as a Function1.
     */
    public MediaPlayerAction(List items, int number, Function1 callback, a0.q_2 modifier, boolean flag, int flags) {
        kind = 2;
        this.content = items;
        this.number = number;
        this.labelOrCallback = callback;
        this.modifier = modifier;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Overload resolution tells this constructor from the kind 0 one by where the String sits:
     * here the label comes before the action.
     */
    public MediaPlayerAction(boolean flag, String label, Function0 action, a0.q_2 modifier, int number, int flags) {
        kind = 1;
        this.flag = flag;
        this.labelOrCallback = label;
        this.content = action;
        this.modifier = modifier;
        this.number = number;
        this.flags = flags;
    }

    /**
     * Here the action comes before the label; mixing up the two orders at a call site selects the
     * notice for the other screen.
     */
    public MediaPlayerAction(boolean flag, Function0 action, a0.q_2 modifier, String label, int number, int flags) {
        kind = 0;
        this.flag = flag;
        this.content = action;
        this.modifier = modifier;
        this.labelOrCallback = label;
        this.number = number;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Stays boxed until a notice branch unboxes it; the default branch does not use it and
        // derives its flags from the stored field.
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                {
                    int changedValue = changed;
                    return MediaPlayerUiKt.playerNotice(flag, (String) labelOrCallback, (Function0) content,
                            modifier, number, flags, composer, changedValue);
                }
            case 1:
                {
                    int changedValue = changed;
                    return YouTubeUiKt.ytNotice(flag, (String) labelOrCallback, (Function0) content,
                            modifier, number, flags, composer, changedValue);
                }
            default:
                {
                    // recompose with the stored change flags updated
                    int updatedFlags = O.d_2.b0(flags | 1);
                    z1_2.L((List) content, number, (Function1) labelOrCallback, modifier, flag, composer,
                            updatedFlags);
                    // The grid call's result is not passed back; Unit.INSTANCE is returned to meet
                    // the Function2 contract.
                    return Unit.INSTANCE;
                }
        }
    }
}
