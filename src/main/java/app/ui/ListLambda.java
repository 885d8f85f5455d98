/*
 * Replays one of three stored calls, picked by the constructor that ran: kind 0 calls
 * UiComponents.TabRow, kind 1 calls UiHelpers.ListCard, and kind 2 returns the result of
 * YouTubeWebKt.updateYtPlayerView. The Object fields content and items change type with kind, and
 * invoke casts them back, so each kind works only with the constructor that set it.
 */
package app.ui;

import fun.harshit.studymedia.ui.YouTubeWebKt;
import fun.harshit.studymedia.ui.YtPlayerCtl;
import java.util.List;

public final class ListLambda implements p3.e_2 {
    public final int kind;
    public final int index;
    public final int flags;
    public final Object content;
    public final a0.q_2 modifier;
    public final Object items;
    public final int extraFlags;

    /**
     * Tab form: index and flags become TabRow's first two arguments, and extraFlags, not flags, is
     * the value whose lowest bit is set before O.d_2.b0.
     */
    public ListLambda(int index, int flags, p3.c_2 content, a0.q_2 modifier, W.b_2 items, int extraFlags) {
        this.kind = 0;
        this.index = index;
        this.flags = flags;
        this.content = content;
        this.modifier = modifier;
        this.items = items;
        this.extraFlags = extraFlags;
    }

    /**
     * Player form: content holds the controller, and items holds the String passed to
     * updateYtPlayerView.
     */
    public ListLambda(YtPlayerCtl content, String items, int index, a0.q_2 modifier, int flags, int extraFlags) {
        this.kind = 2;
        this.content = content;
        this.items = items;
        this.index = index;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public ListLambda(List items, int index, p3.c_2 content, a0.q_2 modifier, int flags, int extraFlags) {
        this.kind = 1;
        this.items = items;
        this.index = index;
        this.content = content;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                O.n_2 composer = (O.n_2) composerArg;
                ((Number) changedArg).intValue();
                int changedFlags = O.d_2.b0(this.extraFlags | 1);
                W.b_2 tabInfo = (W.b_2) this.items;
                UiComponents.TabRow(this.index, this.flags, (p3.c_2) this.content, this.modifier, tabInfo, composer, changedFlags);
                return c3.F_2.a;
            }
            case 1: {
                O.n_2 composer = (O.n_2) composerArg;
                ((Number) changedArg).intValue();
                // ListCard receives flags with its lowest bit set and extraFlags as stored.
                int changedFlags = O.d_2.b0(this.flags | 1);
                List list = (List) this.items;
                a0.q_2 modifier = this.modifier;
                int extraFlags = this.extraFlags;
                UiHelpers.ListCard(list, this.index, (p3.c_2) this.content, modifier, composer, changedFlags, extraFlags);
                return c3.F_2.a;
            }
            default: {
                O.n_2 composer = (O.n_2) composerArg;
                // Unlike the other branches, the player call receives changed and both flag fields
                // unaltered, and its own return value is passed back.
                int changed = ((Number) changedArg).intValue();
                int flags = this.flags;
                int extraFlags = this.extraFlags;
                return YouTubeWebKt.updateYtPlayerView((YtPlayerCtl) this.content, (String) this.items, this.index, this.modifier, flags, extraFlags, composer, changed);
            }
        }
    }
}
