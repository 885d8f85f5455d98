/*
 * One-argument callback tied to a YtPlayerCtl. Kind 0 unboxes value as an Integer position and
 * calls YouTubeUiKt.seekPlayer with the player. Any other kind casts value to a WebView and passes
 * it, with the player, to YouTubeWebKt.disposeWebView.
 */
package fun.harshit.studymedia.ui;

import android.webkit.WebView;

public final class YtSeekOrWebLambda implements p3.c_2 {
    public final int kind;
    public final YtPlayerCtl arg0;

    public YtSeekOrWebLambda(YtPlayerCtl arg0, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                final int position = (Integer) value;

                return YouTubeUiKt.seekPlayer(this.arg0, position);
            }

            default: {
                Object result = YouTubeWebKt.disposeWebView(this.arg0, (WebView) value);

                return result;
            }
        }
    }
}
