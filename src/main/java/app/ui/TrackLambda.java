/*
 * Replays one of three stored calls, chosen by constructor: kind 0 calls UiHelpers.ErrorContent,
 * kind 1 returns MediaSpotifyUiKt.trackRowEntry for an SpTrack, and kind 2 returns
 * WebReaderKt.webReaderDialogAction. The Object fields track, title and content hold different
 * types per kind, and invoke casts them back, so the kind must match the constructor that set it.
 */
package app.ui;

import fun.harshit.studymedia.data.SpTrack;
import fun.harshit.studymedia.ui.MediaSpotifyUiKt;
import fun.harshit.studymedia.ui.WebReaderKt;

public final class TrackLambda implements p3.e_2 {
    public final int kind;
    public final Object track;
    public final p3.a_2 onClick;
    public final Object title;
    public final Object content;
    public final int flags;
    public final int extraFlags;

    /**
     * Track-row form: title and content hold two further p3.a_2 callbacks, passed after onClick.
     */
    public TrackLambda(SpTrack track, p3.a_2 onClick, p3.a_2 title, p3.a_2 content, int flags, int extraFlags) {
        this.kind = 1;
        this.track = track;
        this.onClick = onClick;
        this.title = title;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Error form: the first String is kept in track, and the modifier is kept in content.
     */
    public TrackLambda(String track, a0.q_2 modifier, p3.a_2 onClick, String title, int flags, int extraFlags) {
        this.kind = 0;
        this.track = track;
        this.content = modifier;
        this.onClick = onClick;
        this.title = title;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Dialog form: track and title are both Strings, flags is passed as the third argument, and
     * content holds a p3.e_2.
     */
    public TrackLambda(String track, String title, int flags, p3.e_2 content, p3.a_2 onClick, int extraFlags) {
        this.kind = 2;
        this.track = track;
        this.title = title;
        this.flags = flags;
        this.content = content;
        this.onClick = onClick;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                O.n_2 composer = (O.n_2) composerArg;
                ((Number) changedArg).intValue();
                // Only this branch sets the lowest bit of flags before O.d_2.b0; the other two
                // branches pass flags, extraFlags and changed unaltered.
                int changedFlags = O.d_2.b0(this.flags | 1);
                String title = (String) this.title;
                int extraFlags = this.extraFlags;
                UiHelpers.ErrorContent((String) this.track, (a0.q_2) this.content, this.onClick, title, composer, changedFlags, extraFlags);
                return c3.F_2.a;
            }
            case 1: {
                O.n_2 composer = (O.n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int flags = this.flags;
                int extraFlags = this.extraFlags;
                return MediaSpotifyUiKt.trackRowEntry((SpTrack) this.track, this.onClick, (p3.a_2) this.title, (p3.a_2) this.content, flags, extraFlags, composer, changed);
            }
            default: {
                O.n_2 composer = (O.n_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                p3.a_2 onClick = this.onClick;
                int extraFlags = this.extraFlags;
                return WebReaderKt.webReaderDialogAction((String) this.track, (String) this.title, this.flags, (p3.e_2) this.content, onClick, extraFlags, composer, changed);
            }
        }
    }
}
