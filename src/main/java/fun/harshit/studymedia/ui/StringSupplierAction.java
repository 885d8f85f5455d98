/*
 * Holds one string and, when invoked, returns the result of one of three label routines for the
 * player, the audio detail view or YouTube, chosen by kind.
 */
package fun.harshit.studymedia.ui;

import kotlin.jvm.functions.Function0;

// kind:
// 0: playerLabel(text)
// 1: audioDetailLabel(text)
// other: youtubeLabel(text)
public final class StringSupplierAction implements Function0 {
    public final int kind;
    public final String text;

    public StringSupplierAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        // Values other than 0 and 1, such as 2 or -1, select youtubeLabel.
        switch (kind) {
            case 0:
                return MediaPlayerUiKt.playerLabel(this.text);
            case 1:
                return MediaUiKt.audioDetailLabel(this.text);
            default:
                return YouTubeUiKt.youtubeLabel(this.text);
        }
    }
}
