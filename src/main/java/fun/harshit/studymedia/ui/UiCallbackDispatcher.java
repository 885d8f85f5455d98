/*
 * Routes one argument to one of thirty handlers across the settings, listen tab, YouTube feed,
 * media player, player action and Spotify code, chosen by the kind fixed at construction. Several
 * cases return a key or id for an item, such as content, an audiobook, a tile or a track, instead
 * of performing an action. This lets one dispatcher serve both event callbacks and key lookups.
 * Each case casts or unboxes value to the type its handler takes.
 */
package fun.harshit.studymedia.ui;

import fun.harshit.studymedia.data.Audiobook;
import fun.harshit.studymedia.data.SpDevice;
import fun.harshit.studymedia.data.SpTrack;
import fun.harshit.studymedia.data.YtItem;

import java.util.List;

public final class UiCallbackDispatcher implements p3.c_2 {
    // Selects which one-argument callback this instance forwards to.
    public final int kind;

    public UiCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Cases 0 to 5 unbox a Boolean with booleanValue(), so a null value throws
        // NullPointerException there.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$SettingsUiKt$13.onEnabledChange(((Boolean) value).booleanValue());
            case 1:
                return ComposableSingletons$SettingsUiKt$13.onSwitch(((Boolean) value).booleanValue());
            case 2:
                return ComposableSingletons$SettingsUiKt$13.onToggle(((Boolean) value).booleanValue());
            case 3:
                return ComposableSingletons$SettingsUiKt$13.onCheckedChange(((Boolean) value).booleanValue());
            case 4:
                return ComposableSingletons$SettingsUiKt$18.onCheckedChange(((Boolean) value).booleanValue());
            case 5:
                return ComposableSingletons$SettingsUiKt$19.onCheckedChange(((Boolean) value).booleanValue());
            // Cases 6 to 12 serve list and grid code in the listen tab, settings and YouTube feed.
            // Reordering them changes which handler an existing kind reaches.
            case 6:
                return MediaUiKt$ListenTab$2.firstBookId((List) value);
            case 7:
                return MediaUiKt$ListenTab$2$1$1$3.contentKey((Cont) value);
            case 8:
                return MediaUiKt$ListenTab$2$1$1$5$2.audiobookKey((Audiobook) value);
            case 9:
                return SettingsUiKt$SettingsScreen$2$1$1$1.onDeviceSelected((SpDevice) value);
            case 10:
                return YouTubeFeedUiKt$YtHomeView$1$1$2.tileKey((YtTileData) value);
            case 11:
                return YouTubeFeedUiKt$YtHomeView$1$1$3.tileKey((YtTileData) value);
            case 12:
                return YouTubeFeedUiKt$YtSearchTab$results$1.itemKey((YtItem) value);
            // Cases 13 to 16 and 22 to 27 unbox through casts. Case 15 needs a Long, so passing an
            // Integer there throws ClassCastException.
            case 13:
                return MediaPlayerUiKt.onChapterSelected((Integer) value);
            case 14:
                return MediaPlayerUiKt.onBookmarkSelected((Integer) value);
            case 15:
                return MediaPlayerUiKt.onBookmarkRemoved((Long) value);
            case 16:
                return MediaPlayerUiKt.onSpeedSelected((Float) value);
            case 17:
                return MediaUiKt.onOpenItem((String) value);
            case 18:
                return MediaUiKt.onRemoveItem((String) value);
            case 19:
                return MediaUiKt.onAudiobookSelected((Audiobook) value);
            // Cases 20 and 28 take an O.L_2 and forward it unchanged.
            case 20:
                return MediaUiKt.sheetEffect((O.L_2) value);
            case 21:
                return MediaUiKt.loadCover((String) value);
            case 22:
                return PlayerActions.seekTo((Long) value);
            case 23:
                return PlayerActions.setSpeed((Float) value);
            case 24:
                return PlayerActions.jumpToChapter((Integer) value);
            case 25:
                return PlayerActions.jumpToBookmark((Integer) value);
            case 26:
                return PlayerActions.deleteBookmark((Integer) value);
            case 27:
                return PlayerActions.setSleepTimer((Integer) value);
            case 28:
                return SettingsUiKt.settingsEffect((O.L_2) value);
            // Kind 29 and any kind beyond the listed cases, such as 40 or -1, reach
            // SpActions.trackKey and need an SpTrack.
            default:
                return SpActions.trackKey((SpTrack) value);
        }
    }
}
