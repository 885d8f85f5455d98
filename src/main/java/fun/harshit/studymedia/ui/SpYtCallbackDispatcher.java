/*
 * Routes one argument to one of thirteen handlers chosen by kind. Kinds 0 to 3 go to SpActions, 4
 * to 8 to YouTubeFeedUiKt, 9 to 11 to YouTubeUiKt, and every other kind to
 * YtPlayerCtl.onPlayerState.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.SpPlaylist;
import fun.harshit.studymedia.data.SpTrack;
import fun.harshit.studymedia.data.YtItem;
import fun.harshit.studymedia.data.YtShelf;

public final class SpYtCallbackDispatcher implements p3.c_2 {
    // Selects which one-argument callback this instance forwards to.
    public final int kind;

    public SpYtCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Each case casts value to the type its handler expects, so pairing a kind with the wrong
        // value type throws ClassCastException before the handler runs.
        switch (this.kind) {
            case 0:
                return SpActions.playTrack((SpTrack) value);
            case 1:
                return SpActions.openPlaylist((SpPlaylist) value);
            case 2:
                return SpActions.onQueryChange((String) value);
            case 3:
                return SpActions.onSearch((String) value);
            case 4:
                return YouTubeFeedUiKt.onTrendingClick((YtItem) value);
            case 5:
                return YouTubeFeedUiKt.onFeedItemClick((YtItem) value);
            case 6:
                return YouTubeFeedUiKt.onRelatedClick((YtItem) value);
            case 7:
                // Unlike its neighbours, this case returns a key derived from a YtShelf rather
                // than reacting to a click.
                return YouTubeFeedUiKt.shelfKey((YtShelf) value);
            case 8:
                return YouTubeFeedUiKt.onShortClick((YtItem) value);
            case 9:
                return YouTubeUiKt.onLoginResult((g.b_2) value);
            case 10:
                return YouTubeUiKt.onGoogleLoginResult((g.b_2) value);
            case 11:
                return YouTubeUiKt.onFeedToggle((Boolean) value);
            // Kind 12 and any kind outside the listed cases, such as 20 or -1, end here and need
            // an Integer.
            default:
                return YtPlayerCtl.onPlayerState((Integer) value);
        }
    }
}
