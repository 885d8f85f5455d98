/*
 * Sends a single no-argument invoke() to one of thirty static handlers, picked by the index fixed
 * at construction, so one class can stand in for many separate callback objects. A caller builds
 * an instance with the index of the handler it wants and passes it on as a p3.a_2. Each later
 * invoke() runs that handler and returns its result. Instances share no state and never change
 * after construction.
 */
package fun.harshit.studymedia.ui;

public final class ComposableSingletonLambda implements p3.a_2 {
    // Selects which shared no-argument callback this instance forwards to.
    public final int index;

    public ComposableSingletonLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // The index is read on every call, but it is final, so a given instance always reaches the
        // same handler.
        switch (this.index) {
            case 0:
                return ComposableSingletons$MediaPlayerUiKt$1.onClick();
            case 1:
                return ComposableSingletons$SettingsUiKt$7.onClick();
            case 2:
                return ComposableSingletons$SettingsUiKt$8.onConfirm();
            case 3:
                return ComposableSingletons$SettingsUiKt$8.onDismiss();
            case 4:
                return ComposableSingletons$SettingsUiKt$11.onConfirm();
            case 5:
                return ComposableSingletons$SettingsUiKt$11.onDismiss();
            case 6:
                return ComposableSingletons$SettingsUiKt$15.onConfirm();
            case 7:
                return ComposableSingletons$SettingsUiKt$15.onDismiss();
            case 8:
                return ComposableSingletons$SettingsUiKt$16.onDismiss();
            case 9:
                return ComposableSingletons$SettingsUiKt$16.onConfirm();
            case 10:
                return ComposableSingletons$SettingsUiKt$17.onDismiss();
            case 11:
                return ComposableSingletons$SettingsUiKt$17.onConfirm();
            case 12:
                return ComposableSingletons$YouTubeUiKt$3.onConfirm();
            case 13:
                return ComposableSingletons$YouTubeUiKt$3.onDismiss();
            // Case numbers are a contract with the code that builds instances. Inserting a case
            // anywhere but the end shifts every later index, so for example index 14 would stop
            // toggling playback on the mini player.
            case 14:
                return MediaPlayerUiKt$MiniPlayer$1.onTogglePlayback();
            case 15:
                return MediaPlayerUiKt$MiniPlayer$1.onOpenSheet();
            case 16:
                return MediaPlayerUiKt$MiniPlayer$1.onSkipBack();
            case 17:
                return MediaPlayerUiKt$MiniPlayer$1.onSkipForward();
            case 18:
                return SettingsUiKt$SettingsScreen$2$1$1$1.onOpenSpotify();
            case 19:
                return WebReaderKt$DsWebSheet$1.onClose();
            case 20:
                return MediaPlayerUiKt.noopNext();
            case 21:
                return MediaPlayerUiKt.noopPrev();
            case 22:
                return MediaPlayerUiKt.noopToggle();
            case 23:
                return MediaPlayerUiKt.noopSeek();
            case 24:
                return MediaPlayerUiKt.noopSpeed();
            case 25:
                return MediaPlayerUiKt.noopSleep();
            case 26:
                return MediaPlayerUiKt.noopBookmark();
            case 27:
                return MediaPlayerUiKt.noopRemoveBookmark();
            case 28:
                return MediaPlayerUiKt.noopSeekChapter();
            // Any index outside 0 to 28, such as 29, -1 or 100, falls through to the Spotify click
            // handler instead of throwing.
            default:
                return MediaSpotifyUiKt.onSpotifyClick();
        }
    }
}
